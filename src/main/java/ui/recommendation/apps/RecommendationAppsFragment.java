/*
 * Shows the recommended apps in an Epoxy list. The constructor prepares a lazy view model scoped
 * to the fragment itself. E inflates the list layout and keeps its binding. P connects the
 * controller and a click handler to the list, then launches ViewCreatedJob in a lifecycle scope.
 * epoxyController is never assigned in this class, so it must already hold a controller when P
 * runs.
 */
package ui.recommendation.apps;

import app.signals.FragmentViewModels;
import app.signals.LazyHelper;
import app.signals.LifecycleScopes;
import core.Lazy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel;

import internal.Intrinsics;
import internal.Reflection;

import layouts.FragmentRecommendationAppsBinding;

public final class RecommendationAppsFragment extends RecommendationBaseFragment {

    public final ViewModelLazy viewModel;
    public RecommendationAppsEpoxyController epoxyController;
    public FragmentRecommendationAppsBinding binding;

    public RecommendationAppsFragment() {
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // One lazy owner is shared by the store, extras and factory providers, so all three
        // resolve the same owner.
        Lazy lazy = LazyHelper.lazy(new StoreOwnerProvider(ownerProducer));

        viewModel = FragmentViewModels.createViewModelLazy(this, Reflection.a(RecommendationAppsViewModel.class), new ViewModelStoreProvider(lazy), new CreationExtrasProvider(lazy), new ViewModelFactoryProvider(this, lazy));
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.f(inflater, "inflater");

        View rootView = inflater.inflate(R.layout.fragment_recommendation_apps, container, false);

        // The layout's root must be the EpoxyRecyclerView itself; it serves both as the binding's
        // root and as its list.
        if (rootView == null) throw new NullPointerException("rootView");

        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;

        FragmentRecommendationAppsBinding binding = new FragmentRecommendationAppsBinding(recyclerView, recyclerView);

        this.binding = binding;

        return recyclerView;
    }

    @Override
    public final void P(View view) {
        Intrinsics.f(view, "view");

        // A null epoxyController throws a NullPointerException here.
        epoxyController.setCallbacks(new AppActionHandler(this));


        FragmentRecommendationAppsBinding binding = this.binding;
        Intrinsics.c(binding);

        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) binding.recyclerView;
        recyclerView.setController(epoxyController);
        // Adds 8 dp of spacing between items.
        recyclerView.setItemSpacingDp(8);

        // Starts only after the controller is attached, so the job runs against a list that is
        // already wired.
        LifecycleScopes.scopeOf(s()).f(new ViewCreatedJob(this, null));
    }
}
