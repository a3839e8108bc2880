/*
 * Builds and holds the application-scoped objects: the HTTP stack, Retrofit services, Room
 * database, settings store, billing and ad controllers. The constructor stores the
 * application-context module, then fills each Provider field through ProviderFactory with an id
 * that matches a case in SwitchingProvider.get(). That method builds the object for its id and
 * pulls dependencies back through these same fields, so no provider may be called before
 * initialize() has run. The component injects SnaptikApplication and hands itself to
 * ActivityRetainedComponentBuilder, and ViewModelComponent reads its fields to build view models.
 */
package app.di;

import ads.AdsControllerHolder;
import ads.InterstitialAdManager;
import ads.RewardedAdManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import api.AppApiService;
import api.ReferrerService;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.lyft.kronos.AndroidClockFactory;
import com.lyft.kronos.KronosClock;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.SnaptikApplication;
import com.video.downloader.snapx.ads.HomeAppNativeAdsController;
import com.video.downloader.snapx.ads.OpenAppAdsController;
import com.video.downloader.snapx.common.CopiedUrlController;
import com.video.downloader.snapx.data.local.room.SnaptikRoomDatabase;

import app.database.migrations.AddDownloadHdUrlMigration;
import app.datastore.SnaptikDataStore;
import app.mission.ReferrerInstallRegister;
import com.video.downloader.snapx.iap.BillingClientLifecycle;

import app.home.FeatureFlags;

import json.converter.MediaItemListParser;
import json.converter.MediaSourceConverter;
import json.converter.StringListParser;
import json.converter.VideoQualityListParser;

import tracking.AppDispatchers;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.ui.common.DispatcherProvider;

import inject.ProviderFactory;

import interceptor.ClockInterceptor;
import interceptor.HeaderInterceptor;

import java.util.Set;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import logging.NetworkLogger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.premium.PremiumPlanRepository;

import repository.IapRepository;
import repository.MissionRepository;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SingletonComponent extends HiltViewBase {
  /**
   * Self-reference passed to builders of narrower components, as in retainedComponentBuilder().
   */
  public final SingletonComponent singletonComponent = this;

  /**
   * Source of the application Context: every Context handed to a binding in this class comes from
   * ApplicationContextModule_ProvideContextFactory.provideContext on this module.
   */
  public final ApplicationContextModule appContextModule;

  public Provider<Gson> gson;

  /**
   * Provides PremiumPlanRepository (id 0); many ad, billing and view-model bindings depend on it.
   */
  public Provider<PremiumPlanRepository> dataRepository;

  public Provider<SnaptikDataStore> settingsStore;

  public Provider<AppDispatchers> appDispatchers;

  public Provider<OpenAppAdsController> openAppAdsController;

  public Provider<AdsControllerHolder> adsManager;

  public Provider<KronosClock> clock;

  public Provider<NetworkLogger> networkLogger;

  public Provider<ChuckerInterceptor> chuckerInterceptor;

  public Provider<OkHttpClient> okHttpClient;

  public Provider<GsonConverterFactory> gsonConverterFactory;

  public Provider<Retrofit> retrofit;

  public Provider<ReferrerService> referrerService;

  public Provider<BillingClientLifecycle> billingClientLifecycle;

  /**
   * Provides InterstitialAdManager (id 14).
   */
  public Provider<InterstitialAdManager> downloadUrlStore;

  public Provider<CopiedUrlController> copiedUrlController;

  /**
   * Provides RewardedAdManager (id 16).
   */
  public Provider<RewardedAdManager> interstitialAdsStore;

  public Provider<HomeAppNativeAdsController> homeAppNativeAdsController;

  public Provider<AppApiService> appApiService;

  public Provider<MediaItemListParser> mediaItemsConverter;

  public Provider<MediaSourceConverter> mediaSourceConverter;

  public Provider<VideoQualityListParser> videoQualityItemsConverter;

  public Provider<StringListParser> mediaPathsConverter;

  public Provider<SnaptikRoomDatabase> database;

  public Provider<IapRepository> iapRepository;

  public Provider<FeatureFlags> featureFlags;

  /**
   * The module is stored before initialize() because the providers created there reach the Context
   * through this field when they are later called.
   */
  public SingletonComponent(ApplicationContextModule appContextModuleParam) {

    this.appContextModule = appContextModuleParam;
    initialize();

  }

  /**
   * Assigns providers in an order that is not the id order, and need not be: SwitchingProvider
   * reads other fields only inside get(). For example, gson is assigned before dataRepository (id
   * 0), but case 0 only looks up gson when it runs.
   */
  private void initialize() {
    this.gson = ProviderFactory.create(this, 1);
    this.dataRepository = ProviderFactory.create(this, 0);
    this.settingsStore = ProviderFactory.create(this, 4);
    this.appDispatchers = ProviderFactory.create(this, 5);
    this.openAppAdsController = ProviderFactory.create(this, 3);
    this.adsManager = ProviderFactory.create(this, 2);
    this.clock = ProviderFactory.create(this, 6);
    this.networkLogger = ProviderFactory.create(this, 10);
    this.chuckerInterceptor = ProviderFactory.create(this, 11);
    this.okHttpClient = ProviderFactory.create(this, 9);
    this.gsonConverterFactory = ProviderFactory.create(this, 12);
    this.retrofit = ProviderFactory.create(this, 8);
    this.referrerService = ProviderFactory.create(this, 7);
    this.billingClientLifecycle = ProviderFactory.create(this, 13);
    this.downloadUrlStore = ProviderFactory.create(this, 14);
    this.copiedUrlController = ProviderFactory.create(this, 15);
    this.interstitialAdsStore = ProviderFactory.create(this, 16);
    this.homeAppNativeAdsController = ProviderFactory.create(this, 17);
    this.appApiService = ProviderFactory.create(this, 18);
    this.mediaItemsConverter = ProviderFactory.create(this, 20);
    this.mediaSourceConverter = ProviderFactory.create(this, 21);
    this.videoQualityItemsConverter = ProviderFactory.create(this, 22);
    this.mediaPathsConverter = ProviderFactory.create(this, 23);
    this.database = ProviderFactory.create(this, 19);
    this.iapRepository = ProviderFactory.create(this, 24);
    this.featureFlags = ProviderFactory.create(this, 25);
  }

  @Override
  public final void inject(SnaptikApplication snaptikApplication) {
    injectSnaptikApplication(snaptikApplication);
  }

  /**
   * Sets four application fields from the shared providers. missionManager is built fresh here
   * from a new MissionRepository, the settings store and the application Context. The method
   * returns the same instance it was given.
   */
  private SnaptikApplication injectSnaptikApplication(SnaptikApplication instance) {
    instance.premiumPlanProvider = dataRepository.get();
    instance.adsControllerHolder = adsManager.get();
    instance.clockProvider = clock.get();
    instance.missionManager = new ReferrerInstallRegister(createMissionRepository(), settingsStore.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule));
    return instance;
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(singletonComponent);
  }

  /**
   * Builds a new MissionRepository, with its own DispatcherProvider, on every call. It is used for
   * the application's missionManager and by MissionViewModel and SplashScreenViewModel.
   */
  public final MissionRepository createMissionRepository() {
    return new MissionRepository(referrerService.get(), new DispatcherProvider());
  }

  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponent singletonComponent;

    public final int id;

    public SwitchingProvider(SingletonComponent singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @Override
    public final T get() {
      switch (id) {
        case 0: // app.premium.PremiumPlanRepository
        return (T) new PremiumPlanRepository(singletonComponent.gson.get());

        case 1: // com.google.gson.Gson
        return (T) new Gson();

        case 2: // ads.AdsControllerHolder
        // The holder receives the open-app controller (id 3), so building it also resolves that
        // controller's settings, premium and dispatcher dependencies.
        return (T) new AdsControllerHolder(singletonComponent.openAppAdsController.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule));

        case 3: // com.video.downloader.snapx.ads.OpenAppAdsController
        return (T) new OpenAppAdsController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule), singletonComponent.settingsStore.get(), singletonComponent.dataRepository.get(), singletonComponent.dataRepository.get(), singletonComponent.appDispatchers.get());

        case 4: // app.datastore.SnaptikDataStore
        return (T) new SnaptikDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule), singletonComponent.gson.get());

        case 5: // tracking.AppDispatchers
        return (T) new AppDispatchers();

        // Clock backed by NTP, with Kronos's default hosts and timings. Sync results are cached in
        // the library's preference file, so they persist across restarts of the process.
        case 6: // com.lyft.kronos.KronosClock
        return (T) AndroidClockFactory.createKronosClock(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule));

        case 7: { // api.ReferrerService
          // Retrofit.create returns a dynamic proxy and throws if ReferrerService is not an
          // interface. Each endpoint's annotations are parsed only when that method is first
          // called.
          Retrofit retrofit = singletonComponent.retrofit.get();
          Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          Object service = retrofit.create(ReferrerService.class);
          Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(ReferrerService::class.java)");
          return (T) service;
        }

        case 8: { // retrofit2.Retrofit
          // The Context is needed only to read the base URL resource below.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule);
          OkHttpClient okHttpClient = singletonComponent.okHttpClient.get();
          GsonConverterFactory gsonConverterFactory = singletonComponent.gsonConverterFactory.get();
          Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
          Intrinsics.checkNotNullParameter(gsonConverterFactory, "gsonConverterFactory");
          // The base URL is read from a string resource, so changing it needs no code change. It
          // must end in "/", or build() throws.
          // A base path of "/v1/" splits into ["v1", ""] and passes. "/v1" splits into ["v1"] and
          // throws, because relative endpoint paths would drop its last segment.
          String baseUrl = context.getString(R.string.video_info_endpoint);
          // Gson is the only converter added here. The built-in converter goes in front of it and
          // the Optional converter after it.
          // Built-in converters come first so that types such as ResponseBody and Void are never
          // handed to Gson.
          return (T) new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient).addConverterFactory(gsonConverterFactory).build();
        }

        case 9: { // okhttp3.OkHttpClient
          // Application interceptors run in the order they are added. The header and clock
          // interceptors can change the request before the logger and Chucker see it, and on the
          // way back Chucker sees the response first.
          HeaderInterceptor headerInterceptor = new HeaderInterceptor();
          KronosClock kronosClock = singletonComponent.clock.get();
          NetworkLogger networkLogger = singletonComponent.networkLogger.get();
          ClockInterceptor clockInterceptor = new ClockInterceptor(kronosClock, networkLogger);
          ChuckerInterceptor chuckerInterceptor = singletonComponent.chuckerInterceptor.get();
          // Chucker comes from its own provider (id 11), while the other three interceptors are
          // created new each time a client is built.
          Intrinsics.checkNotNullParameter(chuckerInterceptor, "chuckerInterceptor");
          HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
          // BASIC logs only the request and response lines (method, URL, status, duration and
          // size), with no headers or bodies.
          loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
          // No timeouts are set, so OkHttp's default timeouts apply.
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          builder.interceptors().add(headerInterceptor);
          builder.interceptors().add(clockInterceptor);
          builder.interceptors().add(loggingInterceptor);
          builder.interceptors().add(chuckerInterceptor);
          return (T) builder.build();
        }

        case 10: // logging.NetworkLogger
        return (T) new NetworkLogger();

        case 11: // com.chuckerteam.chucker.api.ChuckerInterceptor
        return (T) new ChuckerInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule));

        case 12: { // retrofit2.converter.gson.GsonConverterFactory
          Gson gson = singletonComponent.gson.get();
          Intrinsics.checkNotNullParameter(gson, "gson");
          return (T) GsonConverterFactory.create(gson);
        }

        case 13: // com.video.downloader.snapx.iap.BillingClientLifecycle
        // This binding gets its own new DispatcherProvider rather than the AppDispatchers used by
        // the ad controllers.
        return (T) new BillingClientLifecycle(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule), singletonComponent.dataRepository.get(), new DispatcherProvider());

        case 14: // ads.InterstitialAdManager
        return (T) new InterstitialAdManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule), singletonComponent.settingsStore.get(), singletonComponent.dataRepository.get(), singletonComponent.appDispatchers.get());

        case 15: // com.video.downloader.snapx.common.CopiedUrlController
        return (T) new CopiedUrlController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule));

        case 16: // ads.RewardedAdManager
        return (T) new RewardedAdManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule), singletonComponent.settingsStore.get(), singletonComponent.dataRepository.get(), singletonComponent.appDispatchers.get());

        case 17: { // com.video.downloader.snapx.ads.HomeAppNativeAdsController
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule);
          PremiumPlanRepository premiumPlanRepository = singletonComponent.dataRepository.get();
          SnaptikDataStore settingsDataStore = singletonComponent.settingsStore.get();
          // The constructor takes the settings store before the premium repository, the reverse of
          // the order in which they are fetched above.
          return (T) new HomeAppNativeAdsController(context, settingsDataStore, premiumPlanRepository, singletonComponent.appDispatchers.get());
        }

        case 18: { // api.AppApiService
          Retrofit retrofit = singletonComponent.retrofit.get();
          Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          Object service = retrofit.create(AppApiService.class);
          Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(AppApiService::class.java)");
          return (T) service;
        }

        case 19: { // com.video.downloader.snapx.data.local.room.SnaptikRoomDatabase
          // The four converters are instances Room cannot create itself. Each must match a
          // provided converter class that the database declares, or Room throws.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule);
          MediaItemListParser mediaItemsConverter = singletonComponent.mediaItemsConverter.get();
          MediaSourceConverter mediaSourceConverter = singletonComponent.mediaSourceConverter.get();
          VideoQualityListParser videoQualityItemsConverter = singletonComponent.videoQualityItemsConverter.get();
          StringListParser mediaPathsConverter = singletonComponent.mediaPathsConverter.get();
          Intrinsics.checkNotNullParameter(mediaItemsConverter, "mediaItemsConverters");
          Intrinsics.checkNotNullParameter(mediaSourceConverter, "mediaSourceConverters");
          Intrinsics.checkNotNullParameter(videoQualityItemsConverter, "videoQualityItemsConverters");
          Intrinsics.checkNotNullParameter(mediaPathsConverter, "mediaPathsConverters");
          // Targets the file snaptik.db in the app's database directory. Room opens it lazily on
          // first use, not in build().
          RoomDatabase.Builder<SnaptikRoomDatabase> builder = Room.databaseBuilder(context, SnaptikRoomDatabase.class, "snaptik.db");
          builder.addTypeConverter(mediaItemsConverter);
          builder.addTypeConverter(mediaSourceConverter);
          builder.addTypeConverter(videoQualityItemsConverter);
          builder.addTypeConverter(mediaPathsConverter);
          // Version 2 databases gain download_hd_url; any other old version is rebuilt empty.
          builder.addMigrations(new AddDownloadHdUrlMigration());
          builder.fallbackToDestructiveMigration();
          // Room normally throws IllegalStateException for queries on the main thread. That check
          // is lifted only if a debugger is attached at the moment this database is built.
          if (Debug.isDebuggerConnected()) {
            builder.allowMainThreadQueries();
          }
          return (T) builder.build();
        }

        case 20: // json.converter.MediaItemListParser
        // The three list parsers take Gson from id 1; MediaSourceConverter needs none.
        return (T) new MediaItemListParser(singletonComponent.gson.get());

        case 21: // json.converter.MediaSourceConverter
        return (T) new MediaSourceConverter();

        case 22: // json.converter.VideoQualityListParser
        return (T) new VideoQualityListParser(singletonComponent.gson.get());

        case 23: // json.converter.StringListParser
        return (T) new StringListParser(singletonComponent.gson.get());

        case 24: // repository.IapRepository
        return (T) new IapRepository(singletonComponent.billingClientLifecycle.get());

        case 25: // app.home.FeatureFlags
        return (T) new FeatureFlags();

        // An id outside 0 to 25 fails here on its first get(), not when its provider is created.
        default: throw new AssertionError(id);
      }
    }
  }
}
