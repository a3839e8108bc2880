/*
 * Shows recommended videos in an Epoxy list. The constructor builds a lazy view model bound to
 * this fragment, and HiltBaseFragment injects the Epoxy controller on attach. onViewCreated then
 * gives the controller click callbacks, attaches it to the recycler view and starts observing tied
 * to the view lifecycle. The binding exists only between onCreateView and onDestroyView.
 */
package app.recommendation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.FragmentRecommendationVideosBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import app.ui.common.Lifecycles;
import kotlin.LazyKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class RecommendationVideosFragment extends HiltBaseFragment {
    public FragmentRecommendationVideosBinding binding;
    /**
     * Injected during onAttach. Reading it before injection throws the uninitialized-property
     * exception that onViewCreated raises.
     */
    public RecommendationVideosEpoxyController epoxyController;
    /**
     * Built in the constructor. The view model itself is created on the first getViewModel call
     * and cached after that.
     */
    public final ViewModelLazy viewModel$delegate;

    public final RecommendationVideosViewModel getViewModel() {
        return (RecommendationVideosViewModel) this.viewModel$delegate.getValue();
    }
    
    public RecommendationVideosFragment() {
        // Builds the owner chain. FragmentOwnerProvider returns this fragment,
        // ViewModelOwnerProvider casts it to ViewModelStoreOwner, and LazyKt.lazy runs that only
        // once. The store, extras and factory providers all read this one lazy owner.
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        Lazy owner$delegate = LazyKt.lazy(new ViewModelOwnerProvider(ownerProducer));
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecommendationVideosViewModel.class), new ViewModelStoreProvider(owner$delegate), new DefaultExtrasProvider(owner$delegate), new ViewModelFactoryProvider(this, owner$delegate));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object)inflater, "inflater");
        // The view is inflated without attaching to the container. The root is the recycler view
        // itself, both the binding's root and its list.
        this.binding = FragmentRecommendationVideosBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here keeps the fragment from holding the destroyed view tree.
        // onViewCreated relies on onCreateView setting it again.
        this.binding = null;
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object)view, "view");
        final RecommendationVideosEpoxyController epoxyController = this.epoxyController;
        if (epoxyController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
            throw null;
        }
        epoxyController.setCallbacks(new VideoCallbacks());
        final FragmentRecommendationVideosBinding binding2 = this.binding;
        // The binding is non-null here because onCreateView has just set it.
        Intrinsics.checkNotNull((Object)binding2);
        final EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) binding2.recyclerView;
        final RecommendationVideosEpoxyController epoxyController2 = this.epoxyController;
        if (epoxyController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
            throw null;
        }
        recyclerView.setController(epoxyController2);
        recyclerView.setItemSpacingDp(8);
        // The observer receives this fragment and runs in the coroutine that Lifecycles launches
        // for the view lifecycle, so observation is scoped to this view.
        Lifecycles.launchAndRepeatWithViewLifecycle(this, (scope, continuation) -> new RecommendationVideosObserver(this).observe(continuation));
    }
}
