/*
 * Screen that lists recommended apps with Epoxy. The constructor sets up a view model that is
 * scoped to this fragment and created lazily. onCreateView inflates a binding whose root is the
 * recycler view. onViewCreated connects the injected controller, its click callbacks and the item
 * spacing, then starts collecting data for the life of the view. The binding exists only between
 * onCreateView and onDestroyView.
 */
package recommendation.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.FragmentRecommendationAppsBinding;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;
import app.ui.common.Lifecycles;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class RecommendationAppsFragment extends HiltBaseFragment {

    /**
     * Injected through HiltBaseFragment on attach; onViewCreated throws if it is still null.
     */
    public RecommendationAppsEpoxyController epoxyController;

    /**
     * Non-null only while the view exists; onDestroyView clears it so the destroyed view is not
     * kept.
     */
    public FragmentRecommendationAppsBinding binding;
    public final ViewModelLazy viewModel;

    /**
     * The first call creates the view model or fetches it from the fragment's store.
     */
    public final RecommendationAppsViewModel getViewModel() {
        return (RecommendationAppsViewModel) this.viewModel.getValue();
    }

    public RecommendationAppsFragment() {
        super();

        // The view model is scoped to this fragment and created on first access.
        final Lazy owner = LazyKt.lazy(new ViewModelStoreOwnerProvider(new FragmentProvider(this)));
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(RecommendationAppsViewModel.class);
        // All three providers share one lazy owner, which resolves to this fragment, so the store,
        // extras and factory come from the same place.
        final ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(owner);
        final DefaultFactoryProvider defaultFactoryProvider = new DefaultFactoryProvider(owner);
        final ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this, owner);
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, viewModelClass, viewModelStoreProvider, defaultFactoryProvider, viewModelFactoryProvider);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = FragmentRecommendationAppsBinding.inflate(layoutInflater, viewGroup, false);
        final EpoxyRecyclerView root = (EpoxyRecyclerView) this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // The layout's root is the recycler view itself, and it becomes the fragment's view.
        return (View) root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        final RecommendationAppsEpoxyController epoxyController = this.epoxyController;
        if (epoxyController != null) {
            // The callbacks hold this fragment, so a click reads its context when it happens.
            epoxyController.setCallbacks(new AppClickCallbacks(this));
            final FragmentRecommendationAppsBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            final EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) binding.recyclerView;
            final RecommendationAppsEpoxyController controller = this.epoxyController;
            if (controller != null) {
                recyclerView.setController(controller);
                // Puts 8 dp of spacing between rows.
                recyclerView.setItemSpacingDp(8);
                // The block is launched against the view lifecycle, and each time it runs it
                // creates a new AppsCollector bound to this fragment.
                Lifecycles.launchAndRepeatWithViewLifecycle(this, (scope, continuation) -> new AppsCollector(this).invoke(continuation));
                return;
            }
        }
        // Reached when no controller was injected; throws instead of showing an empty list.
        Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
        throw null;
    }

}
