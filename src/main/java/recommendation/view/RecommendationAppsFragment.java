package recommendation.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel;

import crashlytics.FragmentRecommendationAppsBinding;

import extensions.FragmentViewModels;
import extensions.Lazies;
import extensions.LifecycleScopes;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Lists recommended apps with Epoxy. epoxyController must be set before P runs, or P throws.
 */
public final class RecommendationAppsFragment extends HiltBaseFragment {

    public RecommendationAppsEpoxyController epoxyController;

    public FragmentRecommendationAppsBinding binding;
    public final ViewModelLazy viewModel;

    public RecommendationAppsFragment() {
        super();

        // The view model is scoped to this fragment and created on first access.
        final Lazy owner = Lazies.lazy(new ViewModelStoreOwnerProvider(new FragmentProvider(this)));
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(RecommendationAppsViewModel.class);
        // The owner is the fragment itself, so store, extras and factory all come from it.
        final ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(owner);
        final DefaultFactoryProvider defaultFactoryProvider = new DefaultFactoryProvider(owner);
        final ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this, owner);
        this.viewModel = FragmentViewModels.createViewModelLazy(this, viewModelClass, viewModelStoreProvider, defaultFactoryProvider, viewModelFactoryProvider);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Not attached to the container. The root is the EpoxyRecyclerView itself, used as both
        // root and recyclerView.
        final View inflate = layoutInflater.inflate(R.layout.fragment_recommendation_apps, viewGroup, false);
        if (inflate != null) {
            final EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) inflate;
            this.binding = new FragmentRecommendationAppsBinding(epoxyRecyclerView, epoxyRecyclerView);
            final EpoxyRecyclerView root = (EpoxyRecyclerView) this.binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return (View) root;
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final void P(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // epoxyController is read twice, and a null at either read throws the error below.
        final RecommendationAppsEpoxyController epoxyController = this.epoxyController;
        if (epoxyController != null) {
            // The callbacks hold this fragment, and a click opens the app's URL.
            epoxyController.setCallbacks(new AppClickCallbacks(this));
            final FragmentRecommendationAppsBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            final EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) binding.recyclerView;
            final RecommendationAppsEpoxyController controller = this.epoxyController;
            if (controller != null) {
                recyclerView.setController(controller);
                recyclerView.setItemSpacingDp(8);
                LifecycleScopes.of(s()).f(new AppsCollector(this, null));
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
        throw null;
    }

}
