/*
 * Shows the list of downloaded videos. It inflates and checks the layout, connects the Epoxy
 * controller to the recycler view, sets up the toolbar and its delete-all action, and starts
 * collectors for list data and native ads. The view model is built lazily through providers whose
 * shared owner is this fragment. The binding exists only between onCreateView and onDestroyView.
 * epoxyController and nativeAdsController must be assigned before onViewCreated runs, or their
 * accessors throw.
 */
package com.video.downloader.snapx.ui.download;

import download.BaseFragment;
import app.download.ui.MediaActionsListener;
import download.ui.DownloadListCollector;
import download.ui.NativeAdCollector;
import download.ui.ViewClickListener;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;
import app.ui.common.Lifecycles;
import app.ui.common.ThemeUtils;
import androidx.viewbinding.ViewBindings;
import app.ui.carousel.CarouselDataObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.ads.NativeAdsController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.LayoutEmptyBinding;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.DownloadedVideosBinding;

import kotlin.Lazy;

public final class DownloadedVideosFragment extends BaseFragment {

    /**
     * Set up in the constructor but resolved only on the first getViewModel call.
     */
    public final ViewModelLazy viewModel;

    /**
     * Null outside the view's lifetime; code that uses it asserts it is non-null first.
     */
    public DownloadedVideosBinding binding;

    public DownloadedMediasEpoxyController epoxyController;

    public NativeAdsController nativeAdsController;

    public static final int DEFAULT_FLAG = 0;

    public DownloadedVideosFragment() {
        // FragmentOwnerProvider returns this fragment, and the lazy caches that result, so the
        // store, extras and factory providers all receive the same owner.
        FragmentOwnerProvider registryOwnerQualifyingProvider = new FragmentOwnerProvider(this);
        Lazy lazy = LazyKt.lazy(new StoreOwnerProvider(registryOwnerQualifyingProvider));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(DownloadedVideosViewModel.class), new ViewModelStoreProvider(lazy),
                new CreationExtrasProvider(lazy),
                new FactoryProvider(this, lazy));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup,
                             Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.downloaded_videos, viewGroup, false);
        // id is updated before each lookup, so when a view is missing the exception below names
        // it. For example, a missing recycler_view gives "Missing required view with ID: "
        // followed by that view's resource name.
        int id = R.id.empty;
        View emptyView = ViewBindings.findChildViewById(inflate, id);
        if (emptyView != null) {
            LayoutEmptyBinding emptyBinding = LayoutEmptyBinding.bind(emptyView);
            id = R.id.loading;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, id);
            if (progressBar != null) {
                id = R.id.recycler_view;
                EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(inflate, id);
                if (epoxyRecyclerView != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, id);
                    if (toolbar != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout's root must
                        // be one; that root is both bound and returned.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        DownloadedVideosBinding downloadedVideosBinding = DownloadedVideosBinding.bind(constraintLayout);
                        this.binding = downloadedVideosBinding;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                        return constraintLayout;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding views after they are destroyed;
        // later use fails at the non-null checks.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Setting the callbacks also requests a model build, before the controller is attached to
        // the recycler view.
        getEpoxyController().setCallbacks(new MediaActionsListener(this));
        DownloadedVideosBinding downloadedVideosBinding = this.binding;
        Intrinsics.checkNotNull(downloadedVideosBinding);
        downloadedVideosBinding.recyclerView.setController(getEpoxyController());
        DownloadedVideosBinding downloadedVideosBinding2 = this.binding;
        Intrinsics.checkNotNull(downloadedVideosBinding2);
        EpoxyRecyclerView epoxyRecyclerView = downloadedVideosBinding2.recyclerView;
        Intrinsics.checkNotNullExpressionValue(epoxyRecyclerView, "binding.recyclerView");
        // setController above supplies the adapter, so the observer is registered only after that
        // call; if no adapter exists, this step is skipped.
        RecyclerView.Adapter<?> adapter = epoxyRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new CarouselDataObserver(epoxyRecyclerView));
        }
        DownloadedVideosBinding downloadedVideosBinding3 = this.binding;
        Intrinsics.checkNotNull(downloadedVideosBinding3);
        MenuItem findItem = downloadedVideosBinding3.toolbar.getMenu().findItem(R.id.delete_all);
        // The delete-all item shows a custom action view, and the click listener goes on that view
        // rather than on the menu item.
        findItem.setActionView(R.layout.delete_all_action_layout);
        findItem.getActionView().setOnClickListener(new ViewClickListener(0, this));
        DownloadedVideosBinding downloadedVideosBinding4 = this.binding;
        Intrinsics.checkNotNull(downloadedVideosBinding4);
        Toolbar toolbar = downloadedVideosBinding4.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        ThemeUtils.setUpToolbar(toolbar);
        // Started only after the controller, adapter observer and toolbar are set up, and it
        // passes the continuation on to DownloadListCollector.run.
        Lifecycles.launchAndRepeatWithViewLifecycle(this, (scope, continuation) -> new DownloadListCollector(this).run(continuation));
        Lifecycle lifecycleRegistry = getLifecycle();
        NativeAdsController controller = this.nativeAdsController;
        // If nativeAdsController was not assigned before this point, an
        // UninitializedPropertyAccessException naming it is thrown.
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeAdsController");
            throw null;
        }
        // Observes the fragment's lifecycle from getLifecycle, not the view's.
        lifecycleRegistry.addObserver(controller);
        // The ad collector starts only after the ads controller is observing lifecycle events.
        Lifecycles.launchAndRepeatWithViewLifecycle(this, (scope, continuation) -> new NativeAdCollector(this).run(continuation));
    }

    /**
     * Throws instead of returning null when epoxyController was never set, so callers always get a
     * controller.
     */
    public final DownloadedMediasEpoxyController getEpoxyController() {
        DownloadedMediasEpoxyController epoxyController = this.epoxyController;
        if (epoxyController != null) {
            return epoxyController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
        throw null;
    }

    public final DownloadedVideosViewModel getViewModel() {
        // The first call creates or fetches the view model through the providers; later calls
        // return the cached instance.
        return (DownloadedVideosViewModel) this.viewModel.getValue();
    }
}
