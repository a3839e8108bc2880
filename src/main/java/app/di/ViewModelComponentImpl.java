/*
 * Supplies the ten view models by wiring each from shared objects held by a SingletonComponent,
 * plus objects it creates anew. The constructor makes one SwitchingProvider per view model, tagged
 * with an id from 0 to 9, and getViewModelMap keys those providers by the view model's full class
 * name. When a provider's get runs, its switch on the id constructs the matching view model.
 * Shared instances come from the singleton component's providers, while repositories, use cases
 * and CoroutineDispatchers are built on each call, partly through createVideoRepository and
 * createAppRepository. Nothing is cached here, so each get returns a new view model.
 */
package app.di;

import android.content.Context;

import collections.MapBase;
import collections.ProviderMap;

import com.video.downloader.snapx.ads.OpenAppAdsController;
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

import config.ConfigProvider;
import coroutines.CoroutineDispatchers;
import dao.HistoryDao;
import app.datastore.SnaptikDataStore;
import inject.Provider;
import app.mission.InstallReferrerRegister;
import modules.ApplicationContextModule_ProvideContextFactory;
import network.ConnectivityHelper;
import render.ClaimPointRepository;
import render.DownloadClient;
import repository.AppRepository;
import repository.VideoRepository;
import startup.SplashDataSource;
import storage.MediaStorage;

import usecase.DeleteMediaUseCase;
import usecase.GetConfigUseCase;
import usecase.GetDownloadedVideosUseCase;
import usecase.GetIapUseCase;
import usecase.GetMediaUseCase;
import usecase.GetRecommendedAppsUseCase;
import usecase.GetRecommendedVideosUseCase;
import usecase.GetVideoHistoryUseCase;
import usecase.LoadHistoryUseCase;
import usecase.MediaFetcher;
import usecase.ParseUrlUseCase;
import usecase.SaveDownloadUseCase;
import usecase.StartDownloadUseCase;

import util.CollectionPreconditions;
import app.signals.ThemeUtils;

import validation.UrlValidator;

public final class ViewModelComponentImpl extends ViewModelComponentBase {

	/**
	 * Every shared dependency comes from here, and each provider also keeps this same reference.
	 */
	public final SingletonComponent singletonComponent;

	/**
	 * Each provider field is set once in the constructor with a fixed id that must match its case
	 * in SwitchingProvider.get; a mismatched id hands back the wrong view model under that map
	 * key.
	 */
	public SwitchingProvider cyvoDexProvider;

	public SwitchingProvider downloadedVideosProvider;

	public SwitchingProvider homeProvider;

	public SwitchingProvider iapProvider;

	public SwitchingProvider mainProvider;

	public SwitchingProvider menuProvider;

	public SwitchingProvider missionProvider;

	public SwitchingProvider recommendationAppsProvider;

	public SwitchingProvider recommendationVideosProvider;

	public SwitchingProvider splashScreenProvider;

	public ViewModelComponentImpl(SingletonComponent singletonComponent,
			ActivityRetainedComponent activityRetainedComponent) {
		this.singletonComponent = singletonComponent;
		// Ids line up with the case labels: for example, homeProvider gets id 2, and get then
		// reaches case 2 and builds a HomeViewModel.
		cyvoDexProvider = new SwitchingProvider<>(singletonComponent, this, 0);
		downloadedVideosProvider = new SwitchingProvider<>(singletonComponent, this, 1);
		homeProvider = new SwitchingProvider<>(singletonComponent, this, 2);
		iapProvider = new SwitchingProvider<>(singletonComponent, this, 3);
		mainProvider = new SwitchingProvider<>(singletonComponent, this, 4);
		menuProvider = new SwitchingProvider<>(singletonComponent, this, 5);
		missionProvider = new SwitchingProvider<>(singletonComponent, this, 6);
		recommendationAppsProvider = new SwitchingProvider<>(singletonComponent, this, 7);
		recommendationVideosProvider = new SwitchingProvider<>(singletonComponent, this, 8);
		splashScreenProvider = new SwitchingProvider<>(singletonComponent, this, 9);
	}

	@Override
	public final ProviderMap getViewModelMap() {
		CollectionPreconditions.checkNonnegative(10, "expectedSize");
		// The builder is presized for the ten entries put below, so keep this count in step when
		// adding or removing a view model.
		MapBase.MapBuilder builder = new MapBase.MapBuilder<>(10);
		// Keys are plain strings, so a misspelled class name passes compilation and only fails at
		// lookup.
		builder.put("com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel", cyvoDexProvider);
		builder.put("com.video.downloader.snapx.ui.download.DownloadedVideosViewModel", downloadedVideosProvider);
		builder.put("com.video.downloader.snapx.ui.home.HomeViewModel", homeProvider);
		builder.put("com.video.downloader.snapx.ui.dialog.iap.IapViewModel", iapProvider);
		builder.put("com.video.downloader.snapx.ui.MainViewModel", mainProvider);
		builder.put("com.video.downloader.snapx.ui.menu.MenuViewModel", menuProvider);
		builder.put("com.video.downloader.snapx.mission.MissionViewModel", missionProvider);
		builder.put("com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel", recommendationAppsProvider);
		builder.put("com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel", recommendationVideosProvider);
		builder.put("com.video.downloader.snapx.ui.splash.SplashScreenViewModel", splashScreenProvider);
		return builder.build();
	}

	/**
	 * Builds a new VideoRepository on each call from the singleton config provider, the Room
	 * database's history DAO and the connectivity helper. Callers such as case 2 call it several
	 * times, so each use case receives its own repository.
	 */
	public final VideoRepository createVideoRepository() {
		ConfigProvider configProvider = singletonComponent.appApiService.get();
		SnaptikRoomDatabase database = singletonComponent.roomDatabase.get();
		HistoryDao historyDao = database.historyDao();
		// A null DAO fails here with a NullPointerException instead of reaching the repository.
		if (historyDao == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		ConnectivityHelper connectivityHelper = singletonComponent.connectivityHelper.get();
		return new VideoRepository(configProvider, historyDao, connectivityHelper);
	}

	/**
	 * Each call yields a new AppRepository over the singleton referrer service, with its own
	 * CoroutineDispatchers.
	 */
	public final AppRepository createAppRepository() {
		return new AppRepository(singletonComponent.referrerService.get(), new CoroutineDispatchers());
	}

	/**
	 * One Provider class serves all ten view-model types: the id picks the construction path, and
	 * the unchecked cast to T is only correct when the caller's expected type matches that id.
	 */
	public static final class SwitchingProvider<T> implements Provider<T> {
		public final SingletonComponent singletonComponent;

		public final ViewModelComponentImpl viewModelComponent;

		/**
		 * Fixed at construction; only ids 0 to 9 are handled, and any other value makes get throw
		 * AssertionError.
		 */
		public final int providerId;

		public SwitchingProvider(SingletonComponent singletonComponent,
				ViewModelComponentImpl viewModelComponent, int providerId) {
			this.singletonComponent = singletonComponent;
			this.viewModelComponent = viewModelComponent;
			this.providerId = providerId;
		}

		@Override
		public final T get() {
			// Each case constructs a fresh view model; only the values from the singleton
			// component's providers can be shared between calls.
			switch (providerId) {
				case 0: // com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel
				// The ClaimPointRepository is made per view model from the connectivity helper and
				// the ads token provider, and the kronos clock is passed beside it.
				return (T) new CyvoDexViewModel(new ClaimPointRepository(viewModelComponent.singletonComponent.connectivityHelper.get(), viewModelComponent.singletonComponent.adsTokenProvider.get()), singletonComponent.kronosClock.get());

				case 1: // com.video.downloader.snapx.ui.download.DownloadedVideosViewModel
				// Each of the three use cases calls createVideoRepository, so this view model ends
				// up with three distinct VideoRepository instances.
				return (T) new DownloadedVideosViewModel(new GetDownloadedVideosUseCase(new CoroutineDispatchers(), viewModelComponent.createVideoRepository()), new GetVideoHistoryUseCase(new CoroutineDispatchers(), viewModelComponent.createVideoRepository()), new GetMediaUseCase(new CoroutineDispatchers(), viewModelComponent.createVideoRepository()), singletonComponent.connectivityHelper.get());

				case 2: // com.video.downloader.snapx.ui.home.HomeViewModel
				// One HomeViewModel build creates six VideoRepository instances, two
				// DownloadClient instances (each given the application context and 1) and two
				// MediaStorage instances. StartDownloadUseCase and MediaFetcher therefore do not
				// share a client, and StartDownloadUseCase and SaveDownloadUseCase do not share
				// storage.
				return (T) new HomeViewModel(new ThemeUtils(), new ParseUrlUseCase(new UrlValidator(), viewModelComponent.createVideoRepository(), new CoroutineDispatchers()), new StartDownloadUseCase(viewModelComponent.createVideoRepository(), new DownloadClient(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.applicationModule), 1), new MediaStorage(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.applicationModule)), new CoroutineDispatchers()), new MediaFetcher(viewModelComponent.createVideoRepository(), new DownloadClient(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.applicationModule), 1), new CoroutineDispatchers()), new LoadHistoryUseCase(new CoroutineDispatchers(), viewModelComponent.createVideoRepository()), new DeleteMediaUseCase(new CoroutineDispatchers(), viewModelComponent.createVideoRepository()), new SaveDownloadUseCase(new MediaStorage(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.applicationModule)), new CoroutineDispatchers()), new GetRecommendedAppsUseCase(new CoroutineDispatchers(), viewModelComponent.createVideoRepository()), singletonComponent.adsTokenProvider.get(), singletonComponent.connectivityHelper.get());

				case 3: // com.video.downloader.snapx.ui.dialog.iap.IapViewModel
				// The billing repository is shared through the singleton component; only the
				// GetIapUseCase and its VideoRepository are new per call.
				return (T) new IapViewModel(singletonComponent.billingRepository.get(), new GetIapUseCase(new CoroutineDispatchers(), viewModelComponent.createVideoRepository()), singletonComponent.adsTokenProvider.get(), singletonComponent.connectivityHelper.get());

				case 4: // com.video.downloader.snapx.ui.MainViewModel
				// InstallReferrerRegister is built here with a new AppRepository, the data store
				// from adsTokenProvider and the application context, while the billing repository
				// is shared.
				return (T) new MainViewModel(new GetConfigUseCase(new CoroutineDispatchers(), viewModelComponent.createVideoRepository()), singletonComponent.adsTokenProvider.get(), new InstallReferrerRegister(viewModelComponent.createAppRepository(), viewModelComponent.singletonComponent.adsTokenProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.applicationModule)), singletonComponent.connectivityHelper.get(), singletonComponent.billingRepository.get());

				case 5: // com.video.downloader.snapx.ui.menu.MenuViewModel
				return (T) new MenuViewModel(new GetConfigUseCase(new CoroutineDispatchers(), viewModelComponent.createVideoRepository()), singletonComponent.adsTokenProvider.get());

				case 6: // com.video.downloader.snapx.mission.MissionViewModel
				// Needs no VideoRepository: it takes the data store and a fresh AppRepository.
				return (T) new MissionViewModel(singletonComponent.adsTokenProvider.get(), viewModelComponent.createAppRepository());

				case 7: // com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel
				return (T) new RecommendationAppsViewModel(new GetRecommendedAppsUseCase(new CoroutineDispatchers(), viewModelComponent.createVideoRepository()));

				case 8: // com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel
				return (T) new RecommendationVideosViewModel(new GetRecommendedVideosUseCase(new CoroutineDispatchers(), viewModelComponent.createVideoRepository()));

				case 9: // com.video.downloader.snapx.ui.splash.SplashScreenViewModel
				{
					// Dependencies are collected into locals first so that the history DAO can be
					// null-checked before SplashDataSource is built.
					AppRepository appRepository = viewModelComponent.createAppRepository();
					OpenAppAdsController openAppAdsController = singletonComponent.openAppAdsController.get();
					SnaptikDataStore dataStore = singletonComponent.adsTokenProvider.get();
					ConnectivityHelper connectivityHelper = singletonComponent.connectivityHelper.get();
					Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.applicationModule);
					CoroutineDispatchers dispatchers = new CoroutineDispatchers();
					SnaptikRoomDatabase database = viewModelComponent.singletonComponent.roomDatabase.get();
					HistoryDao historyDao = database.historyDao();
					// Same guard as in createVideoRepository: a null history DAO throws instead of
					// reaching SplashDataSource.
					if (historyDao == null) {
						throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
					}
					SplashDataSource splashDataSource = new SplashDataSource(context, dispatchers, historyDao);
					// Apart from the AppRepository and the SplashDataSource, together with its
					// dispatchers, every argument comes straight from a singleton-component
					// provider.
					return (T) new SplashScreenViewModel(appRepository, openAppAdsController, dataStore, connectivityHelper, splashDataSource, singletonComponent.downloadsController.get(), singletonComponent.mediaSourceRepository.get(), singletonComponent.homeAdsController.get(), singletonComponent.clockSource.get(), singletonComponent.workManagerFactory.get(), singletonComponent.referrerRepository.get());
				}

				// Reached only by a provider built with an id outside 0 to 9, and the offending id
				// becomes the error message.
				default: throw new AssertionError(providerId);
			}
		}
	}
}
