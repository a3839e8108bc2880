/*
 * Shows recommended videos in an Epoxy recycler view. The constructor wires a lazily resolved view
 * model whose owner is the fragment itself; its store, creation extras and factory all come from
 * that same lazy owner. onCreateView inflates the layout into a binding. P then attaches the Epoxy
 * controller, which must already be set, gives it no-op callbacks, and launches a coroutine on a
 * lifecycle scope.
 */
package recommendation.ui;

import app.signals.FragmentViewModels;
import app.signals.LifecycleScopes;
import app.signals.Lazies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.s0_2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel;

import eg.Intrinsics;
import eg.Reflection;

import ke.FragmentRecommendationVideosBinding;

import rf.Lazy;

public final class RecommendationVideosFragment extends HiltFragmentBase {
    public final s0_2 viewModel;
    public FragmentRecommendationVideosBinding binding;
    public RecommendationVideosEpoxyController epoxyController;

    public RecommendationVideosFragment() {
        FragmentOwnerProvider ownerProducer =
                new FragmentOwnerProvider(this);

        // One lazy owner is shared by the three providers below, so the store, extras and factory
        // are all read from the same owner.
        Lazy owner = Lazies.lazy(
                new ViewModelOwnerProvider(ownerProducer));

        this.viewModel = FragmentViewModels
                .fragmentViewModels(this,
                        Reflection.kotlinClass(RecommendationVideosViewModel.class),
                        new ViewModelStoreProvider(owner),
                        new CreationExtrasProvider(owner),
                        new ViewModelFactoryProvider(this, owner));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View rootView = inflater.inflate(com.snaptik.tt.downloader.nologo.nowatermark.R.layout.fragment_recommendation_videos, container, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // The inflated root is cast straight to EpoxyRecyclerView, so the layout's root must
            // be that view. The binding holds it as both the root and the list.
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;
            this.binding = new FragmentRecommendationVideosBinding(recyclerView, recyclerView);
            return recyclerView;
        }
    }

    @Override
    public void P(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        RecommendationVideosEpoxyController controller = this.epoxyController;
        // epoxyController must be assigned before P runs; otherwise an uninitialized-property
        // exception is thrown.
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
            throw null;
        }
        NoOpVideoCallbacks callbacks = new NoOpVideoCallbacks();
        controller.setCallbacks(callbacks);

        FragmentRecommendationVideosBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        EpoxyRecyclerView recyclerView = currentBinding.recyclerView;
        RecommendationVideosEpoxyController controller2 = this.epoxyController;
        if (controller2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
            throw null;
        }
        // The controller set on the list is the same one that just received the no-op callbacks.
        recyclerView.setController(controller2);
        recyclerView.setItemSpacingDp(8);

        LifecycleScopes.lifecycleScope(s()).f(new OnViewCreatedCoroutine(this, null));
    }
}
