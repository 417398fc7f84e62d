/*
 * Wires a large dependency graph and then hands out pieces of it through six accessor methods. The
 * constructor turns the parent component and the passed modules into providers, sets and maps, and
 * feeds earlier objects into later ones. Shared pieces such as dataStore, pageCache,
 * clockProvider, consentProvider, scriptProvider and the background executor are built early and
 * reused by many later factories. Grouped collections feed JsBridgeCombiner, LoaderPipeline, the
 * renderer registry and, last, renderSession. signalCollector(), adLoader() and timeSource() cast
 * what their providers return, while taskRunner() and requestInfo() read straight from the
 * modules.
 */
package ads.render;

import common.AppConfig;
import common.EventModule;
import common.PrivacyModule;
import config.TagSettings;
import core.CoreDefaults;
import request.RequestParams;
import shared.SyncModule;
import support.ClockModule;

/**
 * Holds the graph in public fields so the overridden accessors below can reach it. Each accessor
 * either casts a provider's get() result or reads a module field.
 */
public final class RenderContainer extends AdComponent {
    /**
     * Set to this as the first step of the constructor, and passed by newRequestComponent as the
     * second argument of each RequestComponent it creates.
     */
    public final RenderContainer self;

    public final ParentComponent parent;
    public final SignalsModule signalsModule;
    public final ServiceModule serviceModule;

    /**
     * These fields are neither final nor private, so any code holding the container can reassign
     * them after construction. The accessors read rendererFactory, so replacing it would change
     * what timeSource() returns.
     */
    public SignalsDataFactory dataStore;
    public CacheEntryFactory pageCache;
    public InstanceProvider rendererFactory;
    public InstanceProvider headerProvider;
    public InstanceProvider signalProvider;
    public RequestManager requestManager;
    public AdCookieStore cookieStore;
    public EventSinkFactory eventSink;
    public InstanceProvider clockProvider;
    public InstanceProvider networkProvider;
    public InstanceProvider signalsLookup;
    public InstanceProvider rendererLookup;
    public InstanceProvider cacheProvider;
    public InstanceProvider sessionProvider;
    public SetProvider pluginList;
    public InstanceProvider timerProvider;
    public InstanceProvider cacheLoader;
    public InstanceProvider bannerProvider;
    public InstanceProvider tokenProvider;
    public InterceptorChain interceptorChain;
    public InstanceProvider viewProvider;
    public ResourceResolver resourceResolver;
    public InstanceProvider adProvider;
    public InstanceProvider consentProvider;
    public MeasurementFactory measurementSetter;
    public EventSinkFactory inspectorSetter;
    public MapProvider bridgeMethods;
    public InstanceProvider scriptProvider;
    public CookieBridgeFactory cookieBridge;
    public BrowserSettingFactory browserBridge;
    public InstanceProvider optOutProvider;
    public BrowserSettingFactory optOutBridge;
    public OptOutFactory gestureBridge;
    public MeasurementFactory inspectorGesture;
    public EventSinkFactory testModeSetter;
    public InstanceProvider privacyProvider;
    public TopicsBridge topicsBridge;
    public CookieBridgeFactory topicsRecorder;
    public BridgeRegistry bridgeRegistry;
    public AdAggregator adAggregator;
    public InstanceProvider rendererProvider;
    public InstanceProvider renderPipeline;
    public InstanceProvider viewCallback;
    public EventRouterFactory eventRouter;
    public ValueFactory contextRef;
    public InstanceProvider slotProvider;
    public InstanceProvider layoutProvider;
    public InstanceProvider renderProvider;
    public InstanceProvider thirdPartyProvider;
    public InstanceProvider adapterProvider;
    public WebViewControllerFactory webViewController;
    public FileLoaderFactory fileLoader;
    public InstanceProvider mediaProvider;
    public RewardFactory rewardProvider;
    public RenderHandler renderHandler;
    public InstanceProvider actionProvider;
    public InstanceProvider signalChain;
    public LoggerBridgeFactory loggerBridge;
    public InstanceProvider errorProvider;
    public InstanceProvider configProvider;
    public StateStore stateStore;
    public AssetLoader assetLoader;
    public UrlResolver urlResolver;
    public SchedulerFactory scheduler;
    public FontFactory fontProvider;
    public RtbRendererFactory rtbRenderer;
    public RewardFactory firstPartyBridge;
    public CookieBridgeFactory adSizeProvider;
    public EventSinkFactory sizeBridge;
    public AdFactory lifecycleProvider;
    public VisibilityTrackerFactory visibilityTracker;
    public ViewabilityFactory viewabilityBridge;
    public ClickHandlerFactory clickHandler;
    public AdFactory impressionTracker;
    public InstanceProvider trackingProvider;
    public LoggerBridgeFactory trackingBridge;
    public WebViewBridgeFactory webViewBridge;
    public LoggerBridgeFactory jsBridge;
    public ViewabilityFactory mediaBridge;
    public SessionFactory videoProvider;
    public TimerFactory videoBridge;
    public MeasurementFactory userBridge;
    public AdFactory sessionBridge;
    public InstanceProvider deviceProvider;
    public DeviceBridgeFactory deviceBridge;
    public AdFactory networkBridge;
    public TimerFactory localeBridge;
    /**
     * Unlike the fields above, each of these final fields must be assigned exactly once in the
     * constructor. Dropping or duplicating an assignment is a compile error, whereas a missing
     * assignment to a non-final field above would leave it null without any error.
     */
    public final InstanceProvider bundleProvider;
    public final InstanceProvider bundleLoader;
    public final InstanceProvider bundleSet;
    public final InstanceProvider adPipeline;
    public final InstanceProvider aggregatorProvider;
    public final InstanceProvider signalsAggregator;
    public final InstanceProvider clockSource;
    public final InstanceProvider auctionProvider;
    public final InstanceProvider rendererSetter;
    public final InstanceProvider rendererWrapper;
    public final InstanceProvider rendererRegistry;
    public final InstanceProvider loaderProvider;
    public final InstanceProvider loaderRegistry;
    public final InstanceProvider networkRouter;
    public final InstanceProvider networkRenderer;
    public final InstanceProvider networkCache;
    public final InstanceProvider bannerRenderer;
    public final InstanceProvider feedRenderer;
    public final InstanceProvider renderSession;
    public final ErrorFactory errorHelper;
    public final ListenerFactory listenerRegistry;
    public final DispatchFactory dispatchHelper;
    public final VisibilityTrackerFactory backoffProvider;
    public final CallbackFactory callbackRegistry;
    public final InstanceProvider delayProvider;
    public final HeaderFactory delayHelper;
    public final SignalsThrottleFactory throttleHelper;
    public final EventRouterFactory reporterBridge;
    public final InstanceProvider reportProvider;
    public final ReportFactory reportHelper;
    public final LoggerHelperFactory loggerHelper;
    public final EventTrackerFactory eventTracker;
    public final StatsFactory statsHelper;
    public final InstanceProvider statsProvider;
    public final BannerFactory metricsProvider;
    public final MetricsFactory metricsHelper;
    public final LoggerHelperFactory metricsBridge;
    public final TimingFactory timingHelper;
    public final TimingBridgeFactory timingBridge;
    public final InstanceProvider errorHandler;
    public final InstanceProvider errorReporter;
    public final InstanceProvider crashReporter;
    public final InstanceProvider logReporter;
    public final SessionFactory logProvider;
    public final TimingFactory logHelper;
    public final LogBridgeFactory logBridge;
    public final InstanceProvider traceProvider;
    public final InstanceProvider traceBridge;
    public final DebugFactory debugHelper;
    public final IdleFactory idleHelper;
    public final TimingBridgeFactory flagHelper;
    public final InstanceProvider flagProvider;
    public final CallbackFactory flagBridge;
    public final EventTrackerFactory stateHelper;

/**
 * Builds the whole object graph eagerly and in dependency order: each provider is created only
 * after every field or local it takes. Most fields are not final, so moving a line above its
 * dependency still compiles but passes a null field instead of a provider.
 */
public RenderContainer(ParentComponent parent, ViewModule viewModule, EventModule eventModule, HostModule hostModule, AppConfig appConfig, ServiceModule serviceModule, SignalsModule signalsModule, TagSettings tagSettings, InstallInfo installInfo, MetricsEncoder encoder) {
    this.self = this;
    this.parent = parent;
    this.signalsModule = signalsModule;
    this.serviceModule = serviceModule;
    // Built first because dataStore is passed to dozens of later factories, starting with
    // pageCache on the next line.
    dataStore = new SignalsDataFactory(signalsModule);
    pageCache = new CacheEntryFactory(dataStore, 10);
    // rendererFactory comes from parent.rendererSource and is reused by requestManager,
    // JsBridgeCombiner, rendererSetter, registryFactory, networkAdapter and requestDispatcher.
    // timeSource() also casts its result.
    rendererFactory = CachedProviders.cached(
            new BrowserSettingFactory(parent.rendererSource, 6));
    headerProvider = CachedProviders.cached(
            new HeaderFactory(dataStore, 4));
    // Takes headerProvider and pageCache, so both must already exist at this point; otherwise null
    // fields would be passed in.
    signalProvider = CachedProviders.cached(
            new SignalSourceFactory(parent.signalSource, parent.uptime, dataStore, headerProvider, pageCache, 1));
    // Every later use of executor reads this one local, so all factories given executor receive
    // the same CoreDefaults.backgroundExecutor.
    BackgroundExecutorProvider executor = CoreDefaults.backgroundExecutor;
    // Receives the already built dataStore, pageCache, rendererFactory and signalProvider. It is
    // handed on again as the first argument of the renderSession factory.
    requestManager = new RequestManager(parent.appContextValue, parent.context, parent.handler, dataStore, pageCache, rendererFactory, signalProvider);
    cookieStore = new AdCookieStore(parent.context);
    eventSink = new EventSinkFactory(dataStore, 8);
    // The same clockProvider later reaches networkProvider, timerProvider, loaderPipeline and
    // geoProvider.
    clockProvider = CachedProviders.cached(
            ClockModule.clock);
    networkProvider = CachedProviders.cached(
            new NetworkFactory(parent.context, cookieStore, parent.handler, eventSink, clockProvider, 0));
    signalsLookup = CachedProviders.cached(
            CoreModule.signalsLookup);
    rendererLookup = CachedProviders.cached(
            ComponentDefaults.rendererLookup);
    // The builder size 2 matches the two put calls that follow. The map pairs each PluginType key
    // with its lookup provider.
    MapProviderBuilder mapFactory = MapProvider.builder(2);
    mapFactory.put(PluginType.SIGNALS, signalsLookup);
    mapFactory.put(PluginType.RENDERER, rendererLookup);
    MapProvider functionCallMap = mapFactory.build();
    // Combines networkProvider with the plugin map, and cacheProvider on the next line is built
    // from that combination.
    FunctionCallFactory functionCallMapList = new FunctionCallFactory(networkProvider, functionCallMap);
    cacheProvider = CachedProviders.cached(
            new CacheFactory(executor, functionCallMapList, 3));
    // For SetProvider.builder the two arguments match the counts of addProvider and addCollection
    // calls before build(). Here that is 2 and 0. The same holds for every set built below.
    SetProviderBuilder interceptorSetFactory = SetProvider.builder(2, 0);
    interceptorSetFactory.addProvider(SyncModule.syncInterceptor);
    interceptorSetFactory.addProvider(EventModule.eventInterceptor);
    SetProvider interceptors = interceptorSetFactory.build();
    sessionProvider = CachedProviders.cached(
            new SessionFactory(signalProvider, interceptors, parent.executorService, 3));
    SetProviderBuilder pluginSetFactory = SetProvider.builder(1, 0);
    pluginSetFactory.addProvider(PluginRegistry.defaultPlugin);
    pluginList = pluginSetFactory.build();
    timerProvider = CachedProviders.cached(
            new TimerFactory(clockProvider, 4));
    // cacheLoader needs pluginList and timerProvider, both built on the lines just above.
    cacheLoader = CachedProviders.cached(
            new LoaderFactory(pluginList, timerProvider, 5));
    bannerProvider = CachedProviders.cached(
            new BannerFactory(sessionProvider, executor, cacheLoader, 2));
    tokenProvider = CachedProviders.cached(
            new CacheFactory(parent.tokenSource, parent.appContextValue, 4));
    // interceptorChain is added as a collection, not a single provider, when loaderSet is
    // assembled below.
    interceptorChain = new InterceptorChain(appConfig, tokenProvider, 1);
    viewProvider = CachedProviders.cached(
            CoreDefaults.viewLookup);
    {
        // The braces keep loader, handler and adapter local to this block. Only resourceResolver
        // and adProvider outlive it, and LoaderManager uses resourceResolver again later.
        ResourceLoader loader = new ResourceLoader(parent.context);
        resourceResolver = new ResourceResolver(loader, parent.resourceCache);
        ResourceHandler handler = new ResourceHandler(resourceResolver, parent.mainThread);
        ResourceAdapter adapter = new ResourceAdapter(viewProvider, handler);
        adProvider = CachedProviders.cached(
                new AdFactory(adapter, executor, 6));
    }
    // Two collections and two single providers make up loaderSet, which matches builder(2, 2). The
    // resulting LoaderCollection is the only set-based input to consentProvider.
    SetProviderBuilder detailSetFactory = SetProvider.builder(2, 2);
    detailSetFactory.addCollection(cacheProvider);
    detailSetFactory.addProvider(bannerProvider);
    detailSetFactory.addCollection(interceptorChain);
    detailSetFactory.addProvider(adProvider);
    SetProvider loaderSet = detailSetFactory.build();
    LoaderCollection collection = new LoaderCollection(loaderSet);
    // consentProvider is one of the most widely shared objects. It reaches signalChain, both
    // renderer chains, rtbRendererRewarded, loaderPipeline, registryFactory, connectivity,
    // requestDispatcher and renderSession.
    consentProvider = CachedProviders.cached(
            new BannerFactory(executor, parent.clockSource, collection, 3));
    measurementSetter = new MeasurementFactory(parent.measurementSettings, 1);
    inspectorSetter = new EventSinkFactory(parent.inspectorSettings, 1);
    // Bridge handlers keyed by the method name they answer to.
    MapProviderBuilder entryMapFactory = MapProvider.builder(2);
    entryMapFactory.put("setAppMeasurementNPA", measurementSetter);
    entryMapFactory.put("setInspectorServerData", inspectorSetter);
    bridgeMethods = entryMapFactory.build();
    // scriptProvider is shared with cookieBridge, renderHandler, actionProvider, signalChain,
    // several JS bridges, the renderer factories and webRequest. It must therefore stay ahead of
    // all of them.
    scriptProvider = CachedProviders.cached(
            new ScriptFactory(signalsModule, parent.context, 2));
    cookieBridge = new CookieBridgeFactory(scriptProvider, 1);
    browserBridge = new BrowserSettingFactory(parent.browserSettings, 1);
    optOutProvider = CachedProviders.cached(
            new OptOutFactory(parent.mainThread, 0));
    optOutBridge = new BrowserSettingFactory(parent.mainThread, 0);
    gestureBridge = new OptOutFactory(parent.context, 1);
    inspectorGesture = new MeasurementFactory(parent.inspectorSettings, 0);
    testModeSetter = new EventSinkFactory(parent.inspectorSettings, 2);
    // This is the only provider built with OnceProviders.of instead of CachedProviders.cached. It
    // is stored under the setPrivacyPreservingApiConsent key below.
    privacyProvider = OnceProviders.of(
            PrivacyModule.privacyConsent);
    // topicsBridge is used twice: it is wrapped in topicsRecorder here and also passed to
    // liffBridge further down.
    topicsBridge = new TopicsBridge(parent.context);
    topicsRecorder = new CookieBridgeFactory(topicsBridge, 0);
    // Nine distinct string keys follow, which matches builder(9). Each key names the bridge method
    // that the provider stored under it answers to.
    MapProviderBuilder bridgeMapFactory = MapProvider.builder(9);
    bridgeMapFactory.put("setCookie", cookieBridge);
    bridgeMapFactory.put("setRenderInBrowser", browserBridge);
    bridgeMapFactory.put("contentUrlOptedOutSetting", optOutProvider);
    bridgeMapFactory.put("contentVerticalOptedOutSetting", optOutBridge);
    bridgeMapFactory.put("setAppMeasurementConsentConfig", gestureBridge);
    bridgeMapFactory.put("setInspectorGesture", inspectorGesture);
    bridgeMapFactory.put("setTestMode", testModeSetter);
    bridgeMapFactory.put("setPrivacyPreservingApiConsent", privacyProvider);
    bridgeMapFactory.put("invokeGetTopicsApiWithRecordObservation", topicsRecorder);
    MapProvider bridgeMap = bridgeMapFactory.build();
    // Merges the two bridge maps built above, the two-entry one and the nine-entry one. The result
    // is passed to the renderSession factory near the end of the constructor.
    bridgeRegistry = new BridgeRegistry(bridgeMethods, bridgeMap);
    adAggregator = new AdAggregator(parent.aggregatorSettings, parent.preferences, parent.sdkSettings, parent.lifecycle);
    rendererProvider = CachedProviders.cached(
            new RendererProviderFactory(signalsModule, headerProvider, 2));
    // renderPipeline is passed to auctionProvider, recursiveRenderer, wrapperFactory and
    // registryFactory. It in turn depends on adAggregator and rendererProvider, built just above.
    renderPipeline = CachedProviders.cached(
            new RenderPipelineFactory(tagSettings, parent.executorService, adAggregator, rendererProvider, parent.renderSettings));
    viewCallback = CachedProviders.cached(
            new CacheFactory(parent.context, parent.uptime, 11));
    // eventRouter is added to handlerSet, so anything it depends on must be built before
    // signalsAggregator.
    eventRouter = new EventRouterFactory(eventModule, viewCallback, 5);
    // installInfo may be null. ofNullable wraps it either way, and slotProvider and
    // viewabilityBridge receive the wrapper rather than the raw value.
    contextRef = ValueFactory.ofNullable(installInfo);
    slotProvider = CachedProviders.cached(
            new SlotFactory(networkProvider, contextRef, 4));
    layoutProvider = CachedProviders.cached(
            new LayoutFactory(slotProvider, executor, 3));
    // Uses the same LayoutFactory class as layoutProvider, but with signalProvider and
    // parent.signalSource as inputs and a different trailing number. Each call keeps its own
    // arguments.
    renderProvider = CachedProviders.cached(
            new LayoutFactory(signalProvider, parent.signalSource, 4));
    thirdPartyProvider = CachedProviders.cached(
            new ThirdPartyFactory(timerProvider, parent.lifecycle, parent.uptime, 4));
    // adapterProvider depends on renderProvider and thirdPartyProvider, which are built on the two
    // lines above. The same pair of inputs is used again for bannerRenderer and logReporter.
    adapterProvider = CachedProviders.cached(
            new ThirdPartyFactory(renderProvider, executor, thirdPartyProvider, 2));
    webViewController = new WebViewControllerFactory(appConfig, tokenProvider);
    fileLoader = new FileLoaderFactory(serviceModule, 0);
    mediaProvider = CachedProviders.cached(
            new ThirdPartyFactory(parent.inspectorSettings, dataStore, headerProvider, 3));
    rewardProvider = new RewardFactory(mediaProvider, executor, 9);
    renderHandler = new RenderHandler(scriptProvider);
    actionProvider = CachedProviders.cached(
            new RewardFactory(scriptProvider, renderHandler, 10));
    signalChain = CachedProviders.cached(
            new CacheFactory(consentProvider, scriptProvider, 6));
    loggerBridge = new LoggerBridgeFactory(new LogTagFactory(executor, 5), parent.clockSource, 5);
    // errorProvider has to precede configProvider, which takes it. configProvider in turn feeds
    // stateStore, assetLoader and several view-side factories later on.
    errorProvider = CachedProviders.cached(
            new ErrorFactory(parent.executorService, parent.uptime, dataStore, 1));
    configProvider = CachedProviders.cached(
            new ConfigFactory(parent.executorService, errorProvider, 0));
    stateStore = new StateStore(configProvider);
    assetLoader = new AssetLoader(parent.context, stateStore, parent.assetCache, configProvider, viewCallback, dataStore, signalProvider, parent.fileCache, 1);
    urlResolver = new UrlResolver(parent.urlSettings, dataStore, parent.context, parent.appState, 2);
    scheduler = new SchedulerFactory(parent.executorService, dataStore, 8);
    // A one-element set holding only pageCache. The same set object is passed to both fontProvider
    // and adSizeProvider.
    SetProviderBuilder cacheHolderSetFactory = SetProvider.builder(1, 0);
    cacheHolderSetFactory.addProvider(pageCache);
    SetProvider cacheHolderSet = cacheHolderSetFactory.build();
    fontProvider = new FontFactory(executor, parent.context, cacheHolderSet, 2);
    rtbRenderer = new RtbRendererFactory(executor, parent.deviceInfo, parent.rtbSettings, parent.rtbCache, 1);
    firstPartyBridge = new RewardFactory(scriptProvider, executor, 12);
    adSizeProvider = new CookieBridgeFactory(cacheHolderSet, 3);
    sizeBridge = new EventSinkFactory(new SignalsSizeFactory(signalsModule), 10);
    lifecycleProvider = new AdFactory(parent.context, executor, 9);
    visibilityTracker = new VisibilityTrackerFactory(renderHandler, actionProvider, parent.context, 3);
    viewabilityBridge = new ViewabilityFactory(contextRef, 3);
    clickHandler = new ClickHandlerFactory(executor, dataStore, parent.handler, parent.uptime, 1);
    impressionTracker = new AdFactory(executor, parent.context, 8);
    trackingProvider = CachedProviders.cached(
            new TrackingFactory(parent.trackingSettings, parent.context, executor, 1));
    trackingBridge = new LoggerBridgeFactory(trackingProvider, executor, 4);
    webViewBridge = new WebViewBridgeFactory(executor, parent.context, parent.handler, parent.packageInfo, 2);
    jsBridge = new LoggerBridgeFactory(executor, parent.context, 6);
    mediaBridge = new ViewabilityFactory(executor, 2);
    videoProvider = new SessionFactory(parent.videoSettings, executor, parent.context, 4);
    videoBridge = new TimerFactory(executor, 8);
    userBridge = new MeasurementFactory(parent.browserSettings, 6);
    sessionBridge = new AdFactory(executor, parent.appState, 7);
    deviceProvider = CachedProviders.cached(
            new HeaderFactory(parent.deviceInfo, 5));
    deviceBridge = new DeviceBridgeFactory(executor, parent.clockSource, pageCache, parent.deviceSettings, scriptProvider, dataStore, deviceProvider, parent.deviceInfo, parent.deviceCache, 2);
    networkBridge = new AdFactory(executor, parent.context, 10);
    // Like installInfo, encoder is wrapped with ofNullable, so a null encoder is still accepted
    // and passed on inside a wrapper.
    localeBridge = new TimerFactory(ValueFactory.ofNullable(encoder), 6);

    // Unlike the fields above, these eleven objects are kept only as locals. Each one is added to
    // jsBridgeSet below and is not referenced anywhere else.
    CacheFactory geoProvider = new CacheFactory(clockProvider, headerProvider, 10);
    ConsentBridgeFactory consentBridge = new ConsentBridgeFactory(executor, parent.consentSettings, dataStore, pageCache, 1);
    ConfigFactory contextJson = new ConfigFactory(executor, parent.inspectorSettings, 4);
    MeasurementBridgeFactory appMeasurementBridge = new MeasurementBridgeFactory(executor, parent.clockSource, pageCache, scriptProvider, dataStore, parent.appContextValue, 1);
    CacheFactory windowSizeProvider = new CacheFactory(executor, dataStore, 9);
    PrivacyBridgeFactory privacyBridge = new PrivacyBridgeFactory(parent.context, parent.appState, parent.clockSource, executor, 1);
    ThirdPartyFactory stateJson = new ThirdPartyFactory(executor, dataStore, parent.stateSettings, 5);
    CacheEntryFactory encoderFacade = new CacheEntryFactory(parent.context, 11);
    WebViewBridgeFactory umpBridge = new WebViewBridgeFactory(parent.context, executor, dataStore, parent.handler, 1);
    ViewabilityFactory rendererBridge = new ViewabilityFactory(executor, 1);
    MeasurementBridgeFactory liffBridge = new MeasurementBridgeFactory(parent.mainThread, parent.context, executor, parent.clockSource, topicsBridge, dataStore, 2);

    // builder(37, 1) matches the 37 addProvider calls and the one addCollection of loggerBridge
    // that follow. Two of the entries, parent.urlSettings and parent.mediaSettings, come straight
    // from the parent component.
    SetProviderBuilder jsBridgeSetFactory = SetProvider.builder(37, 1);
    jsBridgeSetFactory.addCollection(loggerBridge);
    jsBridgeSetFactory.addProvider(assetLoader);
    jsBridgeSetFactory.addProvider(urlResolver);
    jsBridgeSetFactory.addProvider(scheduler);
    jsBridgeSetFactory.addProvider(fontProvider);
    jsBridgeSetFactory.addProvider(rtbRenderer);
    jsBridgeSetFactory.addProvider(firstPartyBridge);
    jsBridgeSetFactory.addProvider(adSizeProvider);
    jsBridgeSetFactory.addProvider(sizeBridge);
    jsBridgeSetFactory.addProvider(lifecycleProvider);
    jsBridgeSetFactory.addProvider(visibilityTracker);
    jsBridgeSetFactory.addProvider(viewabilityBridge);
    jsBridgeSetFactory.addProvider(clickHandler);
    jsBridgeSetFactory.addProvider(impressionTracker);
    jsBridgeSetFactory.addProvider(trackingBridge);
    jsBridgeSetFactory.addProvider(webViewBridge);
    jsBridgeSetFactory.addProvider(parent.urlSettings);
    jsBridgeSetFactory.addProvider(jsBridge);
    jsBridgeSetFactory.addProvider(parent.mediaSettings);
    jsBridgeSetFactory.addProvider(mediaBridge);
    jsBridgeSetFactory.addProvider(videoProvider);
    jsBridgeSetFactory.addProvider(videoBridge);
    jsBridgeSetFactory.addProvider(userBridge);
    jsBridgeSetFactory.addProvider(sessionBridge);
    jsBridgeSetFactory.addProvider(deviceBridge);
    jsBridgeSetFactory.addProvider(networkBridge);
    jsBridgeSetFactory.addProvider(localeBridge);
    jsBridgeSetFactory.addProvider(geoProvider);
    jsBridgeSetFactory.addProvider(consentBridge);
    jsBridgeSetFactory.addProvider(contextJson);
    jsBridgeSetFactory.addProvider(appMeasurementBridge);
    jsBridgeSetFactory.addProvider(windowSizeProvider);
    jsBridgeSetFactory.addProvider(privacyBridge);
    jsBridgeSetFactory.addProvider(stateJson);
    jsBridgeSetFactory.addProvider(encoderFacade);
    jsBridgeSetFactory.addProvider(umpBridge);
    jsBridgeSetFactory.addProvider(rendererBridge);
    jsBridgeSetFactory.addProvider(liffBridge);
    SetProvider jsBridgeSet = jsBridgeSetFactory.build();
    // Joins every JS bridge provider with rendererFactory and parent.sdkSettings. The combiner
    // reaches the rest of the graph only through loaderPipeline.
    JsBridgeCombiner combiner = new JsBridgeCombiner(parent.context, jsBridgeSet, rendererFactory, parent.sdkSettings);

    // bundleProvider is used twice: through bundleLoader and bundleSet here, and again by
    // errorReporter near the end of the constructor.
    bundleProvider = CachedProviders.cached(
            new BundleFactory(parent.executorService, parent.fileCache, dataStore, headerProvider, 1));
    bundleLoader = CachedProviders.cached(
            new CacheEntryFactory(bundleProvider, 1));
    SetProviderBuilder bundleSetFactory = SetProvider.builder(0, 1);
    bundleSetFactory.addCollection(bundleLoader);
    bundleSet = SetWrapperFactory.create(bundleSetFactory.build(), 6);
    // loaderPipeline collects the outputs of most of the earlier steps. The same instance goes
    // into LoaderManager and, later, into the renderSession factory, so both paths share it.
    LoaderPipeline loaderPipeline = new LoaderPipeline(consentProvider, parent.handler, renderHandler, cookieStore, actionProvider, signalChain, parent.mainThread, clockProvider, combiner, dataStore, bundleSet);
    LoaderManager manager = new LoaderManager(parent.context, loaderPipeline, viewProvider, resourceResolver, parent.mainThread);
    // adPipeline is built from LoaderManager and is reused by aggregatorProvider below and by
    // traceProvider near the end.
    adPipeline = CachedProviders.cached(
            new LayoutFactory(manager, parent.mainThread, 7));
    // This provider is registered in handlerSet below. Through that set it reaches
    // signalsAggregator and so signalCollector().
    aggregatorProvider = CachedProviders.cached(
            new AggregatorFactory(adPipeline, executor, 4));
    // Five single providers and two collections make up handlerSet, which matches builder(5, 2).
    // signalCollector() reaches all of them through signalsAggregator.
    SetProviderBuilder handlerSetFactory = SetProvider.builder(5, 2);
    handlerSetFactory.addProvider(eventRouter);
    handlerSetFactory.addProvider(layoutProvider);
    handlerSetFactory.addProvider(adapterProvider);
    handlerSetFactory.addCollection(webViewController);
    handlerSetFactory.addCollection(fileLoader);
    handlerSetFactory.addProvider(rewardProvider);
    handlerSetFactory.addProvider(aggregatorProvider);
    SetProvider handlerSet = handlerSetFactory.build();
    // Built from serviceModule and handlerSet. signalCollector() casts its get() result, and
    // registryFactory receives this provider too.
    signalsAggregator = CachedProviders.cached(
            new EventRouterFactory(serviceModule, handlerSet, 2));
    // A single timeoutFactory is shared by auctionProvider and recursiveRenderer.
    SignalsTimeoutFactory timeoutFactory = new SignalsTimeoutFactory(signalsModule);
    clockSource = CachedProviders.cached(
            SyncModule.syncClock);
    auctionProvider = CachedProviders.cached(
            new AuctionFactory(renderPipeline, parent.handler, stateStore, parent.assetCache, scriptProvider, timeoutFactory, clockSource, parent.executorService, parent.trackingSettings, 1));
    // Uses of rather than ofNullable because this is never null. The container is still being
    // built at this point, though, so the final fields assigned after this line, from
    // rendererSetter through stateHelper, are still null if read during construction.
    ValueFactory componentRef = ValueFactory.of(this);
    ErrorFactory thirdPartyLoader = new ErrorFactory(scriptProvider, parent.metaSettings, componentRef, 4);
    // Both renderer chains share consentProvider and parent.rendererCache. They differ in the
    // metadata source and the loader: thirdPartyLoader with parent.rendererMetadata, and
    // metaLoader with parent.rendererOptions.
    RendererChain thirdPartyChain = new RendererChain(consentProvider, parent.rendererCache, parent.rendererMetadata, thirdPartyLoader);
    MetaFactory metaLoader = new MetaFactory(scriptProvider, parent.metaSettings, componentRef, 3);
    RendererChain metaChain = new RendererChain(consentProvider, parent.rendererCache, parent.rendererOptions, metaLoader);
    WebViewControllerFactory thirdPartyRenderer = new WebViewControllerFactory(thirdPartyChain, metaChain, dataStore, 3);
    RtbAdapterFactory rtbAdapter = new RtbAdapterFactory(scriptProvider, componentRef);
    RtbSignalsFactory rtbSignals = new RtbSignalsFactory(deviceProvider, parent.deviceInfo);
    RtbRendererFactory rtbRendererRewarded = new RtbRendererFactory(consentProvider, parent.rendererCache, rtbAdapter, rtbSignals, 0);
    rendererSetter = CachedProviders.cached(
            new ConsentBridgeFactory(parent.context, parent.clockSource, parent.networkState, rendererFactory, 0));
    CacheEntryFactory webViewPool = new CacheEntryFactory(parent.webViewPool, 2);
    // rendererWrapper takes rendererSetter, built just above, and is in turn passed to
    // firstPartyRenderer. All three must keep this order.
    rendererWrapper = CachedProviders.cached(
            new DeviceBridgeFactory(CoreDefaults.rendererExecutor, scriptProvider, parent.trackingSettings, rendererSetter, parent.handler, parent.permissions, networkProvider, webViewPool, parent.webSettings, 1));
    FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(scriptProvider, parent.handler, dataStore, parent.metaSettings, componentRef, rendererWrapper, parent.webSettings);
    RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(parent.appContextValue, new SignalsViewFactory(signalsModule), new ServiceAdapterFactory(serviceModule), timeoutFactory, renderPipeline, rendererProvider, 0);
    // Renderers keyed by adapter name.
    MapProviderBuilder rendererMapFactory = MapProvider.builder(4);
    rendererMapFactory.put("ThirdPartyRenderer", thirdPartyRenderer);
    rendererMapFactory.put("RtbRendererRewarded", rtbRendererRewarded);
    rendererMapFactory.put("FirstPartyRenderer", firstPartyRenderer);
    rendererMapFactory.put("RecursiveRenderer", recursiveRenderer);
    MapProvider rendererMap = rendererMapFactory.build();
    // rendererRegistry wraps the four-entry renderer map. Both wrapperFactory and registryFactory
    // receive this same provider.
    rendererRegistry = CachedProviders.cached(
            new EventSinkFactory(rendererMap, 3));
    RendererWrapperFactory wrapperFactory = new RendererWrapperFactory(parent.clockSource, rendererRegistry, renderPipeline, auctionProvider);
    // registryFactory draws on many earlier pieces, including signalsAggregator, auctionProvider,
    // rendererRegistry and wrapperFactory. Its only consumer is the renderSession factory.
    RendererRegistryFactory registryFactory = new RendererRegistryFactory(parent.context, consentProvider, renderPipeline, signalsAggregator, auctionProvider, parent.renderSettings, rendererRegistry, parent.clockSource, rendererProvider, rendererFactory, wrapperFactory);
    ScriptFactory viewScript = new ScriptFactory(viewModule, configProvider, 1);
    loaderProvider = CachedProviders.cached(
            new SlotFactory(slotProvider, executor, 3));
    SetProviderBuilder loaderSetFactory = SetProvider.builder(2, 0);
    loaderSetFactory.addProvider(viewScript);
    loaderSetFactory.addProvider(loaderProvider);
    SetProvider viewLoaderSet = loaderSetFactory.build();
    loaderRegistry = CachedProviders.cached(
            new EventSinkFactory(viewLoaderSet, 6));
    // This is an ofNullable wrapper holding null. It fills the seventh argument of the
    // renderSession factory.
    ValueFactory emptyValue = ValueFactory.ofNullable(null);
    NetworkInfoFactory networkInfo = new NetworkInfoFactory(parent.context);
    StorageReader storageReader = new StorageReader(parent.storage);
    // networkHealth is shared by networkCheck and webRequestRouter, and storageReader is reused by
    // fallbackAdapter.
    NetworkHealthFactory networkHealth = new NetworkHealthFactory(parent.context, parent.taskQueue, storageReader, parent.healthSettings, parent.rendererSource);
    NetworkCheckFactory networkCheck = new NetworkCheckFactory(networkInfo, networkHealth, parent.rendererSource, parent.context, parent.handler);
    WebRequestFactory webRequest = new WebRequestFactory(scriptProvider);
    WebRequestRouter webRequestRouter = new WebRequestRouter(webRequest, networkHealth);
    NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(parent.context, dataStore, webRequestRouter, executor, parent.clockSource, viewProvider, rendererFactory, 0);
    // This LazyMapProvider has a single entry, networkAdapter under the key "Network". It is
    // combined with networkCollection in networkRouting.
    LazyMapProviderBuilder adapterMapFactory = LazyMapProvider.builder();
    adapterMapFactory.put("Network", networkAdapter);
    LazyMapProvider adapterMap = adapterMapFactory.build();
    RendererProviderFactory viewRenderer = new RendererProviderFactory(viewModule, configProvider, 1);
    networkRouter = CachedProviders.cached(
            new LoggerBridgeFactory(slotProvider, executor, 3));
    networkRenderer = CachedProviders.cached(
            new NetworkRendererFactory(parent.context, dataStore, parent.handler, parent.mainThread, parent.rtbSettings, parent.rendererSource, 0));
    networkCache = CachedProviders.cached(
            new DispatchFactory(hostModule, networkRenderer, 1));
    bannerRenderer = CachedProviders.cached(
            new SessionFactory(renderProvider, executor, thirdPartyProvider, 2));
    FeedFactory feedLoader = new FeedFactory(appConfig, tokenProvider, 1);
    MetricsFactory serviceMetrics = new MetricsFactory(serviceModule, 1);
    LayoutFactory mediaLayout = new LayoutFactory(mediaProvider, executor, 6);
    RetryPolicyFactory retryPolicy = new RetryPolicyFactory(parent.context, parent.videoSettings);
    feedRenderer = CachedProviders.cached(
            new AdFactory(retryPolicy, executor, 5));
    // Six providers and two collections make up networkSet, which matches builder(6, 2). The
    // NetworkCollection built from it is shared by networkRouting and requestDispatcher.
    SetProviderBuilder networkSetFactory = SetProvider.builder(6, 2);
    networkSetFactory.addProvider(viewRenderer);
    networkSetFactory.addProvider(networkRouter);
    networkSetFactory.addProvider(networkCache);
    networkSetFactory.addProvider(bannerRenderer);
    networkSetFactory.addCollection(feedLoader);
    networkSetFactory.addCollection(serviceMetrics);
    networkSetFactory.addProvider(mediaLayout);
    networkSetFactory.addProvider(feedRenderer);
    SetProvider networkSet = networkSetFactory.build();
    NetworkCollection networkCollection = new NetworkCollection(networkSet);
    NetworkRoutingFactory networkRouting = new NetworkRoutingFactory(adapterMap, networkCollection);
    ConnectivityFactory connectivityFactory = new ConnectivityFactory(parent.context, parent.clockSource);
    ConnectivityMonitor connectivityMonitor = new ConnectivityMonitor(connectivityFactory);
    ConnectivityAdapter connectivity = new ConnectivityAdapter(connectivityMonitor, consentProvider);
    ConnectionFactory connectionFactory = new ConnectionFactory(parent.context, parent.clockSource);
    // Unlike most arguments, which read parent fields directly, the network client and config here
    // come through static ParentComponent accessors. requestDispatcher below does the same for the
    // handler, the retry provider and the context.
    NetworkAdapterFactory fallbackAdapter = new NetworkAdapterFactory(parent.context, ParentComponent.networkClientOf(parent), ParentComponent.networkConfigOf(parent), DefaultsModule.defaults, storageReader, executor, ComponentDefaults.dispatchFactory, 1);
    ConnectionRouter connectionRouter = new ConnectionRouter(connectionFactory, fallbackAdapter);
    RequestDispatcherFactory requestDispatcher = new RequestDispatcherFactory(networkCollection, connectionRouter, consentProvider, dataStore, ParentComponent.handlerOf(parent), ParentComponent.retryProviderOf(parent), rendererFactory, ParentComponent.contextOf(parent));
    // Assembled from the outputs of most earlier stages. adLoader() casts its get() result, so the
    // factory's product must be an AdLoader.
    renderSession = CachedProviders.cached(
            new AdLoaderProviderFactory(requestManager, dataStore, consentProvider, bridgeRegistry, registryFactory, loaderRegistry, emptyValue, networkCheck, loaderPipeline, networkRouting, rendererProvider, connectivity, requestDispatcher));
    // The rest of the constructor assigns the remaining final fields. They are built mostly from
    // four input pairs: serviceModule with a number, viewModule with configProvider, appConfig
    // with tokenProvider, and slotProvider with executor.
    errorHelper = new ErrorFactory(appConfig, tokenProvider);
    listenerRegistry = new ListenerFactory(serviceModule, 0);
    dispatchHelper = new DispatchFactory(viewModule, configProvider, 0);
    backoffProvider = new VisibilityTrackerFactory(appConfig, tokenProvider);
    callbackRegistry = new CallbackFactory(serviceModule, 0);
    delayProvider = CachedProviders.cached(
            CoreModule.delayLookup);
    delayHelper = new HeaderFactory(delayProvider, 3);
    throttleHelper = new SignalsThrottleFactory(signalsModule);
    reporterBridge = new EventRouterFactory(viewModule, configProvider, 1);
    reportProvider = CachedProviders.cached(
            new RewardFactory(slotProvider, executor, 8));
    reportHelper = new ReportFactory(appConfig, tokenProvider, executor, 1);
    loggerHelper = new LoggerHelperFactory(serviceModule, 0);
    eventTracker = new EventTrackerFactory(serviceModule, 1);
    statsHelper = new StatsFactory(viewModule, configProvider, 0);
    statsProvider = CachedProviders.cached(
            new SchedulerFactory(slotProvider, executor, 4));
    metricsProvider = new BannerFactory(appConfig, tokenProvider);
    metricsHelper = new MetricsFactory(serviceModule, 0);
    metricsBridge = new LoggerHelperFactory(serviceModule, 1);
    timingHelper = new TimingFactory(serviceModule, 1);
    timingBridge = new TimingBridgeFactory(serviceModule, 1);
    errorHandler = CachedProviders.cached(
            new ErrorHandlerFactory(viewModule, configProvider, 0));
    errorReporter = CachedProviders.cached(
            new EventSinkFactory(bundleProvider, 4));
    crashReporter = CachedProviders.cached(
            new ConfigFactory(slotProvider, executor, 2));
    logReporter = CachedProviders.cached(
            new LogReporterFactory(renderProvider, executor, thirdPartyProvider, 2));
    logProvider = new SessionFactory(appConfig, tokenProvider);
    logHelper = new TimingFactory(serviceModule, 0);
    logBridge = new LogBridgeFactory(serviceModule, 0);
    traceProvider = CachedProviders.cached(
            new CacheFactory(adPipeline, executor, 7));
    LogReporterFactory logReporterSource = new LogReporterFactory(appConfig, tokenProvider);
    FileLoaderFactory serviceFiles = new FileLoaderFactory(serviceModule, 1);
    // Two collections and no single providers make up traceSet, which matches builder(0, 2).
    // traceBridge is built on it.
    SetProviderBuilder traceSetFactory = SetProvider.builder(0, 2);
    traceSetFactory.addCollection(logReporterSource);
    traceSetFactory.addCollection(serviceFiles);
    SetProvider traceSet = traceSetFactory.build();
    traceBridge = CachedProviders.cached(
            new OptOutFactory(traceSet, 3));
    debugHelper = new DebugFactory(serviceModule, 0);
    idleHelper = new IdleFactory();
    flagHelper = new TimingBridgeFactory(serviceModule, 0);
    LogBridgeFactory serviceLogs = new LogBridgeFactory(serviceModule, 1);
    // A set holding only the serviceLogs collection, which matches builder(0, 1). flagProvider is
    // built on it.
    SetProviderBuilder flagSetFactory = SetProvider.builder(0, 1);
    flagSetFactory.addCollection(serviceLogs);
    SetProvider flagSet = flagSetFactory.build();
    flagProvider = CachedProviders.cached(
            new CookieBridgeFactory(flagSet, 2));
    flagBridge = new CallbackFactory(serviceModule, 1);
    stateHelper = new EventTrackerFactory(serviceModule, 0);
}

@Override
public final SignalCollector signalCollector() {
  // Throws ClassCastException if the provider built from serviceModule and handlerSet yields
  // something other than a SignalCollector.
  return (SignalCollector) signalsAggregator.get();
}

@Override
public final RequestComponent newRequestComponent(RequestParams requestParams, RequestModule requestModule) {
  // Each call creates a new RequestComponent that shares this container's parent and self with the
  // passed params and module.
  return new RequestComponent(parent, self, requestParams, requestModule);
}

@Override
public final AdLoader adLoader() {
  // renderSession is the final field assigned from the AdLoaderProviderFactory. The cast throws
  // ClassCastException if it yields another type.
  return (AdLoader) renderSession.get();
}

/**
 * Comes straight from the ServiceModule passed to the constructor, without going through a
 * provider.
 */
@Override
public final TaskRunner taskRunner() {
  return serviceModule.taskRunner;
}

/**
 * The record comes from the SignalsModule passed to the constructor. It is handed to
 * CoreModule.checkProvided before it is returned.
 */
@Override
public final RequestInfo requestInfo() {
  // Read from signalsModule on each call rather than from a field of this container.
  RequestInfo record = signalsModule.requestInfo;
  CoreModule.checkProvided(record);
  return record;
}

/**
 * The time source comes from rendererFactory, which was built from parent.rendererSource. The
 * cast fails with ClassCastException if that provider yields another type.
 */
@Override
public final TimeSource timeSource() {
  return (TimeSource) rendererFactory.get();
}
}
