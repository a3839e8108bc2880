package app.recommendation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import bindings.RecommendationVideosBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel;

import jvm.Intrinsics;
import jvm.Reflection;

import stdlib.Lazy;

import util.DataStoreKeys;
import util.Lazies;
import util.LazyViewModels;

public final class RecommendationVideosFragment extends HiltBaseFragment {
    public RecommendationVideosBinding binding;
    public RecommendationVideosEpoxyController epoxyController;
    public final ViewModelLazy viewModel$delegate;
    
    /**
     * The view model is created lazily on first access and is scoped to this fragment's store,
     * extras and factory.
     */
    public RecommendationVideosFragment() {
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // The owner is resolved at most once and shared by the store, extras and factory
        // providers.
        Lazy owner$delegate = Lazies.lazy(new ViewModelOwnerProvider(ownerProducer));
        this.viewModel$delegate = LazyViewModels.createViewModelLazy(this, Reflection.kotlinClassOf(RecommendationVideosViewModel.class), new ViewModelStoreProvider(owner$delegate), new DefaultExtrasProvider(owner$delegate), new ViewModelFactoryProvider(this, owner$delegate));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object)inflater, "inflater");
        // The view is inflated without attaching to the container. The root is the recycler view
        // itself.
        final View view = inflater.inflate(R.layout.fragment_recommendation_videos, container, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        final EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) view;
        // The recycler view is both the binding's root and its list.
        this.binding = new RecommendationVideosBinding(4, recyclerView, recyclerView);
        return recyclerView;
    }
    
    @Override
    public final void P(final View view) {
        Intrinsics.checkNotNullParameter((Object)view, "view");
        final RecommendationVideosEpoxyController epoxyController = this.epoxyController;
        // epoxyController must already be assigned by this point, otherwise this throws.
        if (epoxyController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
            throw null;
        }
        epoxyController.setCallbacks(new VideoCallbacks());
        final RecommendationVideosBinding binding2 = this.binding;
        // binding is assigned in onCreateView, so this has to run after it.
        Intrinsics.checkNotNull((Object)binding2);
        final EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) binding2.recyclerView;
        final RecommendationVideosEpoxyController epoxyController2 = this.epoxyController;
        if (epoxyController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
            throw null;
        }
        recyclerView.setController(epoxyController2);
        // Adds 8 dp of spacing between list items.
        recyclerView.setItemSpacingDp(8);
        DataStoreKeys.lifecycleFlow(this.s()).f(new RecommendationVideosObserver(this, null));
    }
}
