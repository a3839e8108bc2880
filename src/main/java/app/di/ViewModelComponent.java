/*
 * Builds view models for one view-model scope. The constructor stores the SingletonComponent and
 * creates one SwitchingProvider per view model, ids 0 to 9. createHiltViewModelMap keys those
 * providers by class name, and getHiltViewModelMap converts the names into Class keys. Each
 * SwitchingProvider.get() constructs its view model with fresh use cases, taking long-lived
 * objects from the SingletonComponent and DownloadManager instances from createMediaRepository().
 */
package app.di;

import api.AppApiService;

import checkpoint.ClaimPointUseCase;

import com.video.downloader.snapx.data.local.room.SnaptikRoomDatabase;
import com.video.downloader.snapx.mission.MissionViewModel;
import com.video.downloader.snapx.ui.MainViewModel;
import com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel;
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel;
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel;
import com.video.downloader.snapx.ui.home.HomeViewModel;
import com.video.downloader.snapx.ui.menu.MenuViewModel;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel;
import com.video.downloader.snapx.ui.splash.SplashScreenViewModel;

import media.ConnectivityChecker;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.data.media.MediaDao;

import app.ui.common.DispatcherProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.media.MediaParser;

import app.premium.PremiumPlanRepository;

import repository.DownloadManager;

import usecase.DeleteAllMediasUseCase;
import usecase.DeleteMediaUseCase;
import usecase.DeleteMediaUseCase2;
import usecase.GetDownloadedMediaByUrlUseCase;
import usecase.DownloadMediasUseCase;
import usecase.GetRecommendationAppsUseCase;
import usecase.GetUpdateAppInfoUseCase;
import usecase.GetMediaInfoUseCase;
import usecase.MediaInfoUseCase;
import usecase.MergeMediaUseCase;
import usecase.SaveMediaToGalleryUseCase;
import usecase.VideoRecommendationSource;

import common.UrlParser;

import render.DownloadClient;

public final class ViewModelComponent extends ViewModelComponentBase {
  /**
   * The application-scoped component; the repositories, stores, ad controllers and clock handed to
   * view models come from its providers.
   */
  public final SingletonComponent singletonComponent;

  public SwitchingProvider<CyvoDexViewModel> cyvoDexViewModelProvider;

  public SwitchingProvider<DownloadedVideosViewModel> downloadedVideosViewModelProvider;

  public SwitchingProvider<HomeViewModel> homeViewModelProvider;

  public SwitchingProvider<IapViewModel> iapViewModelProvider;

  public SwitchingProvider<MainViewModel> mainViewModelProvider;

  public SwitchingProvider<MenuViewModel> menuViewModelProvider;

  public SwitchingProvider<MissionViewModel> missionViewModelProvider;

  public SwitchingProvider<RecommendationAppsViewModel> recommendationAppsViewModelProvider;

  public SwitchingProvider<RecommendationVideosViewModel> recommendationVideosViewModelProvider;

  public SwitchingProvider<SplashScreenViewModel> splashScreenViewModelProvider;

  public ViewModelComponent(SingletonComponent singletonComponent,
      SavedStateHandle savedStateHandleParam) {

    this.singletonComponent = singletonComponent;
    // initialize() must run after singletonComponent is assigned, because each SwitchingProvider
    // copies that field's value when it is constructed and would otherwise hold null.
    initialize();

  }

  /**
   * Unlike in SingletonComponent, these providers are plain SwitchingProvider instances with no
   * wrapper, so each get() builds a new view model.
   */
  private void initialize() {
    this.cyvoDexViewModelProvider = new SwitchingProvider<CyvoDexViewModel>(singletonComponent, this, 0);
    this.downloadedVideosViewModelProvider = new SwitchingProvider<DownloadedVideosViewModel>(singletonComponent, this, 1);
    this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonComponent, this, 2);
    this.iapViewModelProvider = new SwitchingProvider<IapViewModel>(singletonComponent, this, 3);
    this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonComponent, this, 4);
    this.menuViewModelProvider = new SwitchingProvider<MenuViewModel>(singletonComponent, this, 5);
    this.missionViewModelProvider = new SwitchingProvider<MissionViewModel>(singletonComponent, this, 6);
    this.recommendationAppsViewModelProvider = new SwitchingProvider<RecommendationAppsViewModel>(singletonComponent, this, 7);
    this.recommendationVideosViewModelProvider = new SwitchingProvider<RecommendationVideosViewModel>(singletonComponent, this, 8);
    this.splashScreenViewModelProvider = new SwitchingProvider<SplashScreenViewModel>(singletonComponent, this, 9);
  }

  @Override
  public final ImmutableMap<String, Provider<ViewModel>> createHiltViewModelMap() {
    // Keys are fully qualified class names. buildOrThrow throws IllegalArgumentException on a
    // duplicate key, so each view model can appear only once; the expected size of 10 matches the
    // ten entries.
    ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(10);
    mapBuilder.put("com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel", cyvoDexViewModelProvider);
    mapBuilder.put("com.video.downloader.snapx.ui.download.DownloadedVideosViewModel", downloadedVideosViewModelProvider);
    mapBuilder.put("com.video.downloader.snapx.ui.home.HomeViewModel", homeViewModelProvider);
    mapBuilder.put("com.video.downloader.snapx.ui.dialog.iap.IapViewModel", iapViewModelProvider);
    mapBuilder.put("com.video.downloader.snapx.ui.MainViewModel", mainViewModelProvider);
    mapBuilder.put("com.video.downloader.snapx.ui.menu.MenuViewModel", menuViewModelProvider);
    mapBuilder.put("com.video.downloader.snapx.mission.MissionViewModel", missionViewModelProvider);
    mapBuilder.put("com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel", recommendationAppsViewModelProvider);
    mapBuilder.put("com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel", recommendationVideosViewModelProvider);
    mapBuilder.put("com.video.downloader.snapx.ui.splash.SplashScreenViewModel", splashScreenViewModelProvider);
    return mapBuilder.buildOrThrow();
  }

  /**
   * The same providers keyed by class, for Hilt's own view-model factory; no view model here is
   * assisted.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
    // Class.forName loads and initializes each named class. A key naming no class, such as a view
    // model moved to another package without its string being updated, ends in
    // IllegalStateException wrapping ClassNotFoundException.
    for (Map.Entry<String, Provider<ViewModel>> entry : ((Map<String, Provider<ViewModel>>) createHiltViewModelMap()).entrySet()) {
      try {
        map.put(Class.forName(entry.getKey()), entry.getValue());
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
    return map;
  }

  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Collections.emptyMap() is immutable, so callers cannot add entries to it.
    return Collections.emptyMap();
  }

  /**
   * Builds a new DownloadManager on every call from the API service, the database's MediaDao and
   * the premium plan repository. HomeViewModel's case calls it six times, so each of its use cases
   * holds a separate DownloadManager.
   */
  public final DownloadManager createMediaRepository() {
    AppApiService appApiService = singletonComponent.appApiService.get();
    SnaptikRoomDatabase database = singletonComponent.database.get();
    Intrinsics.checkNotNullParameter(database, "db");
    MediaDao mediaDao = database.mediaDao();
    // Turns a null DAO into an immediate NullPointerException here, rather than a later failure
    // inside DownloadManager.
    if (mediaDao == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    PremiumPlanRepository premiumPlanRepository = singletonComponent.dataRepository.get();
    return new DownloadManager(appApiService, mediaDao, premiumPlanRepository);
  }

  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponent singletonComponent;

    public final ViewModelComponent viewModelComponent;

    public final int id;

    public SwitchingProvider(SingletonComponent singletonComponent, ViewModelComponent viewModelComponent,
        int id) {
      this.singletonComponent = singletonComponent;
      this.viewModelComponent = viewModelComponent;
      this.id = id;
    }

    @Override
    public final T get() {
      switch (id) {
        case 0: // com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel
        // The claim use case works over the premium plan repository and the settings store; the
        // clock is passed to the view model alongside it.
        return (T) new CyvoDexViewModel(new ClaimPointUseCase(viewModelComponent.singletonComponent.dataRepository.get(), viewModelComponent.singletonComponent.settingsStore.get()), singletonComponent.clock.get());

        case 1: // com.video.downloader.snapx.ui.download.DownloadedVideosViewModel
        // Three DownloadManager instances are created here, one each for the list, single-delete
        // and delete-all use cases.
        return (T) new DownloadedVideosViewModel(new MediaInfoUseCase(new DispatcherProvider(), viewModelComponent.createMediaRepository()), new DeleteMediaUseCase2(new DispatcherProvider(), viewModelComponent.createMediaRepository()), new DeleteAllMediasUseCase(new DispatcherProvider(), viewModelComponent.createMediaRepository()), singletonComponent.dataRepository.get());

        case 2: // com.video.downloader.snapx.ui.home.HomeViewModel
        // HomeViewModel receives UrlParser, seven use cases, the settings store and the premium
        // plan repository. DownloadClient and ConnectivityChecker are each created twice, over the
        // same application Context.
        return (T) new HomeViewModel(new UrlParser(), new GetMediaInfoUseCase(new MediaParser(), viewModelComponent.createMediaRepository(), new DispatcherProvider(), viewModelComponent.singletonComponent.dataRepository.get()), new DownloadMediasUseCase(viewModelComponent.createMediaRepository(), new DownloadClient(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.appContextModule)), new ConnectivityChecker(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.appContextModule)), new DispatcherProvider()), new MergeMediaUseCase(viewModelComponent.createMediaRepository(), new DownloadClient(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.appContextModule)), new DispatcherProvider()), new DeleteMediaUseCase(new DispatcherProvider(), viewModelComponent.createMediaRepository()), new GetDownloadedMediaByUrlUseCase(new DispatcherProvider(), viewModelComponent.createMediaRepository()), new SaveMediaToGalleryUseCase(new ConnectivityChecker(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.appContextModule)), new DispatcherProvider()), new GetRecommendationAppsUseCase(new DispatcherProvider(), viewModelComponent.createMediaRepository()), singletonComponent.settingsStore.get(), singletonComponent.dataRepository.get());

        case 3: // com.video.downloader.snapx.ui.dialog.iap.IapViewModel
        return (T) new IapViewModel(singletonComponent.iapRepository.get(), singletonComponent.settingsStore.get());

        case 4: // com.video.downloader.snapx.ui.MainViewModel
        // MainViewModel and MenuViewModel each build their own GetUpdateAppInfoUseCase over a new
        // DownloadManager.
        return (T) new MainViewModel(new GetUpdateAppInfoUseCase(new DispatcherProvider(), viewModelComponent.createMediaRepository()), singletonComponent.settingsStore.get(), singletonComponent.dataRepository.get(), singletonComponent.iapRepository.get());

        case 5: // com.video.downloader.snapx.ui.menu.MenuViewModel
        return (T) new MenuViewModel(new GetUpdateAppInfoUseCase(new DispatcherProvider(), viewModelComponent.createMediaRepository()), singletonComponent.settingsStore.get());

        case 6: // com.video.downloader.snapx.mission.MissionViewModel
        // This MissionRepository is a new one, separate from the one inside the application's
        // missionManager.
        return (T) new MissionViewModel(singletonComponent.settingsStore.get(), singletonComponent.createMissionRepository());

        case 7: // com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel
        return (T) new RecommendationAppsViewModel(new GetRecommendationAppsUseCase(new DispatcherProvider(), viewModelComponent.createMediaRepository()));

        case 8: // com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel
        return (T) new RecommendationVideosViewModel(new VideoRecommendationSource(new DispatcherProvider(), viewModelComponent.createMediaRepository()));

        case 9: // com.video.downloader.snapx.ui.splash.SplashScreenViewModel
        // The fifth and sixth arguments come from interstitialAdsStore (the RewardedAdManager) and
        // then downloadUrlStore (the InterstitialAdManager), both after the premium plan
        // repository.
        return (T) new SplashScreenViewModel(singletonComponent.createMissionRepository(), singletonComponent.openAppAdsController.get(), singletonComponent.settingsStore.get(), singletonComponent.dataRepository.get(), singletonComponent.interstitialAdsStore.get(), singletonComponent.downloadUrlStore.get(), singletonComponent.homeAppNativeAdsController.get(), singletonComponent.appDispatchers.get(), singletonComponent.adsManager.get(), singletonComponent.featureFlags.get(), singletonComponent.billingClientLifecycle.get());

        // An id outside 0 to 9 fails only when its view model is first requested.
        default: throw new AssertionError(id);
      }
    }
  }
}
