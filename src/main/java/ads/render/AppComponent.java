/*
 * Builds and holds the object graph for ad rendering and signal collection. The constructor turns
 * five module arguments into factories, wraps most of them with CachedProvider.of or
 * SingleCachedProvider.of, and stores them in public final fields. Each factory receives providers
 * assigned earlier, forming a chain that runs from config and context, through the task queue,
 * loader and renderer, to the signal pipeline. Static accessors expose selected fields. The
 * instance methods either cast a provider's get() result, or create a new builder, runner or
 * component bound to self. All fields are final, so the wiring is fixed once the constructor
 * returns.
 */
package ads.render;

import ads.common.ContentManager;
import ads.query.SignalGeneratorFactory;
import ads.query.SignalSource;
import ads.query.SignalSourceFactory;
import app.signals.CacheFactories;
import app.signals.ExecutorFactories;
import app.signals.FlagFactories;
import app.signals.PreferenceDefaults;
import app.signals.QueueFactories;
import app.signals.SharedFactories;
import app.signals.SharedState;
import app.signals.StorageModule;
import app.signals.ValidationFactories;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppComponent extends AppComponentBase {
   /**
    * Initialized before the constructor body runs, so it already holds this component when the
    * builder methods pass it on; it always refers to the same object as this.
    */
   public final AppComponent self = this;
   public final AppModule app;
   public final ValueProvider moduleProvider;
   public final ValueProvider configProvider;
   public final ValueProvider configStateProvider;
   public final ContextFactory contextFactory;
   public final HeritageFactory heritage;
   public final ValueProvider handlerProvider;
   public final ValueProvider downloads;
   public final ValueProvider mosaic;
   public final ValueProvider taskQueueProvider;
   public final ValueProvider executorProvider;
   public final ValueProvider sharedProvider;
   public final ValueProvider content;
   public final ValueProvider validation;
   public final ValueProvider inline;
   public final ValueProvider admanager;
   public final ValueProvider roundrect;
   public final ValueProvider floating;
   public final ValueProvider adRequestProvider;
   public final ValueProvider adsession;
   public final ValueProvider messanger;
   public final ValueProvider eventListenerProvider;
   public final ValueProvider rendererProvider;
   public final ValueProvider loaderProvider;
   public final ValueProvider taskProvider;
   public final ValueProvider timerProvider;
   public final ValueProvider complete;
   public final ValueProvider status;
   public final ValueProvider eventsProvider;
   public final ValueProvider load;
   public final ValueProvider sound;
   public final ValueProvider signalCollectorProvider;
   public final ValueProvider initializerProvider;
   public final InstanceProvider componentInstance;
   public final ValueProvider buffer;
   public final ConfigReaderFactory configReader;
   public final ValueProvider deviceProvider;
   public final ValueProvider settingsProvider;
   public final ValueProvider requestInfoProvider;
   public final ValueProvider pipelineProvider;
   public final ValueProvider pipelineRunnerProvider;
   public final ValueProvider signalGeneratorProvider;
   public final ValueProvider signalSourceProvider;
   public final ValueProvider laser;
   public final ValueProvider monitorProvider;
   public final ValueProvider moduleStateProvider;
   public final StateWrapper stateWrapper;
   public final ValueProvider advertisement;
   public final StateReader stateReader;
   public final ValueProvider reportingProvider;
   public final ValueProvider tokenProvider;
   public final ValueProvider cacheProvider;
   public final ValueProvider webProvider;
   public final ValueProvider retryProvider;
   public final JsonFactory jsonFactory;
   public final ValueProvider flagsProvider;
   public final ConfigCheckerFactory configChecker;
   public final ValueProvider gatewayProvider;
   public final ComponentInstanceFactory instanceFactory;
   public final SettingsReaderFactory settingsReader;
   public final ValueProvider sharedExecutorProvider;
   public final ConfigLoaderFactory configLoader;
   public final ValueProvider storageProvider;
   public final ConfigWriterFactory configWriter;
   public final SchedulerFactory schedulerFactory;
   public final ValueProvider banner;
   public final ValueProvider queueProvider;
   public final ValueProvider layoutProvider;
   public final ValueProvider metricsProvider;
   public final ValueProvider gzip;

   /**
    * Order of assignments matters. Reading a final field through this before it is assigned yields
    * null, so each factory must be built after every provider it takes. For example, inline is
    * assigned before admanager, initializerProvider and gatewayProvider, which all take it. Local
    * factories such as environment, pathFactory and webFactory are passed into providers but not
    * kept as fields, so they are reachable only through those providers.
    */
   public AppComponent(AppModule app, SignalsModule signalsModule, StorageModule storageModule, PlatformModule platformModule, ClockModule clockModule) {
      this.app = app;
      // Used only to build configProvider; the config reader, checker, loader and writer below
      // each get their own factory over the same signalsModule, each with argument 0.
      ConfigSourceFactory configSource = new ConfigSourceFactory(0, signalsModule);
      this.moduleProvider = CachedProvider.of(new ModuleFactory(5, app));
      // The only field wrapped with SingleCachedProvider; configStateProvider, adRequestProvider,
      // settingsProvider and laser all take it, so config reaches state, requests, settings and
      // tracking through this one provider.
      this.configProvider = SingleCachedProvider.of(new ConfigFactory(configSource, this.moduleProvider, 0));
      // Read from the static ClockModule.TIME_SOURCE, not from the clockModule argument, which is
      // used only for content.
      TimeSource timeSource = ClockModule.TIME_SOURCE;
      this.configStateProvider = CachedProvider.of(new ConfigStateFactory(this.configProvider));
      this.contextFactory = new ContextFactory(app);
      this.heritage = new HeritageFactory(app);
      // Combines contextFactory and heritage; handlerProvider, the preferences wrapper and
      // adRequestProvider take it.
      EnvironmentFactory environment = new EnvironmentFactory(this.contextFactory, this.heritage);
      PreferencesFactory preferences = PreferenceDefaults.PREFERENCES;
      this.handlerProvider = CachedProvider.of(new HandlerFactory(this.configStateProvider, preferences, environment, 2));
      PreferencesWrapperFactory preferencesWrapper = new PreferencesWrapperFactory(preferences, environment, 1);
      this.downloads = CachedProvider.of(SharedFactories.DOWNLOADS);
      // Wraps downloads with DelegatingFactory. scheduledExecutor() and scheduledTaskRunner() cast
      // its value to ScheduledExecutorService. The task queue, loader, signal generator and
      // scheduler factory depend on it.
      this.mosaic = CachedProvider.of(new DelegatingFactory(4, this.downloads));
      // Task queue over handler, preferences wrapper and mosaic; pipelineProvider and laser also
      // take this same provider object.
      this.taskQueueProvider = CachedProvider.of(new TaskQueueFactory(this.handlerProvider, preferencesWrapper, this.mosaic, 3));
      this.executorProvider = CachedProvider.of(ExecutorFactories.EXECUTOR);
      this.sharedProvider = CachedProvider.of(SharedState.INSTANCE_FACTORY);
      // Built from clockModule. The advertisement, token store, web, retry and scheduler providers
      // take it, and scheduledTaskRunner() casts its value to ContentManager.
      this.content = CachedProvider.of(new ContentFactory(2, clockModule));
      PathFactory pathFactory = new PathFactory(this.contextFactory);
      this.validation = CachedProvider.of(ValidationFactories.VALIDATION);
      this.inline = CachedProvider.of(new InlineFactory(pathFactory, this.validation, 0));
      this.admanager = CachedProvider.of(new AdManagerFactory(app, this.inline, 0));
      // Same DelegatingFactory class that mosaic uses over downloads, here over timeSource with
      // argument 2; only initializerProvider takes it.
      this.roundrect = CachedProvider.of(new DelegatingFactory(2, timeSource));
      DisplayFactory displayFactory = new DisplayFactory(app);
      this.floating = CachedProvider.of(new FloatingFactory(3, app));
      this.adRequestProvider = CachedProvider.of(new AdRequestFactory(timeSource, this.configProvider, environment, preferences, 1));
      this.adsession = CachedProvider.of(new CombinedFactory(this.floating, this.adRequestProvider, 4));
      this.messanger = CachedProvider.of(new MessengerFactory(this.floating, this.taskQueueProvider));
      this.eventListenerProvider = CachedProvider.of(new EventListenerFactory(this.messanger, timeSource, 0));
      int marker = SetProvider.MARKER;
      // set of listener providers: no single-element providers, one collection provider
      List<ValueProvider> elementProviders = Collections.emptyList();
      // Capacity 1 fits the single provider added next; eventListenerProvider, built from
      // messanger and timeSource, is the set's only source.
      List<ValueProvider> collectionProviders = new ArrayList<>(1);
      collectionProviders.add(this.eventListenerProvider);
      SetProvider listenerSet = new SetProvider(elementProviders, collectionProviders);
      // The listener set reaches the loader only through this factory, passed as the eighth
      // argument of LoaderFactory.
      ListenerSetFactory listenerSetFactory = new ListenerSetFactory(listenerSet);
      // Built before the loader, settings, initializer, storage and settings reader, all of which
      // take it; renderer() returns its value.
      this.rendererProvider = CachedProvider.of(new RendererFactory(this.contextFactory, this.heritage, this.validation));
      this.loaderProvider = CachedProvider.of(new LoaderFactory(this.executorProvider, this.contextFactory, displayFactory, this.inline, this.mosaic, this.adsession, this.heritage, listenerSetFactory, this.rendererProvider));
      // platformModule is used only here.
      this.taskProvider = CachedProvider.of(new TaskFactory(0, platformModule));
      this.timerProvider = CachedProvider.of(new TimerFactory(1, timeSource));
      this.complete = CachedProvider.of(new PairedFactory(this.contextFactory, this.heritage, 3));
      this.status = CachedProvider.of(new StatusFactory(this.contextFactory, 2));
      this.eventsProvider = CachedProvider.of(new EventsFactory(this.contextFactory, 1));
      this.load = CachedProvider.of(new LoadFactory(this.loaderProvider, this.validation));
      this.sound = CachedProvider.of(new SoundFactory(this.contextFactory, this.complete));
      // Collects from complete, status, events, load and sound, plus context and heritage. Sound
      // itself takes complete, so complete must be assigned before both.
      this.signalCollectorProvider = CachedProvider.of(new SignalCollectorFactory(this.complete, this.status, this.eventsProvider, this.contextFactory, this.heritage, this.load, this.sound, 0));
      ExtrasFactory extrasFactory = new ExtrasFactory(app);
      // Takes twelve dependencies, every one assigned above, including the local extrasFactory and
      // pathFactory.
      this.initializerProvider = CachedProvider.of(new InitializerFactory(this.contextFactory, this.heritage, this.inline, this.admanager, this.roundrect, this.loaderProvider, this.taskProvider, this.timerProvider, this.signalCollectorProvider, extrasFactory, this.rendererProvider, pathFactory));
      // Wraps this while the constructor is still running. Fields from buffer onward are still
      // null at this point, so anything reading them through componentInstance sees them only
      // after construction finishes. signalGeneratorProvider and instanceFactory take it.
      this.componentInstance = InstanceProvider.of(this);
      this.buffer = CachedProvider.of(new BufferFactory(3, app));
      this.configReader = new ConfigReaderFactory(0, signalsModule);
      // Pairs contextFactory with timeSource; pipelineProvider and laser take it.
      this.deviceProvider = CachedProvider.of(new CombinedFactory(this.contextFactory, timeSource, 6));
      this.settingsProvider = CachedProvider.of(new SettingsFactory(this.contextFactory, this.configProvider, this.rendererProvider));
      this.requestInfoProvider = CachedProvider.of(new RequestInfoFactory(this.adRequestProvider, timeSource, 1));
      // The pipeline gathers context, executor, buffer, heritage, configReader, device, settings,
      // request info and task queue. pipelineRunnerProvider pairs it with timeSource, and
      // pipelineRunner() returns that paired value.
      this.pipelineProvider = CachedProvider.of(new PipelineFactory(this.contextFactory, this.executorProvider, this.buffer, this.heritage, this.configReader, this.deviceProvider, this.settingsProvider, this.requestInfoProvider, this.taskQueueProvider));
      this.pipelineRunnerProvider = CachedProvider.of(new PairedFactory(this.pipelineProvider, timeSource, 0));
      this.signalGeneratorProvider = CachedProvider.of(new SignalGeneratorFactory(this.componentInstance, this.contextFactory, this.buffer, this.pipelineRunnerProvider, this.mosaic, this.adRequestProvider, this.settingsProvider, this.heritage));
      // signalSource() returns this provider's value, built only from adRequestProvider.
      this.signalSourceProvider = CachedProvider.of(new SignalSourceFactory(this.adRequestProvider, 0));
      this.laser = CachedProvider.of(new TrackerFactory(this.contextFactory, this.deviceProvider, this.configProvider, this.requestInfoProvider, this.taskQueueProvider, 1));
      this.monitorProvider = CachedProvider.of(StaticFactories.MONITOR);
      this.moduleStateProvider = CachedProvider.of(new ModuleStateFactory(2, app));
      // stateWrapper and stateReader both wrap the same moduleStateProvider, built from app with
      // argument 2.
      this.stateWrapper = new StateWrapper(this.moduleStateProvider);
      this.advertisement = CachedProvider.of(new AdvertisementFactory(this.content, 1));
      this.stateReader = new StateReader(this.moduleStateProvider);
      this.reportingProvider = CachedProvider.of(ValidationFactories.REPORTING);
      TokenFactory tokenFactory = new TokenFactory(this.contextFactory);
      this.tokenProvider = CachedProvider.of(new TokenStoreFactory(tokenFactory, this.content, 2));
      this.cacheProvider = CachedProvider.of(CacheFactories.CACHE);
      WebFactory webFactory = new WebFactory(this.contextFactory);
      // Reuses RequestInfoFactory with different arguments than requestInfoProvider: webFactory,
      // content and 4 instead of adRequestProvider, timeSource and 1.
      this.webProvider = CachedProvider.of(new RequestInfoFactory(webFactory, this.content, 4));
      this.retryProvider = CachedProvider.of(new RetryFactory(this.content, 1));
      this.jsonFactory = new JsonFactory(this.contextFactory);
      this.flagsProvider = CachedProvider.of(FlagFactories.FLAGS);
      this.configChecker = new ConfigCheckerFactory(0, signalsModule);
      this.gatewayProvider = CachedProvider.of(new GatewayFactory(this.inline));
      this.instanceFactory = new ComponentInstanceFactory(this.componentInstance);
      this.settingsReader = new SettingsReaderFactory(this.contextFactory, this.rendererProvider);
      this.sharedExecutorProvider = CachedProvider.of(StaticFactories.SHARED);
      this.configLoader = new ConfigLoaderFactory(0, signalsModule);
      // storageModule is used only here.
      this.storageProvider = CachedProvider.of(new StorageFactory(storageModule, this.contextFactory, this.heritage, this.rendererProvider));
      this.configWriter = new ConfigWriterFactory(0, signalsModule);
      this.schedulerFactory = new SchedulerFactory(this.mosaic, this.content);
      this.banner = CachedProvider.of(PlatformModule.BANNER);
      this.queueProvider = CachedProvider.of(QueueFactories.QUEUE);
      this.layoutProvider = CachedProvider.of(new LayoutFactory(0, this.contextFactory));
      this.metricsProvider = CachedProvider.of(SharedFactories.METRICS);
      this.gzip = CachedProvider.of(new CompressionFactory(this.contextFactory, 2));
   }

   /**
    * Static accessors return the field itself, so callers get the provider or factory this
    * constructor built, not a new one.
    */
   public static ValueProvider timerProviderOf(AppComponent component) {
      return component.timerProvider;
   }

   public static ValueProvider monitorProviderOf(AppComponent component) {
      return component.monitorProvider;
   }

   public static ValueProvider requestInfoProviderOf(AppComponent component) {
      return component.requestInfoProvider;
   }

   public static ValueProvider inlineOf(AppComponent component) {
      return component.inline;
   }

   public static ValueProvider flagsProviderOf(AppComponent component) {
      return component.flagsProvider;
   }

   public static ValueProvider deviceProviderOf(AppComponent component) {
      return component.deviceProvider;
   }

   public static ValueProvider settingsProviderOf(AppComponent component) {
      return component.settingsProvider;
   }

   public static ConfigReaderFactory configReaderOf(AppComponent component) {
      return component.configReader;
   }

   public static ValueProvider moduleStateProviderOf(AppComponent component) {
      return component.moduleStateProvider;
   }

   public static ValueProvider sharedExecutorProviderOf(AppComponent component) {
      return component.sharedExecutorProvider;
   }

   public static ValueProvider contentOf(AppComponent component) {
      return component.content;
   }

   public static ContextFactory contextFactoryOf(AppComponent component) {
      return component.contextFactory;
   }

   public static ValueProvider rendererProviderOf(AppComponent component) {
      return component.rendererProvider;
   }

   public static ConfigCheckerFactory configCheckerOf(AppComponent component) {
      return component.configChecker;
   }

   public static ValueProvider bufferOf(AppComponent component) {
      return component.buffer;
   }

   public static ValueProvider signalCollectorProviderOf(AppComponent component) {
      return component.signalCollectorProvider;
   }

   public static SettingsReaderFactory settingsReaderOf(AppComponent component) {
      return component.settingsReader;
   }

   public static ValueProvider reportingProviderOf(AppComponent component) {
      return component.reportingProvider;
   }

   public static ValueProvider taskQueueProviderOf(AppComponent component) {
      return component.taskQueueProvider;
   }

   public static ValueProvider gatewayProviderOf(AppComponent component) {
      return component.gatewayProvider;
   }

   public static ValueProvider retryProviderOf(AppComponent component) {
      return component.retryProvider;
   }

   public static SchedulerFactory schedulerFactoryOf(AppComponent component) {
      return component.schedulerFactory;
   }

   public static ValueProvider mosaicOf(AppComponent component) {
      return component.mosaic;
   }

   public static ValueProvider taskProviderOf(AppComponent component) {
      return component.taskProvider;
   }

   public static ComponentInstanceFactory instanceFactoryOf(AppComponent component) {
      return component.instanceFactory;
   }

   public static ValueProvider floatingOf(AppComponent component) {
      return component.floating;
   }

   public static HeritageFactory heritageOf(AppComponent component) {
      return component.heritage;
   }

   public static ValueProvider pipelineRunnerProviderOf(AppComponent component) {
      return component.pipelineRunnerProvider;
   }

   public static ValueProvider roundrectOf(AppComponent component) {
      return component.roundrect;
   }

   public static StateReader stateReaderOf(AppComponent component) {
      return component.stateReader;
   }

   public static ValueProvider loaderProviderOf(AppComponent component) {
      return component.loaderProvider;
   }

   public static InstanceProvider componentInstanceOf(AppComponent component) {
      return component.componentInstance;
   }

   public static JsonFactory jsonFactoryOf(AppComponent component) {
      return component.jsonFactory;
   }

   public static ValueProvider webProviderOf(AppComponent component) {
      return component.webProvider;
   }

   public static ValueProvider tokenProviderOf(AppComponent component) {
      return component.tokenProvider;
   }

   public static ValueProvider executorProviderOf(AppComponent component) {
      return component.executorProvider;
   }

   public static ValueProvider validationOf(AppComponent component) {
      return component.validation;
   }

   @Override
   public final Executor executor() {
      // Casts the provider value; a value of another type throws ClassCastException here, at call
      // time, rather than during construction.
      return (Executor) this.executorProvider.get();
   }

   @Override
   public final ScheduledExecutorService scheduledExecutor() {
      return (ScheduledExecutorService) this.mosaic.get();
   }

   @Override
   public final LoaderComponentBuilder loaderComponentBuilder() {
      // Returns a new builder object on each call, bound to self.
      return new LoaderComponentBuilder(this.self);
   }

   public final CacheComponentBuilder cacheComponentBuilder() {
      return new CacheComponentBuilder(this.self);
   }

   @Override
   public final RendererComponentBuilder rendererComponentBuilder() {
      return new RendererComponentBuilder(this.self);
   }

   public final StorageComponentBuilder storageComponentBuilder() {
      return new StorageComponentBuilder(this.self);
   }

   @Override
   public final SessionComponentBuilder sessionComponentBuilder() {
      return new SessionComponentBuilder(this.self);
   }

   @Override
   public final ScheduledTaskRunner scheduledTaskRunner() {
      // Builds a new runner on each call from the current values of mosaic and content.
      ScheduledExecutorService service = (ScheduledExecutorService) this.mosaic.get();
      ContentManager contentManager = (ContentManager) this.content.get();
      return new ScheduledTaskRunner(service, contentManager);
   }

   @Override
   public final ReportingComponentBuilder reportingComponentBuilder() {
      return new ReportingComponentBuilder(this.self);
   }

   @Override
   public final RequestComponentBuilder requestComponentBuilder() {
      return new RequestComponentBuilder(this.self);
   }

   @Override
   public final SignalComponentBuilder signalComponentBuilder() {
      return new SignalComponentBuilder(this.self);
   }

   @Override
   public final SignalCollector signalCollector() {
      return (SignalCollector) this.signalCollectorProvider.get();
   }

   @Override
   public final SignalSource signalSource() {
      return (SignalSource) this.signalSourceProvider.get();
   }

   @Override
   public final EventComponentBuilder eventComponentBuilder() {
      return new EventComponentBuilder(this.self);
   }

   @Override
   public final ArgumentsComponent argumentsComponent(ComponentArguments args) {
      // Unlike the builder methods, takes per-call arguments and returns the ArgumentsComponent
      // directly.
      return new ArgumentsComponent(this.self, args);
   }

   @Override
   public final AdMonitor adMonitor() {
      // monitorProvider wraps the static StaticFactories.MONITOR rather than a factory built from
      // the modules.
      return (AdMonitor) this.monitorProvider.get();
   }

   @Override
   public final PipelineRunner pipelineRunner() {
      return (PipelineRunner) this.pipelineRunnerProvider.get();
   }

   @Override
   public final TaskQueue taskQueue() {
      return (TaskQueue) this.taskQueueProvider.get();
   }

   @Override
   public final Renderer renderer() {
      return (Renderer) this.rendererProvider.get();
   }
}
