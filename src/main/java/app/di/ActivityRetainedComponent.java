package app.di;

import app.clock.ClockSource;
import app.config.RemoteConfigManager;
import app.datastore.SnaptikDataStore;

import android.content.Context;

import com.video.downloader.snapx.ads.ExitAppNativeAdsController;

/**
 * Retained-activity component. It creates activity component builders and holds exitAppNativeAds,
 * the provider that both HomeFragment and ExitAppDialog read.
 */
public final class ActivityRetainedComponent extends HiltFragmentBase {

    public final SingletonComponent singletonC;
    public final ActivityRetainedComponent retainedC;
    public qf.a_2 activityRetainedLifecycle;
    public qf.a_2<ExitAppNativeAdsController> exitAppNativeAds;

    public ActivityRetainedComponent(SingletonComponent singletonC) {
        this.retainedC = this;
        this.singletonC = singletonC;
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // The ids passed here must equal the case numbers in SwitchingProvider.get. An unknown id
        // fails with AssertionError only when get runs, not at construction.
        this.activityRetainedLifecycle = pf.a_2.a(new SwitchingProvider<>(singletonC, 0));
        this.exitAppNativeAds = pf.a_2.a(new SwitchingProvider<ExitAppNativeAdsController>(singletonC, 1));
    }

    @Override
    public if_.a_2 getActivityRetainedLifecycle() {
        // This cast holds only because case 0 builds this type.
        return (if_.a_2) activityRetainedLifecycle.get();
    }

    @Override
    public ActivityComponentBuilder newActivityComponentBuilder() {
        return new ActivityComponentBuilder(singletonC, retainedC);
    }

    public static final class SwitchingProvider<T> implements qf.a_2<T> {
        public final SingletonComponent singletonC;
        public final int id;

        public SwitchingProvider(SingletonComponent singletonC, int id) {
            this.singletonC = singletonC;
            this.id = id;
        }

        /**
         * The (T) casts are unchecked. A provider created with the wrong id fails with
         * ClassCastException at the caller, not here.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0: // activity retained lifecycle
                  return (T) new dagger.hilt.android.internal.managers.c_2.d_2();

                case 1: // ExitAppNativeAdsController
                  {
                      Context context = nf.b_2.a(singletonC.applicationModule);
                      RemoteConfigManager remoteConfig = singletonC.connectivityHelper.get();
                      SnaptikDataStore dataStore = singletonC.adsTokenProvider.get();
                      ClockSource clock = singletonC.clockSource.get();
                      return (T) new ExitAppNativeAdsController(context, dataStore, remoteConfig, clock);
                  }

                default:
                    throw new AssertionError(id);
            }
        }
    }
}
