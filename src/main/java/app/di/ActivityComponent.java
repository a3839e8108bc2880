package app.di;

import app.clock.ClockSource;
import app.config.RemoteConfigManager;
import app.datastore.SnaptikDataStore;

import android.content.Context;

import com.video.downloader.snapx.ads.NativeAdsController;
import com.video.downloader.snapx.ui.MainActivity;
import com.video.downloader.snapx.ui.menu.MenuActivity;
import com.video.downloader.snapx.ui.splash.SplashScreenActivity;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import pb.u_2;

/**
 * Activity-level component: injects the activities and hands out the fragment component builder
 * and the view model factories.
 */
public final class ActivityComponent extends HiltActivityBase {
    public final SingletonComponent singletonC;
    public final ActivityRetainedComponent activityRetainedC;
    public final ActivityComponent self;

    /**
     * Holds the two parent components it was built from. self is passed to every fragment
     * component, so all fragments of one activity reach this same activity component.
     */
    public ActivityComponent(
            SingletonComponent singletonC,
            ActivityRetainedComponent activityRetainedC) {
        this.self = this;
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSplashScreenActivity(
            SplashScreenActivity splashScreenActivity) {
        injectSplashScreenActivity2(splashScreenActivity);
    }

    @Override
    public void injectEmptyActivity() {}

    @Override
    public FragmentComponentBuilder getFragmentComponentBuilder() {
        return new FragmentComponentBuilder(singletonC, activityRetainedC, self);
    }

    @Override
    public mf.a_2.c_2 getViewModelFactories() {
        // Builds the key set afresh on every call. The ten keys are the six names assigned below
        // plus these four, which are copied into slots 6 to 9.
        String[] viewModelNames = {"com.video.downloader.snapx.mission.MissionViewModel",
                "com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel",
                "com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel",
                "com.video.downloader.snapx.ui.splash.SplashScreenViewModel"};
        // static read of the set class, kept as compiled
        int i = u_2.C;
        // Size 10 is 6 direct entries plus 4 copied ones. Adding a view model means raising this
        // size and the count passed to u_2.s together.
        Object[] viewModelKeys = new Object[10];
        viewModelKeys[0] = "com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel";
        viewModelKeys[1] = "com.video.downloader.snapx.ui.download.DownloadedVideosViewModel";
        viewModelKeys[2] = "com.video.downloader.snapx.ui.home.HomeViewModel";
        viewModelKeys[3] = "com.video.downloader.snapx.ui.dialog.iap.IapViewModel";
        viewModelKeys[4] = "com.video.downloader.snapx.ui.MainViewModel";
        viewModelKeys[5] = "com.video.downloader.snapx.ui.menu.MenuViewModel";
        System.arraycopy(viewModelNames, 0, viewModelKeys, 6, 4);
        u_2 keySet = u_2.s(10, viewModelKeys);
        ViewModelComponentBuilder viewModelComponentBuilder =
                new ViewModelComponentBuilder(singletonC, activityRetainedC);
        return new mf.a_2.c_2(keySet, viewModelComponentBuilder);
    }

    @Override
    public void inject(MenuActivity activity) {
        injectMenuActivity(activity);
    }

    @Override
    public void inject(MediaViewerActivity activity) {
        injectMediaViewerActivity(activity);
    }

    /**
     * Creates a new NativeAdsController on each call instead of reading a provider. MenuActivity
     * and each DownloadedVideosFragment therefore get separate instances.
     */
    public NativeAdsController createNativeAdsController() {
        Context context = nf.b_2.a(singletonC.applicationModule);
        RemoteConfigManager remoteConfig = singletonC.connectivityHelper.get();
        SnaptikDataStore dataStore = singletonC.adsTokenProvider.get();
        ClockSource clock = singletonC.clockSource.get();
        return new NativeAdsController(context, dataStore, remoteConfig, clock);
    }

    private void injectSplashScreenActivity2(SplashScreenActivity instance) {
        // the controller is only created here, nothing is stored on the activity
        singletonC.openAppAdsController.get();
    }

    /**
     * Only billingClientLifecycle and copiedUrlController are assigned on MainActivity.
     */
    private void injectMainActivity2(MainActivity instance) {
        instance.billingClientLifecycle = singletonC.billingLifecycle.get();
        // the controller is only created here, nothing is stored on the activity
        singletonC.mediaSourceRepository.get();
        instance.copiedUrlController = singletonC.copiedUrlController.get();
    }

    private void injectMenuActivity(MenuActivity menuActivity) {
        menuActivity.billingClientLifecycle = this.singletonC.billingLifecycle.get();
        menuActivity.nativeAdsController = createNativeAdsController();
        menuActivity.copiedUrlController = this.singletonC.copiedUrlController.get();
    }

    private void injectMediaViewerActivity(MediaViewerActivity mediaViewerActivity) {
        // The mediaSourceRepository provider yields an InterstitialAdsController
        // (SingletonComponent case 8), whatever the field name suggests.
        mediaViewerActivity.mediaSourceRepository = this.singletonC.mediaSourceRepository.get();
        mediaViewerActivity.copiedUrlController = this.singletonC.copiedUrlController.get();
    }
}
