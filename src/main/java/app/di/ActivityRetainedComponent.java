/*
 * Holds the providers that outlive a single activity and hands out activity component builders
 * tied to them. initialize wraps two id-keyed SwitchingProvider instances in DoubleCheck, so the
 * lifecycle object and the exit-app native ads controller are each created once per retained
 * component, on the first get, and then reused by every activity and fragment built under it.
 */
package app.di;

import app.datastore.SnaptikDataStore;
import app.premium.PremiumPlanRepository;

import android.content.Context;

import com.lyft.kronos.KronosClock;
import com.video.downloader.snapx.ads.ExitAppNativeAdsController;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponent extends HiltFragmentBase {

    public final SingletonComponent singletonC;
    public final ActivityRetainedComponent retainedC;
    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycle;
    public Provider<ExitAppNativeAdsController> exitAppNativeAds;

    public ActivityRetainedComponent(SingletonComponent singletonC) {
        // Self reference passed to each activity builder so activities and their fragments reach
        // this instance's memoized providers.
        this.retainedC = this;
        this.singletonC = singletonC;
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // The ids 0 and 1 must match the cases in SwitchingProvider.get; an id with no case throws
        // AssertionError only on the first get, since creation is deferred until then.
        this.activityRetainedLifecycle = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, 0));
        this.exitAppNativeAds = DoubleCheck.provider(new SwitchingProvider<ExitAppNativeAdsController>(singletonC, 1));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return activityRetainedLifecycle.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(singletonC, retainedC);
    }

    /**
     * Dispatches on a fixed id so one class can create several types; the unchecked cast holds
     * only when the id matches the declared T.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonComponent singletonC;
        public final int id;

        public SwitchingProvider(SingletonComponent singletonC, int id) {
            this.singletonC = singletonC;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0: // activity retained lifecycle
                  return (T) new RetainedLifecycleImpl();

                case 1: // ExitAppNativeAdsController
                  {
                      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.appContextModule);
                      PremiumPlanRepository remoteConfig = singletonC.dataRepository.get();
                      SnaptikDataStore dataStore = singletonC.settingsStore.get();
                      KronosClock clock = singletonC.clock.get();
                      return (T) new ExitAppNativeAdsController(context, dataStore, remoteConfig, clock);
                  }

                default:
                    throw new AssertionError(id);
            }
        }
    }
}
