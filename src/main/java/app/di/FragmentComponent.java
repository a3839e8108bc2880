/*
 * Injects fields of the dialogs and fragments hosted by an activity, drawing on three component
 * levels. Dependencies from singleton providers are shared across the app, the exit-app native ads
 * controller comes from the activity-retained component and is shared by every fragment under that
 * retained scope, and native ads for the downloaded videos list come from the activity component
 * as a new instance per injection. Epoxy controllers are created fresh in each inject. View model
 * factory requests are forwarded to the activity component, so fragments and their activity work
 * from the same key set.
 */
package app.di;

import app.dialog.ConfirmExitAppDialogFragment;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import inappreview.ReviewRepository;
import ui.menu.RatingDialogFragment;
import app.ui.cyvodex.CyvoDexDialogFragment;

import com.video.downloader.snapx.ui.download.DownloadedMediasEpoxyController;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.home.HomeEpoxyController;
import com.video.downloader.snapx.ui.home.HomeFragment;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;

import app.recommendation.RecommendationVideosFragment;
import recommendation.view.RecommendationAppsFragment;

public final class FragmentComponent extends HiltServiceBase {
    public final SingletonComponent singletonC;
    public final ActivityRetainedComponent activityRetainedC;
    /**
     * Kept so view model factory lookups and per-injection native ads controllers go through the
     * owning activity component.
     */
    public final ActivityComponent activityC;


    public FragmentComponent(
            SingletonComponent singletonC,
            ActivityRetainedComponent activityRetainedC,
            ActivityComponent activityC) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.activityC = activityC;
    }

    @Override
    public ViewModelFactories.FactoryEntry getHiltViewModelFactory() {
        // Delegating keeps fragment and activity factories built from the same ten keys; each call
        // still rebuilds them.
        return activityC.getHiltViewModelFactory();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(RecommendationVideosFragment fragment) {
        injectFragment2(fragment);
    }

    @Override
    public void inject(RatingDialogFragment fragment) {
        // Routes to injectSearchFragment2, which fills the rating dialog's tracker, config and
        // adapter fields.
        injectSearchFragment2(fragment);
    }

    @Override
    public void inject(RecommendationAppsFragment fragment) {
        injectRecommendationAppsFragment(fragment);

    }

    @Override
    public void inject(CyvoDexDialogFragment fragment) {
        injectCyvoDexDialogFragment(fragment);
    }

    @Override
    public void inject() {}

    @Override
    public void injectInto(DownloadedVideosFragment downloadedVideosFragment) {
        injectDownloadedVideosFragment2(downloadedVideosFragment);
    }


    @Override
    public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
    }

    @Override
    public void onExitConfirmed(ConfirmExitAppDialogFragment exitAppDialog) {
        injectExitAppDialog(exitAppDialog);
    }

    @Override
    public void onPromoAction() {}

    private RecommendationVideosEpoxyController createRecommendationVideosEpoxyController2() {
        return new RecommendationVideosEpoxyController();
    }

    private void injectFragment2(RecommendationVideosFragment instance) {
        // A new controller per injection, so two fragment instances never share one controller.
        instance.epoxyController = createRecommendationVideosEpoxyController2();
    }

    private void injectRecommendationAppsFragment(RecommendationAppsFragment instance) {
        instance.epoxyController = createRecommendationAppsEpoxyController();
    }
    private void injectCyvoDexDialogFragment(CyvoDexDialogFragment instance) {
        // Takes the value of the singleton interstitialAdsStore provider; HomeFragment's
        // rewardedAdsController reads the same provider.
        instance.rewardedAdsController = this.singletonC.interstitialAdsStore.get();
    }

    private RecommendationAppsEpoxyController createRecommendationAppsEpoxyController() {
        return new RecommendationAppsEpoxyController();
    }

    private void injectSearchFragment2(RatingDialogFragment instance) {
        // The tracker receives the application context and the settings store; the adapter field
        // below is set from the same settings store provider.
        instance.tracker = createSnaptikRatingTracker();
        instance.remoteConfig = singletonC.dataRepository.get();
        instance.adapter = singletonC.settingsStore.get();
    }

    private ReviewRepository createSnaptikRatingTracker() {
        return new ReviewRepository(
                ApplicationContextModule_ProvideContextFactory.provideContext(
                        singletonC.appContextModule
                ),
                singletonC.settingsStore.get()
        );
    }

    private void injectHomeFragment(HomeFragment instance) {
        // The controller is given the application context from the singleton component, not the
        // fragment's context.
        instance.epoxyController = new HomeEpoxyController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.appContextModule));
        instance.nativeAdsController = singletonC.homeAppNativeAdsController.get();
        instance.interstitialAdsController = singletonC.downloadUrlStore.get();
        instance.rewardedAdsController = singletonC.interstitialAdsStore.get();
        instance.extraController = singletonC.dataRepository.get();
        instance.copiedUrlController = singletonC.copiedUrlController.get();
        // Same memoized instance that injectExitAppDialog gives the exit dialog, because both read
        // the retained component's DoubleCheck provider.
        instance.exitAppNativeAdsController = activityRetainedC.exitAppNativeAds.get();
    }


    private void injectExitAppDialog(ConfirmExitAppDialogFragment instance) {
        instance.nativeAdsController = activityRetainedC.exitAppNativeAds.get();
        instance.remoteConfig = singletonC.dataRepository.get();
    }

    private void injectDownloadedVideosFragment2(DownloadedVideosFragment instance) {
        instance.epoxyController = new DownloadedMediasEpoxyController();
        // A fresh controller from the activity component on each injection, unlike the shared one
        // HomeFragment receives from the retained scope.
        instance.nativeAdsController = activityC.createNativeAdsController();
        // the controller is only created here, nothing is stored on the fragment
        singletonC.copiedUrlController.get();
    }

}
