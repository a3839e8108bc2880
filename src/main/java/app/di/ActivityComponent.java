/*
 * Injects activity fields from providers held by the shared singleton component and builds the
 * view model factory for an activity. Each public inject method forwards to a private helper that
 * reads singleton providers and assigns fields on the given activity. The fragment builder and the
 * view model builder receive the same singleton and retained components, so every lower component
 * reads the same shared providers. Native ads controllers come from createNativeAdsController as a
 * new instance on each call. The string key list built in getHiltViewModelFactory is reused to
 * build the class-keyed map that Hilt's internal factory needs.
 */
package app.di;

import app.datastore.SnaptikDataStore;
import app.premium.PremiumPlanRepository;
import app.viewmodel.ViewModelFactories;

import android.content.Context;

import com.google.common.collect.ImmutableSet;
import com.lyft.kronos.KronosClock;

import com.video.downloader.snapx.ads.NativeAdsController;
import com.video.downloader.snapx.ui.MainActivity;
import com.video.downloader.snapx.ui.menu.MenuActivity;
import com.video.downloader.snapx.ui.splash.SplashScreenActivity;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity-level component: injects the activities and hands out the fragment component builder
 * and the view model factories.
 */
public final class ActivityComponent extends HiltActivityBase {
    public final SingletonComponent singletonC;
    public final ActivityRetainedComponent activityRetainedC;
    /**
     * Points at this instance so the fragment builder is handed the activity component itself,
     * letting fragments send view model factory lookups back here.
     */
    public final ActivityComponent self;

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
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder on each call; the fragment components it builds reference this activity
        // component and its parents.
        return new FragmentComponentBuilder(singletonC, activityRetainedC, self);
    }

    @Override
    public ViewModelFactories.FactoryEntry getHiltViewModelFactory() {
        // These four names are copied into the tail of viewModelKeys, giving ten keys in all.
        String[] viewModelNames = {"com.video.downloader.snapx.mission.MissionViewModel",
                "com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel",
                "com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel",
                "com.video.downloader.snapx.ui.splash.SplashScreenViewModel"};
        // Size 10 is 6 direct entries plus 4 copied ones. Adding a view model means raising this
        // size too.
        String[] viewModelKeys = new String[10];
        viewModelKeys[0] = "com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel";
        viewModelKeys[1] = "com.video.downloader.snapx.ui.download.DownloadedVideosViewModel";
        viewModelKeys[2] = "com.video.downloader.snapx.ui.home.HomeViewModel";
        viewModelKeys[3] = "com.video.downloader.snapx.ui.dialog.iap.IapViewModel";
        viewModelKeys[4] = "com.video.downloader.snapx.ui.MainViewModel";
        viewModelKeys[5] = "com.video.downloader.snapx.ui.menu.MenuViewModel";
        // Copies names 0 to 3 into slots 6 to 9; a names array shorter than four throws
        // IndexOutOfBoundsException here, and a slot left unset stays null, which makes
        // ImmutableSet.copyOf throw NullPointerException.
        System.arraycopy(viewModelNames, 0, viewModelKeys, 6, 4);
        // Guava keeps the first occurrence of each name in array order, so a repeated name shrinks
        // the set rather than failing.
        ImmutableSet<String> keySet = ImmutableSet.copyOf(viewModelKeys);
        // Each call makes a fresh builder and key set.
        ViewModelComponentBuilder viewModelComponentBuilder =
                new ViewModelComponentBuilder(singletonC, activityRetainedC);
        return new ViewModelFactories.FactoryEntry(keySet, viewModelComponentBuilder);
    }

    /**
     * The same view models for screens whose base asks Hilt's own factories: Hilt's factory keys
     * are the classes of the names above.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Reuses the string key set so both factory paths cover exactly the same view models.
        ViewModelFactories.FactoryEntry entry = getHiltViewModelFactory();
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (String name : entry.keys) {
            try {
                // The one-argument Class.forName also runs the class's static initialiser.
                keys.put(Class.forName(name), Boolean.TRUE);
            } catch (ClassNotFoundException e) {
                // A name whose class is absent at runtime fails the whole call instead of being
                // skipped, so a mistyped key shows up on the first factory request.
                throw new IllegalStateException(e);
            }
        }
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, entry.factory);
    }

    @Override
    public void inject(MenuActivity activity) {
        injectMenuActivity(activity);
    }

    @Override
    public void inject(MediaViewerActivity activity) {
        injectMediaViewerActivity(activity);
    }

    public NativeAdsController createNativeAdsController() {
        // Every call builds a separate controller, so each activity or fragment injected through
        // here holds its own instance; its four dependencies come from the singleton component.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.appContextModule);
        PremiumPlanRepository remoteConfig = singletonC.dataRepository.get();
        SnaptikDataStore dataStore = singletonC.settingsStore.get();
        KronosClock clock = singletonC.clock.get();
        return new NativeAdsController(context, dataStore, remoteConfig, clock);
    }

    private void injectSplashScreenActivity2(SplashScreenActivity instance) {
        // the controller is only created here, nothing is stored on the activity
        singletonC.openAppAdsController.get();
    }

    private void injectMainActivity2(MainActivity instance) {
        instance.billingClientLifecycle = singletonC.billingClientLifecycle.get();
        // the controller is only created here, nothing is stored on the activity
        singletonC.downloadUrlStore.get();
        instance.copiedUrlController = singletonC.copiedUrlController.get();
    }

    private void injectMenuActivity(MenuActivity menuActivity) {
        menuActivity.billingClientLifecycle = this.singletonC.billingClientLifecycle.get();
        // Unlike the billing and copied-URL fields, this is not a provider lookup, so each menu
        // activity gets a fresh native ads controller.
        menuActivity.nativeAdsController = createNativeAdsController();
        menuActivity.copiedUrlController = this.singletonC.copiedUrlController.get();
    }

    private void injectMediaViewerActivity(MediaViewerActivity mediaViewerActivity) {
        // The downloadUrlStore provider yields an InterstitialAdManager (SingletonComponent case
        // 14), whatever the field name suggests.
        mediaViewerActivity.interstitialAdsController = this.singletonC.downloadUrlStore.get();
        mediaViewerActivity.copiedUrlController = this.singletonC.copiedUrlController.get();
    }
}
