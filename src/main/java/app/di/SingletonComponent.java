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
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;
import time.kronos.KronosClock;
import com.lyft.kronos.internal.KronosClockImpl;
import com.lyft.kronos.internal.SharedPreferenceSyncResponseCache;
import com.lyft.kronos.internal.ntp.SntpClient;
import com.lyft.kronos.internal.ntp.SntpResponseCacheImpl;
import com.lyft.kronos.internal.ntp.SntpServiceImpl;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.SnaptikApplication;
import com.video.downloader.snapx.ads.HomeAppNativeAdsController;
import com.video.downloader.snapx.ads.OpenAppAdsController;
import com.video.downloader.snapx.common.CopiedUrlController;
import com.video.downloader.snapx.data.local.room.SnaptikRoomDatabase;

import app.database.migrations.AddDownloadHdUrlMigration;
import com.video.downloader.snapx.iap.BillingClientLifecycle;

import app.home.FeatureFlags;

import json.converter.MediaItemListParser;
import json.converter.MediaSourceConverter;
import json.converter.StringListParser;
import json.converter.VideoQualityListParser;

import coroutines.AppDispatchers;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import datastore.SettingsDataStore;

import app.ui.common.DispatcherProvider;

import init.ClockProvider;
import init.PremiumPlanProvider;

import inject.ProviderFactory;

import interceptor.ClockInterceptor;
import interceptor.HeaderInterceptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import logging.NetworkLogger;

import mission.MissionManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import app.premium.PremiumPlanRepository;

import repository.IapRepository;
import repository.MissionRepository;

import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.Converter;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import util.GlideRequests;
import util.LocalDataSource;
import util.NotificationHelper;

/**
 * Hand-written form of the Hilt singleton component. Each Provider field is filled once in
 * initialize(), and SwitchingProvider.get() builds the matching type on demand by reading these
 * same fields.
 */
public final class SingletonComponent extends SingletonComponentBase {
  public final SingletonComponent singletonComponent = this;

  public final ApplicationContextModule appContextModule;

  public Provider<Gson> gson;

  public Provider<PremiumPlanRepository> dataRepository;

  public Provider<SettingsDataStore> settingsStore;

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

  public Provider<InterstitialAdManager> downloadUrlStore;

  public Provider<CopiedUrlController> copiedUrlController;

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
   * The context module must be stored before initialize(), because every case that needs a Context
   * reads it through this field.
   */
  public SingletonComponent(ApplicationContextModule appContextModuleParam) {

    this.appContextModule = appContextModuleParam;
    initialize();

  }

  /**
   * All provider fields are assigned here before any get() can run. Cases read their dependencies
   * through these fields, so a field left unassigned would fail at its first use.
   */
  private void initialize() {
    // The second argument matches the case number in SwitchingProvider.get() for the type, e.g.
    // gson is 1 and case 1 builds Gson. A renumbered case must be renumbered here too.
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

  /**
   * Injects the application's members. It is called from GeneratedApplication.onCreate() before
   * super.onCreate().
   */
  @Override
  public final void inject(SnaptikApplication snaptikApplication) {
    injectSnaptikApplication(snaptikApplication);
  }

  /**
   * Helpers such as LocalDataSource and NotificationHelper are created fresh here. Values that
   * come from the providers are fetched through get().
   */
  private SnaptikApplication injectSnaptikApplication(SnaptikApplication instance) {
    instance.premiumPlanProvider = new PremiumPlanProvider(dataRepository.get());
    instance.appDefaults = new o9.b62();
    instance.adsControllerHolder = adsManager.get();
    instance.localDataSource = new LocalDataSource();
    instance.glideRequests = new GlideRequests();
    instance.clockProvider = new ClockProvider(clock.get());
    instance.notificationHelper = new NotificationHelper();
    // The mission manager gets its own MissionRepository, because createMissionRepository() builds
    // a new one on every call.
    instance.missionManager = new MissionManager(createMissionRepository(), settingsStore.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule));
    return instance;
  }

  @Override
  public final pb.i0_2 getLifecycleConfig() {
    // reading the field makes sure its class is initialized
    int i = pb.u_2.C;
    return pb.i0_2.J;
  }

  /**
   * Activity-retained components are built on top of this component, so they reach its providers
   * through it.
   */
  @Override
  public final ActivityRetainedComponentBuilder createActivityRetainedBuilder() {
    return new ActivityRetainedComponentBuilder(singletonComponent);
  }

  /**
   * Builds a new repository on each call. Callers that need a shared instance must keep the one
   * they get.
   */
  public final MissionRepository createMissionRepository() {
    return new MissionRepository(referrerService.get(), new DispatcherProvider());
  }

  /**
   * One class serves every singleton binding, and the id picks the case. An id with no case throws
   * AssertionError.
   */
  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponent singletonComponent;

    public final int id;

    public SwitchingProvider(SingletonComponent singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    /**
     * Builds the object for this id when called. A dependency is obtained through the matching
     * field on the component, never built inline, so each dependency is wired in one place.
     */
    @Override
    public final T get() {
      switch (id) {
        case 0: // app.premium.PremiumPlanRepository
        return (T) new PremiumPlanRepository(singletonComponent.gson.get());

        // Gson built with the default excluder and long policy, identity field names, no instance
        // creators and no registered type adapters.
        case 1: { // com.google.gson.Gson
          Excluder excluder = Excluder.DEFAULT;
          LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
          FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
          HashMap instanceCreators = new HashMap<>();
          ArrayList factories = new ArrayList<>();
          ArrayList hierarchyFactories = new ArrayList<>();
          // Both factory lists are empty, so capacity is 0 + 0 + 3 = 3 and allFactories ends up
          // empty.
          int size = factories.size();
          int capacity = hierarchyFactories.size() + size + 3;
          ArrayList allFactories = new ArrayList<>(capacity);
          allFactories.addAll(factories);
          // User factories are reversed, then hierarchy factories are reversed and appended after
          // them. This order matters as soon as either list gets entries.
          Collections.reverse(allFactories);
          ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
          Collections.reverse(reversedHierarchyFactories);
          allFactories.addAll(reversedHierarchyFactories);
          return (T) new Gson(excluder, fieldNamingPolicy, instanceCreators, true, longSerializationPolicy, factories, hierarchyFactories, allFactories);
        }

        case 2: // ads.AdsControllerHolder
        return (T) new AdsControllerHolder(singletonComponent.openAppAdsController.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule));

        case 3: // com.video.downloader.snapx.ads.OpenAppAdsController
        return (T) new OpenAppAdsController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule), singletonComponent.settingsStore.get(), singletonComponent.dataRepository.get(), singletonComponent.dataRepository.get(), singletonComponent.appDispatchers.get());

        case 4: // datastore.SettingsDataStore
        return (T) new SettingsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule), singletonComponent.gson.get());

        case 5: // coroutines.AppDispatchers
        return (T) new AppDispatchers();

        // Clock backed by NTP. The host list and the four timing values all come from qd.b_2.
        case 6: { // time.kronos.KronosClock
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule);
          List<String> ntpHosts = qd.b_2.a;
          long requestTimeoutMs = qd.b_2.d;
          long minWaitTimeBetweenSyncMs = qd.b_2.c;
          long cacheExpirationMs = qd.b_2.b;
          long maxNtpResponseTimeMs = qd.b_2.e;
          // Fails at construction if the host list is null, rather than later during a sync.
          Intrinsics.checkNotNullParameter(ntpHosts, "ntpHosts");
          aa.e0_2 localClock = new aa.e0_2();
          // Mode 0 is Context.MODE_PRIVATE. Sync results are cached in this preference file, so
          // they persist across restarts of the process.
          SharedPreferences sharedPreferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences", 0);
          Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
          SharedPreferenceSyncResponseCache syncResponseCache = new SharedPreferenceSyncResponseCache(sharedPreferences);
          // The local clock must be a plain clock. Passing a KronosClock here is rejected
          // outright.
          if (localClock instanceof KronosClock) {
            throw new IllegalArgumentException("Local clock should implement Clock instead of KronosClock");
          }
          aa.e_2 dnsResolver = new aa.e_2();
          aa.c1_2 datagramFactory = new aa.c1_2();
          // The client, the response cache and the service all share the same local clock
          // instance, so their time readings agree.
          SntpClient sntpClient = new SntpClient(localClock, dnsResolver, datagramFactory);
          SntpResponseCacheImpl responseCache = new SntpResponseCacheImpl(syncResponseCache, localClock);
          SntpServiceImpl sntpService = new SntpServiceImpl(sntpClient, localClock, responseCache, null, ntpHosts, requestTimeoutMs, minWaitTimeBetweenSyncMs, cacheExpirationMs, maxNtpResponseTimeMs);
          return (T) new KronosClockImpl(sntpService, localClock);
        }

        case 7: { // api.ReferrerService
          // ReferrerService and AppApiService (case 18) are both created from this one Retrofit,
          // so they share its base URL, client and converters.
          Retrofit retrofit = singletonComponent.retrofit.get();
          Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          Object service = retrofit.create(ReferrerService.class);
          Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(ReferrerService::class.java)");
          return (T) service;
        }

        case 8: { // retrofit2.Retrofit
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule);
          OkHttpClient okHttpClient = singletonComponent.okHttpClient.get();
          GsonConverterFactory gsonConverterFactory = singletonComponent.gsonConverterFactory.get();
          Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
          Intrinsics.checkNotNullParameter(gsonConverterFactory, "gsonConverterFactory");
          Platform platform = Platform.PLATFORM;
          ArrayList<Converter.Factory> converterFactories = new ArrayList<>();
          ArrayList<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
          // The base URL is read from a string resource, so changing it needs no code change. It
          // must still pass the trailing-slash check below.
          String baseUrl = context.getString(R.string.video_info_endpoint);
          Objects.requireNonNull(baseUrl, "baseUrl == null");
          HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
          urlBuilder.parse$okhttp(null, baseUrl);
          HttpUrl httpUrl = urlBuilder.build();
          List<String> pathSegments = httpUrl.pathSegments();
          // A base path of "/v1/" splits into ["v1", ""] and passes. "/v1" splits into ["v1"] and
          // throws, because relative endpoint paths would drop its last segment.
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + httpUrl;
            throw new IllegalArgumentException(message);
          }
          // Gson is the only converter added here. The built-in converter goes in front of it and
          // the Optional converter after it.
          converterFactories.add(gsonConverterFactory);
          Executor callbackExecutor = platform.defaultCallbackExecutor();
          ArrayList<CallAdapter.Factory> allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
          DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
          // With Java 8 types, CompletableFuture adapters are tried before the default one.
          // Retrofit uses the first factory that accepts a return type.
          allCallAdapterFactories.addAll(platform.hasJava8Types
              ? Arrays.asList(new CallAdapter.Factory[] {CompletableFutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory})
              : Collections.<CallAdapter.Factory>singletonList(defaultCallAdapterFactory));
          // The count is the Gson factory plus the built-in converter, plus one more for Optional:
          // 1 + 1 + 1 = 3 with Java 8 types, otherwise 2.
          int capacity = converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0);
          ArrayList<Converter.Factory> allConverterFactories = new ArrayList<>(capacity);
          // Built-in converters come first so that types such as ResponseBody and Void are never
          // handed to Gson.
          allConverterFactories.add(new BuiltInConverters());
          allConverterFactories.addAll(converterFactories);
          allConverterFactories.addAll(platform.hasJava8Types
              ? Collections.<Converter.Factory>singletonList(OptionalConverterFactory.INSTANCE)
              : Collections.<Converter.Factory>emptyList());
          // Read-only lists, so nothing can add factories after Retrofit is built.
          List<Converter.Factory> unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
          List<CallAdapter.Factory> unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories);
          return (T) new Retrofit(okHttpClient, httpUrl, unmodifiableConverterFactories, unmodifiableCallAdapterFactories, callbackExecutor);
        }

        case 9: { // okhttp3.OkHttpClient
          HeaderInterceptor headerInterceptor = new HeaderInterceptor();
          KronosClock kronosClock = singletonComponent.clock.get();
          NetworkLogger networkLogger = singletonComponent.networkLogger.get();
          // This interceptor is given the shared KronosClock and NetworkLogger through the
          // providers, not new instances.
          ClockInterceptor clockInterceptor = new ClockInterceptor(kronosClock, networkLogger);
          ChuckerInterceptor chuckerInterceptor = singletonComponent.chuckerInterceptor.get();
          Intrinsics.checkNotNullParameter(chuckerInterceptor, "chuckerInterceptor");
          fh.b_2 loggingInterceptor = new fh.b_2(0);
          loggingInterceptor.b = 1;
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          // Application interceptors run in list order. The header interceptor goes first so that
          // every later interceptor sees its headers, and Chucker goes last so it records the
          // request as finally sent.
          builder.interceptors().add(headerInterceptor);
          builder.interceptors().add(clockInterceptor);
          builder.interceptors().add(loggingInterceptor);
          builder.interceptors().add(chuckerInterceptor);
          TimeUnit unit = TimeUnit.MILLISECONDS;
          Intrinsics.checkNotNullParameter(unit, "unit");
          builder.r = ug.c_2.b(unit);
          builder.s = ug.c_2.b(unit);
          builder.t = ug.c_2.b(unit);
          return (T) new OkHttpClient(builder);
        }

        case 10: // logging.NetworkLogger
        return (T) new NetworkLogger();

        case 11: // com.chuckerteam.chucker.api.ChuckerInterceptor
        // Chucker needs only the application context.
        return (T) new ChuckerInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule));

        case 12: { // retrofit2.converter.gson.GsonConverterFactory
          Gson gson = singletonComponent.gson.get();
          Intrinsics.checkNotNullParameter(gson, "gson");
          return (T) new GsonConverterFactory(gson);
        }

        case 13: // com.video.downloader.snapx.iap.BillingClientLifecycle
        // Gets a new DispatcherProvider each time, while the premium repository comes through its
        // provider.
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
          SettingsDataStore settingsDataStore = singletonComponent.settingsStore.get();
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
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule);
          MediaItemListParser mediaItemsConverter = singletonComponent.mediaItemsConverter.get();
          MediaSourceConverter mediaSourceConverter = singletonComponent.mediaSourceConverter.get();
          VideoQualityListParser videoQualityItemsConverter = singletonComponent.videoQualityItemsConverter.get();
          StringListParser mediaPathsConverter = singletonComponent.mediaPathsConverter.get();
          Intrinsics.checkNotNullParameter(mediaItemsConverter, "mediaItemsConverters");
          Intrinsics.checkNotNullParameter(mediaSourceConverter, "mediaSourceConverters");
          Intrinsics.checkNotNullParameter(videoQualityItemsConverter, "videoQualityItemsConverters");
          Intrinsics.checkNotNullParameter(mediaPathsConverter, "mediaPathsConverters");
          // Opens or creates the database file "snaptik.db" in the app's database directory.
          RoomDatabase.Builder<SnaptikRoomDatabase> builder = Room.databaseBuilder(context, SnaptikRoomDatabase.class, "snaptik.db");
          // The converters are registered as instances, so they can share the Gson held by this
          // component. Each one has to be registered before build().
          builder.addTypeConverter(mediaItemsConverter);
          builder.addTypeConverter(mediaSourceConverter);
          builder.addTypeConverter(videoQualityItemsConverter);
          builder.addTypeConverter(mediaPathsConverter);
          // Version 2 databases gain download_hd_url; any other old version is rebuilt empty.
          builder.addMigrations(new AddDownloadHdUrlMigration());
          builder.fallbackToDestructiveMigration();
          // This flag is set only when a debugger is attached at the moment the database is built.
          if (Debug.isDebuggerConnected()) {
            builder.allowMainThreadQueries();
          }
          return (T) builder.build();
        }

        case 20: // json.converter.MediaItemListParser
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

        // Reached only for an id that has no case here, which means the numbers in initialize()
        // and in this switch have fallen out of step.
        default: throw new AssertionError(id);
      }
    }
  }
}
