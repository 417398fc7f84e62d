package ads.render;

import ad.AdFactories;
import base.CollectionSupport;
import base.EventModule;
import base.ListenerModule;
import java.util.List;
import locale.LocaleFactories;
import rendering.RenderingFactories;
import request.AdRequestContext;
import session.SessionState;
import settings.SettingsModule;
import shared.SharedFactories;
import shared.SharedInstances;

/**
 * Wires the providers of the ad component graph and hands out its subcomponents.
 */
public final class AppComponentRegistry extends AppComponent {
    /**
     * Non-final fields are all assigned in initDependencies. Java only lets final fields be
     * assigned in a constructor or initializer, so these cannot be final.
     */
    public SettingSetterFactory logSender;
    public AdRequestHelperFactory adRequestHelper;
    public MapProvider settingsMap;
    public TaskFactory userIdProvider;
    public DependencyProvider appContext;
    public DependencyProvider adUnitLoader;
    public CookieTaskFactory cookieSetter;
    public LoaderTaskFactory sessionTracker;
    public BrowserTaskFactory renderInBrowserSetter;
    public CallbackFactory networkCallbacks;
    public DependencyProvider contentUrlOptOut;
    public LoaderTaskFactory eventDispatcher;
    public BrowserTaskFactory contentVerticalOptOut;
    public BridgeFactory analyticsBridge;
    public ConsentTaskFactory consentConfigSetter;
    public UtilityTaskFactory scheduleProvider;
    public InspectorTaskFactory inspectorGestureSetter;
    public ListenerFactory pingSender;
    public SettingSetterFactory testModeSetter;
    public InspectorTaskFactory topicsApiClient;
    public DependencyProvider privacyConsentApi;
    public TaskFactory requestQueue;
    public TopicsApiExecutor topicsApiExecutor;
    public DependencyProvider topicsObserver;
    public CookieTaskFactory topicsApiSetter;
    public ViewRecorderFactory viewRecorder;
    public SettingHandlerRegistry rendererMap;
    public ConsentStore consentStore;
    public DependencyProvider sdkConfig;
    public DependencyProvider rendererFactory;
    public DependencyProvider adSettingsProvider;
    public LayoutHelperFactory lifecycleListener;
    public InstanceProvider threadChecker;
    public DependencyProvider storageProvider;
    public DependencyProvider networkMonitor;
    public DependencyProvider networkConfig;
    public DependencyProvider cacheKeyProvider;
    public DependencyProvider adSelector;
    public TextRendererFactory textRenderer;
    public TimerTaskFactory timerProvider;
    public DependencyProvider userAgentProvider;
    public ClickHandlerFactory clickHandler;
    public PlatformDispatcher dispatcherFactory;
    public PermissionChecker permissionChecker;
    public DependencyProvider appStateProvider;
    public DependencyProvider impressionTracker;
    public DependencyProvider loggerProvider;
    public DependencyProvider viewabilityTracker;
    public DependencyProvider storageProvider2;
    public LoaderTaskFactory bannerLoader;
    public RenderCoordinator renderCoordinator;
    public EventLoggerFactory eventLogger;
    public ConsentHelper consentHelper;
    public BundleLoader bundleLoader;
    public DependencyProvider localeProvider2;
    public JobScheduler jobScheduler;
    public DependencyProvider settingsProvider;
    public ListenerFactory sessionListener;
    public DependencyProvider appSignalProvider;
    public LoaderFactory pageLoader;
    public DependencyProvider deviceProvider;
    public DependencyProvider sessionStore;
    public DependencyProvider bridgeProvider;
    public DependencyProvider userSettings;
    public DependencyProvider viewProvider;
    public CookieStore cookieStore;
    public SetProvider rendererGroup;
    public WebViewFactory webViewFactory;
    public DependencyProvider scheduleProvider2;
    public UrlResolverFactory urlResolver;
    public DependencyProvider analyticsProvider;
    public ConnectionMonitorFactory connectionMonitor;
    public DependencyProvider layoutProvider;
    public JsBridgeFactory jsBridge;
    public DependencyProvider contextProvider;
    public TrackerRegistryFactory trackerRegistry;
    public FetchServiceFactory fetchService;
    public ClickHandlerFactory statusReporter;
    public DependencyProvider adapterProvider;
    public CookieTaskFactory adapterSetProvider;
    public BidCollector bidCollector;
    public SettingSetterFactory crashReporter;
    public DependencyProvider bannerProvider;
    public TaskFactory userProfileStore;
    public DependencyProvider ratingsProvider;
    public ScriptFactory regionProvider;
    public InspectorTaskFactory appMeasurementNpaSetter;
    public BridgeFactory threadCheckerTask;
    /**
     * Field initializers run before the constructor body, so self already refers to this object
     * when the subcomponent factories pass it on.
     */
    public final AppComponentRegistry self = this;
    /**
     * Final fields are assigned in the constructor body after initDependencies, each before its
     * first read. That is why the statement order below follows the dependency order.
     */
    public final ParentComponent config;
    public final SetProviderBuilder appCore;
    public final DependencyProvider ioDispatcherProvider;
    public final DependencyProvider mainDispatcherProvider;
    public final DependencyProvider backgroundTaskProvider;
    public final AuctionRunner auctionRunner;
    public final DependencyProvider auctionCoordinatorProvider;
    public final DependencyProvider mediationProvider;
    public final DependencyProvider sessionProvider;
    public final DependencyProvider defaultAdapterProvider;
    public final DependencyProvider adapterSelectorProvider;
    public final DependencyProvider nativeRendererProvider;
    public final DependencyProvider fallbackRendererProvider;
    public final DependencyProvider configRendererProvider;
    public final DependencyProvider rendererSetProvider;
    public final DependencyProvider zenRendererProvider;
    public final DependencyProvider webRendererProvider;
    public final DependencyProvider baseRendererProvider;
    public final DependencyProvider rendererSelectorProvider;
    public final DependencyProvider signalsProvider;
    public final DependencyProvider bundleProvider;
    public final DependencyProvider networkRendererProvider;
    public final DependencyProvider networkClientProvider;
    public final DependencyProvider adaptiveRendererProvider;
    public final DependencyProvider appAttributionProvider;
    public final DependencyProvider cacheDataProvider;
    public final DependencyProvider rendererFacadeProvider;
    public final TopicsFactory topicsRegistry;
    public final LinkFactory linkBuilder;
    public final NotificationHandlerFactory visibilityHelper;
    public final ScriptFactory scriptInjector;
    public final FrameFactory frameLoader;
    public final RuntimeInfoFactory jsBridge2;
    public final TokenFactory tokenStore;
    public final DependencyProvider topicsRegistry2;
    public final ImageTaskFactory imageLoader;
    public final LayoutSizeFactory sizeCalculator;
    public final LayoutHelperFactory layoutHelper;
    public final DependencyProvider listenerProvider;
    public final AnimationFactory animationHelper;
    public final PermissionFactory permissionHelper;
    public final UrlFactory urlHelper;
    public final PermissionFactory overlayHelper;
    public final MediaFactory mediaHelper;
    public final StorageHelperFactory storageHelper;
    public final DependencyProvider audienceProvider;
    public final DependencyProvider sdkSessionProvider;
    public final DependencyProvider profileProvider;
    public final DependencyProvider headerProvider;
    public final UtilityTaskFactory pixelTracker;
    public final MediaFactory appStateTracker;
    public final SignalMapperFactory signalMapper;
    public final DependencyProvider testDeviceProvider;
    public final DependencyProvider consentFormProvider;
    public final EventTrackerFactory eventTracker;
    public final SessionCacheFactory sessionCache;
    public final StorageHelperFactory cacheHelper2;
    public final BannerFactory bannerFactory;
    public final LinkFactory placementFactory;
    public final ConnectionMonitorFactory placementProvider;
    public final FrameFactory dialogHelper;
    public final DependencyProvider adapterRegistry;

    /**
     * Order matters: config and appCore are stored first, then initDependencies assigns every
     * non-final field, and only then does the body read them. Moving any statement that reads
     * config, or any use of a non-final field, above these lines would see null.
     */
    public AppComponentRegistry(
            ParentComponent config,
            BundleModule bundleModule,
            SetProviderBuilder appCore,
            UserSettingsModule userSettingsModule,
            ListenerModule listenerModule,
            AdaptiveModule adaptiveModule,
            EventModule eventModule,
            LayoutModule layoutModule,
            PlatformModule platformModule,
            SettingsModule settingsModule,
            ThreadPolicy threadPolicy,
            MetadataSource metadataSource
    ) {
        this.config = config;
        this.appCore = appCore;
        // Every non-final field read further down in this constructor, such as dispatcherFactory,
        // loggerProvider, localeProvider2, appContext and topicsApiExecutor, is assigned inside
        // this call. It therefore has to stay ahead of all other wiring.
        initDependencies(bundleModule, appCore, listenerModule, eventModule, layoutModule, platformModule, settingsModule, threadPolicy);
        ExecutorFactory executor = SharedFactories.EXECUTOR;
        TaskFactory contextTask = new TaskFactory(executor, config.context, 10);
        InstanceProvider metadata = InstanceProvider.ofNullable(metadataSource);
        ListenerFactory metadataListener = new ListenerFactory(metadata, 6);
        BackgroundJobFactory localeJob = new BackgroundJobFactory(localeProvider2, loggerProvider, 10);
        ClockFactory clock = SharedInstances.CLOCK;
        LoaderFactory displayLoader = new LoaderFactory(executor, config.displayProvider, dispatcherFactory, clock, 1);
        QueryFactory inspectorQuery = new QueryFactory(executor, config.inspectorProvider, 4);
        RendererModuleFactory executorModule = new RendererModuleFactory(executor, config.executorProvider, clock, appContext, dispatcherFactory, config.applicationInstance, 1);
        BackgroundJobFactory dispatcherJob = new BackgroundJobFactory(executor, dispatcherFactory, 9);
        EventLoggerFactory appInfoLogger = new EventLoggerFactory(config.context, config.appInfoProvider, config.executorProvider, executor, 1);
        WebTaskFactory webViewTask = new WebTaskFactory(executor, dispatcherFactory, config.webViewProvider, 5);
        ProcessorFactory contextProcessor = new ProcessorFactory(config.context, 11);
        CallbackFactory handlerCallbacks = new CallbackFactory(config.context, executor, dispatcherFactory, config.handler, 1);
        BridgeFactory executorBridge = new BridgeFactory(executor, 1);
        RendererModuleFactory deviceModule = new RendererModuleFactory(config.deviceInfo, config.context, executor, config.executorProvider, topicsApiExecutor, dispatcherFactory, 2);

        // One collection provider followed by 39 single providers.
        SetProviderBuilder setBuilder = new SetProviderBuilder(39, 1);
        // The size arguments must match the calls below: 1 collection provider and 39 single
        // providers. Adding or removing a provider means changing the counts passed to
        // SetProviderBuilder.
        setBuilder.addCollectionProvider(bannerLoader);
        setBuilder.addProvider(eventLogger);
        setBuilder.addProvider(pageLoader);
        setBuilder.addProvider(webViewFactory);
        setBuilder.addProvider(urlResolver);
        setBuilder.addProvider(connectionMonitor);
        setBuilder.addProvider(jsBridge);
        setBuilder.addProvider(trackerRegistry);
        setBuilder.addProvider(statusReporter);
        setBuilder.addProvider(adapterSetProvider);
        setBuilder.addProvider(crashReporter);
        setBuilder.addProvider(userProfileStore);
        setBuilder.addProvider(regionProvider);
        setBuilder.addProvider(threadCheckerTask);
        setBuilder.addProvider(adRequestHelper);
        setBuilder.addProvider(userIdProvider);
        setBuilder.addProvider(sessionTracker);
        setBuilder.addProvider(networkCallbacks);
        // Two entries come straight from config rather than from fields of this registry.
        setBuilder.addProvider(config.globalSettingsProvider);
        setBuilder.addProvider(eventDispatcher);
        setBuilder.addProvider(config.initializerProvider);
        setBuilder.addProvider(analyticsBridge);
        setBuilder.addProvider(scheduleProvider);
        setBuilder.addProvider(pingSender);
        setBuilder.addProvider(topicsApiClient);
        setBuilder.addProvider(requestQueue);
        setBuilder.addProvider(viewRecorder);
        setBuilder.addProvider(contextTask);
        setBuilder.addProvider(metadataListener);
        setBuilder.addProvider(localeJob);
        setBuilder.addProvider(displayLoader);
        setBuilder.addProvider(inspectorQuery);
        setBuilder.addProvider(executorModule);
        setBuilder.addProvider(dispatcherJob);
        setBuilder.addProvider(appInfoLogger);
        setBuilder.addProvider(webViewTask);
        setBuilder.addProvider(contextProcessor);
        setBuilder.addProvider(handlerCallbacks);
        setBuilder.addProvider(executorBridge);
        setBuilder.addProvider(deviceModule);
        // The resulting set is read only by auctionInput in this constructor.
        SetProvider adapterSet = setBuilder.build();

        AuctionInputFactory auctionInput = new AuctionInputFactory(config.context, adapterSet, appStateProvider, config.sdkVersionProvider);
        // This chain has to be built in order. ioDispatcherProvider feeds mainDispatcherProvider,
        // which is the only collection entry of backgroundSet, which feeds backgroundTaskProvider,
        // which auctionRunner takes.
        ioDispatcherProvider = MemoizingProvider.wrap(new IoDispatcherFactory(config.optionsProvider, config.flagsProvider, dispatcherFactory, loggerProvider, 1));
        mainDispatcherProvider = MemoizingProvider.wrap(new ProcessorFactory(ioDispatcherProvider, 1));
        // The individual list is empty, with capacity 0, and the collection list holds exactly one
        // entry.
        List backgroundIndividual = CollectionSupport.newList(0);
        List backgroundCollection = CollectionSupport.newList(1);
        backgroundCollection.add(mainDispatcherProvider);
        SetProvider backgroundSet = new SetProvider(backgroundIndividual, backgroundCollection);
        backgroundTaskProvider = MemoizingProvider.wrap(new ProcessorFactory(backgroundSet, 6));
        // auctionRunner is one shared instance. It is handed both to auctionModule here and to the
        // renderer facade further down.
        auctionRunner = new AuctionRunner(ratingsProvider, config.handler, permissionChecker, consentHelper, impressionTracker, viewabilityTracker, config.deviceInfo, localeProvider2, auctionInput, dispatcherFactory, backgroundTaskProvider);
        DeviceInfoFactory deviceInfo = config.deviceInfo;
        AuctionModuleFactory auctionModule = new AuctionModuleFactory(config.context, auctionRunner, adapterProvider, bidCollector, deviceInfo);
        // auctionCoordinatorProvider is read by mediationProvider and testDeviceProvider, so it
        // must be assigned before both.
        auctionCoordinatorProvider = MemoizingProvider.wrap(new UpdateHandlerFactory(auctionModule, deviceInfo, 7));
        mediationProvider = MemoizingProvider.wrap(new SchedulerFactory(auctionCoordinatorProvider, executor, 4));
        // The list sizes match the adds below: 5 individual entries and 2 collection entries. Adds
        // to the two lists are interleaved, but each list keeps its own insertion order.
        List sessionIndividual = CollectionSupport.newList(5);
        List sessionCollection = CollectionSupport.newList(2);
        sessionIndividual.add(lifecycleListener);
        sessionIndividual.add(networkMonitor);
        sessionIndividual.add(adSelector);
        sessionCollection.add(textRenderer);
        sessionCollection.add(timerProvider);
        sessionIndividual.add(clickHandler);
        sessionIndividual.add(mediationProvider);
        SetProvider sessionSet = new SetProvider(sessionIndividual, sessionCollection);
        // sessionProvider is what session() returns. It is assigned here, before selfInstance is
        // created.
        sessionProvider = MemoizingProvider.wrap(new LayoutHelperFactory(layoutModule, sessionSet, 2));
        PlatformInfoFactory platformInfo = new PlatformInfoFactory(platformModule);
        // defaultAdapterProvider must exist before adapterSelectorProvider, which takes it.
        defaultAdapterProvider = MemoizingProvider.wrap(AdFactories.DEFAULT_ADAPTER_FACTORY);
        adapterSelectorProvider = MemoizingProvider.wrap(new AdapterSelectorFactory(rendererFactory, config.handler, cookieStore, config.telemetryProvider, appContext, platformInfo, defaultAdapterProvider, config.optionsProvider, config.orientationProvider, 1));

        // Renderer maps keyed by renderer name.
        CoreModuleAdapter coreAdapter = new CoreModuleAdapter(appCore);
        PlatformViewFactory platformView = new PlatformViewFactory(platformModule);
        LayoutMetricsFactory layoutMetrics = new LayoutMetricsFactory(layoutModule);
        // The keys below are plain strings. A misspelled or renamed key is not caught at compile
        // time and only changes which name the entry is stored under.
        RendererModuleFactory recursiveRenderer = new RendererModuleFactory(config.applicationInstance, coreAdapter, platformView, layoutMetrics, rendererFactory, sdkConfig, 0);
        // The builder size matches the number of put calls: 1 here, 2 for third-party, 1 for
        // first-party.
        MapProviderBuilder recursiveBuilder = new MapProviderBuilder(1);
        recursiveBuilder.put("RecursiveRendererNative", recursiveRenderer);
        MapProvider recursiveRenderers = recursiveBuilder.build();
        // This wraps the registry while it is still being built. Fields assigned later in this
        // constructor, such as rendererFacadeProvider and adapterRegistry, are still null here, so
        // anything holding selfInstance must not read them before construction ends.
        InstanceProvider selfInstance = InstanceProvider.of(this);
        TextRendererFactory thirdPartyText = new TextRendererFactory(appContext, selfInstance, config.memoryProvider, 4);
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(ratingsProvider, config.experimentsProvider, config.networkStateProvider, thirdPartyText);
        RtbConfigFactory rtbConfig = new RtbConfigFactory(topicsObserver, config.queueProvider);
        LifecycleGroupFactory rtbLifecycle = new LifecycleGroupFactory(appContext, selfInstance, config.handler, 3);
        ThirdPartyRendererFactory rtbRenderer = new ThirdPartyRendererFactory(ratingsProvider, config.experimentsProvider, rtbConfig, rtbLifecycle);
        MapProviderBuilder thirdPartyBuilder = new MapProviderBuilder(2);
        thirdPartyBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        thirdPartyBuilder.put("RtbRendererNative", rtbRenderer);
        MapProvider thirdPartyRenderers = thirdPartyBuilder.build();
        // nativeRendererProvider must be assigned before fallbackRendererProvider, which takes it.
        nativeRendererProvider = LazySingleProvider.wrap(new ProcessorFactory(config.context, 0));
        fallbackRendererProvider = LazySingleProvider.wrap(new TopicsFactory(nativeRendererProvider, config.optionsProvider, executor, 2));
        configRendererProvider = MemoizingProvider.wrap(new LoaderFactory(config.context, config.executorProvider, config.metrics, appStateProvider, 0));
        ProcessorFactory webSettingsProcessor = new ProcessorFactory(config.webSettings, 2);
        // rendererSetProvider depends on configRendererProvider above. In turn,
        // webRendererProvider and firstPartyConfig depend on it, together with
        // zenRendererProvider.
        rendererSetProvider = MemoizingProvider.wrap(new ViewRecorderFactory(SharedFactories.RENDERER_SETTINGS, appContext, config.orientationProvider, configRendererProvider, config.handler, config.preferences, settingsProvider, webSettingsProcessor, config.trackingProvider, 1));
        zenRendererProvider = MemoizingProvider.wrap(RenderingFactories.RENDERER_STATE_FACTORY);
        webRendererProvider = MemoizingProvider.wrap(new ViewRecorderFactory(dispatcherFactory, config.memoryProvider, rendererSetProvider, appContext, config.sdkVersionProvider, config.localeProvider, config.requestProvider, config.quotaProvider, zenRendererProvider, 0));
        // One config instance is shared by both the loader and the factory built from it.
        FirstPartyRendererConfig firstPartyConfig = new FirstPartyRendererConfig(appContext, fallbackRendererProvider, config.orientationProvider, config.handler, config.preferences, settingsProvider, dispatcherFactory, webRendererProvider, rendererSetProvider, config.executorProvider, config.sdkVersionProvider, config.localeProvider, config.requestProvider, config.quotaProvider, zenRendererProvider, config.trackingProvider);
        FirstPartyRendererLoader firstPartyLoader = new FirstPartyRendererLoader(firstPartyConfig);
        FirstPartyRendererFactory firstPartyFactory = new FirstPartyRendererFactory(firstPartyConfig, firstPartyLoader);
        HostedRendererFactory firstPartyRenderer = new HostedRendererFactory(selfInstance, executor, firstPartyFactory, config.versionProvider, zenRendererProvider, 2);
        MapProviderBuilder firstPartyBuilder = new MapProviderBuilder(1);
        firstPartyBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        MapProvider firstPartyRenderers = firstPartyBuilder.build();
        // baseRendererProvider is the only renderer here that is not placed in a keyed map. It is
        // passed to the selector alongside the three maps.
        baseRendererProvider = MemoizingProvider.wrap(new BaseRendererFactory(config.applicationInstance, platformView, layoutMetrics, coreAdapter, config.webSettings, rendererFactory));
        // The same rendererSelectorProvider feeds both rendererLookup and rendererCoordinator.
        rendererSelectorProvider = MemoizingProvider.wrap(new RendererSelectorFactory(recursiveRenderers, thirdPartyRenderers, firstPartyRenderers, baseRendererProvider, jobScheduler, 1));
        RendererLookupFactory rendererLookup = new RendererLookupFactory(config.executorProvider, rendererSelectorProvider, rendererFactory, adapterSelectorProvider);
        RendererCoordinatorFactory rendererCoordinator = new RendererCoordinatorFactory(config.context, ratingsProvider, rendererFactory, sessionProvider, adapterSelectorProvider, config.requestProvider, rendererSelectorProvider, config.executorProvider, sdkConfig, appStateProvider, rendererLookup);

        SignalFetchFactory userSignalFetch = new SignalFetchFactory(userSettingsModule, userSettings, 1);
        signalsProvider = MemoizingProvider.wrap(new InitEventFactory(storageProvider, executor, 3));
        // Sized for 2 individual entries and no collection entries. Both providers are added to
        // the individual list.
        List signalIndividual = CollectionSupport.newList(2);
        List signalCollection = CollectionSupport.newList(0);
        signalIndividual.add(userSignalFetch);
        signalIndividual.add(signalsProvider);
        SetProvider signalSet = new SetProvider(signalIndividual, signalCollection);
        bundleProvider = MemoizingProvider.wrap(new SettingSetterFactory(signalSet, 6));
        // A provider built from null. It fills the matching constructor slot of
        // RendererFacadeFactory below.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);

        ContextNetworkFactory contextNetwork = new ContextNetworkFactory(config.context);
        CacheClientFactory cacheClient = new CacheClientFactory(config.cache);
        DispatchFactory defaultDispatch = ComponentDefaults.dispatchFactory;
        NetworkSettingsFactory networkSettings = NetworkDefaults.NETWORK_SETTINGS;
        HttpClientFactory httpClient = new HttpClientFactory(config.context, config.timer, cacheClient, config.storageQuotaProvider, config.appIdProvider);
        ConnectionFactory connection = new ConnectionFactory(contextNetwork, httpClient, config.appIdProvider, config.context, config.handler);
        RequestWrapperFactory requestWrapper = new RequestWrapperFactory(appContext);
        RetryPolicyFactory retryPolicy = new RetryPolicyFactory(requestWrapper, httpClient);
        NetworkRendererFactory networkRenderer = new NetworkRendererFactory(config.context, dispatcherFactory, retryPolicy, executor, config.executorProvider, adapterProvider, appStateProvider, 0);
        // Unlike the renderer maps above, this map uses ProviderMapBuilder, which takes no size,
        // and yields a ProviderMap for SignalTransport.
        ProviderMapBuilder networkBuilder = new ProviderMapBuilder();
        networkBuilder.put("Network", networkRenderer);
        ProviderMap networkRenderers = networkBuilder.build();
        RequestFilterFactory userRequestFilter = new RequestFilterFactory(userSettingsModule, userSettings, 1);
        networkRendererProvider = MemoizingProvider.wrap(new LoaderTaskFactory(storageProvider, executor, 3));
        networkClientProvider = MemoizingProvider.wrap(new NetworkClientFactory(config.context, dispatcherFactory, config.handler, config.deviceInfo, config.bidProvider, config.appIdProvider, 0));
        adaptiveRendererProvider = MemoizingProvider.wrap(new NotificationHandlerFactory(adaptiveModule, networkClientProvider, 1));
        appAttributionProvider = MemoizingProvider.wrap(new UtilityTaskFactory(networkConfig, executor, cacheKeyProvider, 2));
        UserFlowFactory userFlow = new UserFlowFactory(eventModule, contextProvider, 1);
        LayoutSizeFactory layoutSize = new LayoutSizeFactory(layoutModule, 1);
        UpdateHandlerFactory userAgentUpdate = new UpdateHandlerFactory(userAgentProvider, executor, 6);
        ResourceFactory resources = new ResourceFactory(config.context, config.configProvider);
        cacheDataProvider = MemoizingProvider.wrap(new TaskFactory(resources, executor, 5));
        // The sizes match the adds below: 6 individual entries and 2 collection entries. userFlow
        // and layoutSize go to the collection list, and the rest go to the individual list.
        List networkIndividual = CollectionSupport.newList(6);
        List networkCollection = CollectionSupport.newList(2);
        networkIndividual.add(userRequestFilter);
        networkIndividual.add(networkRendererProvider);
        networkIndividual.add(adaptiveRendererProvider);
        networkIndividual.add(appAttributionProvider);
        networkCollection.add(userFlow);
        networkCollection.add(layoutSize);
        networkIndividual.add(userAgentUpdate);
        networkIndividual.add(cacheDataProvider);
        SetProvider networkSet = new SetProvider(networkIndividual, networkCollection);
        // One collector is shared by signalTransport and reporting, so both see the same network
        // set.
        SignalCollector signalCollector = new SignalCollector(networkSet);
        SignalTransport signalTransport = new SignalTransport(networkRenderers, signalCollector);
        WebStorageFactory webStorage = new WebStorageFactory(config.context, config.executorProvider);
        LocalStorageFactory localStorage = new LocalStorageFactory(webStorage);
        OfflineStoreFactory offlineStore = new OfflineStoreFactory(localStorage, ratingsProvider);
        UploadFactory upload = new UploadFactory(config.context, config.executorProvider);
        // Unlike networkRenderer above, this one is built from config.identifier and
        // config.signature and is used only by gateway.
        NetworkRendererFactory signedRenderer = new NetworkRendererFactory(config.context, config.identifier, config.signature, networkSettings, cacheClient, executor, defaultDispatch, 1);
        GatewayFactory gateway = new GatewayFactory(upload, signedRenderer);
        ReportingFactory reporting = new ReportingFactory(signalCollector, gateway, ratingsProvider, dispatcherFactory, config.handler, config.appIdProvider, appStateProvider, config.context);
        // This must come last among the renderer wiring, because it reads auctionRunner,
        // rendererCoordinator, bundleProvider, signalTransport, offlineStore and reporting, all
        // assigned above. Until this line runs, rendererFacade() would fail with a
        // NullPointerException.
        rendererFacadeProvider = MemoizingProvider.wrap(new RendererFacadeFactory(renderCoordinator, dispatcherFactory, ratingsProvider, rendererMap, rendererCoordinator, bundleProvider, emptyInstance, connection, auctionRunner, signalTransport, sdkConfig, offlineStore, reporting));

        topicsRegistry = new TopicsFactory(eventModule, contextProvider);
        linkBuilder = new LinkFactory(layoutModule, 0);
        visibilityHelper = new NotificationHandlerFactory(userSettingsModule, userSettings, 0);
        scriptInjector = new ScriptFactory(eventModule, contextProvider);
        frameLoader = new FrameFactory(layoutModule, 0);
        jsBridge2 = new RuntimeInfoFactory(platformModule);
        tokenStore = new TokenFactory(userSettingsModule, userSettings, 0);
        topicsRegistry2 = MemoizingProvider.wrap(new ConnectionMonitorFactory(storageProvider, executor, 4));
        imageLoader = new ImageTaskFactory(eventModule, contextProvider);
        sizeCalculator = new LayoutSizeFactory(layoutModule, 0);
        layoutHelper = new LayoutHelperFactory(userSettingsModule, userSettings, 1);
        listenerProvider = MemoizingProvider.wrap(new ClickHandlerFactory(storageProvider, executor, 8));
        animationHelper = new AnimationFactory(eventModule, contextProvider, executor, 1);
        permissionHelper = new PermissionFactory(layoutModule, 0);
        urlHelper = new UrlFactory(layoutModule, 1);
        overlayHelper = new PermissionFactory(layoutModule, 1);
        mediaHelper = new MediaFactory(layoutModule, 1);
        storageHelper = new StorageHelperFactory(layoutModule, 1);
        audienceProvider = MemoizingProvider.wrap(new AudienceFactory(userSettingsModule, userSettings, 0));
        // sdkSessionProvider reuses ioDispatcherProvider, so it must stay after its assignment
        // near the start of the constructor.
        sdkSessionProvider = MemoizingProvider.wrap(new SettingSetterFactory(ioDispatcherProvider, 4));
        profileProvider = MemoizingProvider.wrap(new QueryFactory(storageProvider, executor, 2));
        headerProvider = MemoizingProvider.wrap(new LifecycleGroupFactory(networkConfig, executor, cacheKeyProvider, 2));
        pixelTracker = new UtilityTaskFactory(eventModule, contextProvider);
        appStateTracker = new MediaFactory(layoutModule, 0);
        signalMapper = new SignalMapperFactory(layoutModule, 0);
        testDeviceProvider = MemoizingProvider.wrap(new BackgroundJobFactory(auctionCoordinatorProvider, executor, 7));
        LifecycleGroupFactory eventLifecycle = new LifecycleGroupFactory(eventModule, contextProvider);
        TimerTaskFactory layoutTimer = new TimerTaskFactory(layoutModule, 1);
        // The individual list is empty. Both entries go to the collection list, sized 2.
        List consentIndividual = CollectionSupport.newList(0);
        List consentCollection = CollectionSupport.newList(2);
        consentCollection.add(eventLifecycle);
        consentCollection.add(layoutTimer);
        SetProvider consentSet = new SetProvider(consentIndividual, consentCollection);
        consentFormProvider = MemoizingProvider.wrap(new ConsentTaskFactory(consentSet, 3));
        eventTracker = new EventTrackerFactory(layoutModule, 0);
        sessionCache = new SessionCacheFactory();
        cacheHelper2 = new StorageHelperFactory(layoutModule, 0);
        bannerFactory = new BannerFactory(layoutModule);
        placementFactory = new LinkFactory(layoutModule, 1);
        placementProvider = new ConnectionMonitorFactory(userAgentProvider, executor, 6);
        dialogHelper = new FrameFactory(layoutModule, 1);
        SignalMapperFactory layoutSignalMapper = new SignalMapperFactory(layoutModule, 1);
        // The individual list is empty, and layoutSignalMapper is the single collection entry.
        List adapterIndividual = CollectionSupport.newList(0);
        List adapterCollection = CollectionSupport.newList(1);
        adapterCollection.add(layoutSignalMapper);
        SetProvider adapterRegistrySet = new SetProvider(adapterIndividual, adapterCollection);
        adapterRegistry = MemoizingProvider.wrap(new CookieTaskFactory(adapterRegistrySet, 2));
    }

    @Override
    public final RendererFacade rendererFacade() {
        return (RendererFacade) rendererFacadeProvider.get();
    }

    @Override
    public final AdSession session() {
        return (AdSession) sessionProvider.get();
    }

    @Override
    public final PrimarySubcomponent newPrimarySubcomponent(AdRequestContext requestContext, SessionState sessionState, PrimaryModule primaryModule) {
        return new PrimarySubcomponent(config, self, requestContext, sessionState, primaryModule);
    }

    @Override
    public final SecondarySubcomponent newSecondarySubcomponent(AdRequestContext requestContext, SessionState sessionState, SecondaryModule secondaryModule) {
        return new SecondarySubcomponent(config, self, requestContext, sessionState, secondaryModule);
    }

    /**
     * Assigns every non-final field. It reads config, so it only works after config has been
     * stored. Statements inside follow dependency order, so each field is assigned before the
     * first line that reads it.
     */
    public final void initDependencies(
            BundleModule bundleModule,
            SetProviderBuilder appCore,
            ListenerModule listenerModule,
            EventModule eventModule,
            LayoutModule layoutModule,
            PlatformModule platformModule,
            SettingsModule settingsModule,
            ThreadPolicy threadPolicy
    ) {
        // Assigned first because loggerProvider, storageProvider2, renderCoordinator and many
        // later factories take it.
        dispatcherFactory = new PlatformDispatcher(platformModule);
        appStateProvider = MemoizingProvider.wrap(new BrowserTaskFactory(config.appIdProvider, 6));
        loggerProvider = MemoizingProvider.wrap(new LoggerFactory(dispatcherFactory, 4));
        ClockFactory clock = SharedInstances.CLOCK;
        // storageProvider2 must be assigned before renderCoordinator, viewProvider, networkConfig
        // and webViewFactory read it.
        storageProvider2 = MemoizingProvider.wrap(new HostedRendererFactory(config.uiProvider, config.buildInfo, dispatcherFactory, loggerProvider, clock, 1));
        ExecutorFactory executor = SharedFactories.EXECUTOR;
        renderCoordinator = new RenderCoordinator(config.applicationInstance, config.context, config.handler, dispatcherFactory, clock, appStateProvider, storageProvider2);
        consentHelper = new ConsentHelper(config.context);
        localeProvider2 = MemoizingProvider.wrap(LocaleFactories.LOCALE_FACTORY);
        // This depends on consentHelper and localeProvider2, so those two must stay above it.
        settingsProvider = MemoizingProvider.wrap(new SettingsLoaderFactory(config.context, consentHelper, config.handler, SignalFactories.SETTINGS_FACTORY, localeProvider2, 0));
        appSignalProvider = MemoizingProvider.wrap(AppSignalFactories.APP_SIGNAL_FACTORY);
        deviceProvider = MemoizingProvider.wrap(ComponentDefaults.rendererLookup);
        // Static reads carried over from the generated wiring; the values are unused.
        int mapMarker = MapProvider.MARKER;
        // The two entries are keyed by PipelineStage constants rather than by strings.
        MapProviderBuilder stageBuilder = new MapProviderBuilder(2);
        stageBuilder.put(PipelineStage.SIGNALS, appSignalProvider);
        stageBuilder.put(PipelineStage.RENDERER, deviceProvider);
        MapProvider stageProviders = stageBuilder.build();
        PipelineFactory pipeline = new PipelineFactory(settingsProvider, stageProviders);
        bridgeProvider = MemoizingProvider.wrap(new BackgroundJobFactory(executor, pipeline, 3));
        int setMarker = SetProvider.MARKER;
        // Sized for 2 individual entries and no collection entries. Both are shared factories, not
        // fields of this registry.
        List viewIndividual = CollectionSupport.newList(2);
        List viewCollection = CollectionSupport.newList(0);
        viewIndividual.add(AdFactories.LISTENER_FACTORY);
        viewIndividual.add(ListenerModule.DEFAULT_LISTENER);
        SetProvider viewSet = new SetProvider(viewIndividual, viewCollection);
        viewProvider = MemoizingProvider.wrap(new UtilityTaskFactory(storageProvider2, viewSet, config.optionsProvider, 3));
        List groupIndividual = CollectionSupport.newList(1);
        List groupCollection = CollectionSupport.newList(0);
        groupIndividual.add(SignalFactories.SIGNAL_FACTORY);
        // Kept as a field. It holds a single individual entry and an empty collection list.
        rendererGroup = new SetProvider(groupIndividual, groupCollection);
        scheduleProvider2 = MemoizingProvider.wrap(new ListenerFactory(localeProvider2, 4));
        analyticsProvider = MemoizingProvider.wrap(new AnalyticsFactory(rendererGroup, scheduleProvider2, 5));
        layoutProvider = MemoizingProvider.wrap(new ImageTaskFactory(viewProvider, executor, analyticsProvider, 2));
        contextProvider = MemoizingProvider.wrap(new BackgroundJobFactory(config.consentProvider, config.applicationInstance, 4));
        fetchService = new FetchServiceFactory(eventModule, contextProvider, 1);
        adapterProvider = MemoizingProvider.wrap(SharedFactories.ADAPTER_FACTORY);
        BidContextFactory bidContext = new BidContextFactory(config.context);
        bidCollector = new BidCollector(bidContext, config.networkProvider);
        BidSourceFactory bidSource = new BidSourceFactory(bidCollector, config.deviceInfo);
        BidRequestFactory bidRequest = new BidRequestFactory(adapterProvider, bidSource);
        bannerProvider = MemoizingProvider.wrap(new TaskFactory(bidRequest, executor, 6));
        // The sizes match the adds: 2 individual entries (layoutProvider, bannerProvider) and 2
        // collection entries (bridgeProvider, fetchService). All four must be assigned before this
        // set is built.
        List signalIndividual = CollectionSupport.newList(2);
        List signalCollection = CollectionSupport.newList(2);
        signalCollection.add(bridgeProvider);
        signalIndividual.add(layoutProvider);
        signalCollection.add(fetchService);
        signalIndividual.add(bannerProvider);
        SetProvider signalSet = new SetProvider(signalIndividual, signalCollection);
        SignalSetFactory signalSetFactory = new SignalSetFactory(signalSet);
        // ratingsProvider is read later by viewabilityTracker in this method and by several
        // constructor factories. It therefore has to be assigned here, before them.
        ratingsProvider = MemoizingProvider.wrap(new ImageTaskFactory(executor, config.executorProvider, signalSetFactory, 3));
        appMeasurementNpaSetter = new InspectorTaskFactory(config.measurement, 1);
        logSender = new SettingSetterFactory(config.inspectorProvider, 1);
        // These 2 string-keyed entries are combined with the 9 handlers below into rendererMap. A
        // key typo is not caught at compile time.
        MapProviderBuilder settingsBuilder = new MapProviderBuilder(2);
        settingsBuilder.put("setAppMeasurementNPA", appMeasurementNpaSetter);
        settingsBuilder.put("setInspectorServerData", logSender);
        settingsMap = settingsBuilder.build();
        // appContext is first needed by cookieSetter just below, and later by permissionChecker,
        // impressionTracker and many others. None of them may move above this line.
        appContext = MemoizingProvider.wrap(new SignalFetchFactory(platformModule, config.context, 2));
        cookieSetter = new CookieTaskFactory(appContext, 1);
        renderInBrowserSetter = new BrowserTaskFactory(config.javascriptProvider, 1);
        contentUrlOptOut = MemoizingProvider.wrap(new ConsentTaskFactory(config.deviceInfo, 0));
        contentVerticalOptOut = new BrowserTaskFactory(config.deviceInfo, 0);
        consentConfigSetter = new ConsentTaskFactory(config.context, 1);
        inspectorGestureSetter = new InspectorTaskFactory(config.inspectorProvider, 0);
        testModeSetter = new SettingSetterFactory(config.inspectorProvider, 2);
        privacyConsentApi = LazySingleProvider.wrap(CollectionSupport.PRIVACY_CONSENT_FACTORY);
        topicsApiExecutor = new TopicsApiExecutor(config.context);
        topicsApiSetter = new CookieTaskFactory(topicsApiExecutor, 0);
        // The size 9 matches the nine put calls below. Changing the entries means changing the
        // size.
        MapProviderBuilder settingHandlers = new MapProviderBuilder(9);
        settingHandlers.put("setCookie", cookieSetter);
        settingHandlers.put("setRenderInBrowser", renderInBrowserSetter);
        settingHandlers.put("contentUrlOptedOutSetting", contentUrlOptOut);
        settingHandlers.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        settingHandlers.put("setAppMeasurementConsentConfig", consentConfigSetter);
        settingHandlers.put("setInspectorGesture", inspectorGestureSetter);
        settingHandlers.put("setTestMode", testModeSetter);
        settingHandlers.put("setPrivacyPreservingApiConsent", privacyConsentApi);
        settingHandlers.put("invokeGetTopicsApiWithRecordObservation", topicsApiSetter);
        MapProvider settingHandlerMap = settingHandlers.build();
        // rendererMap combines the two-entry settingsMap with the nine setting handlers.
        rendererMap = new SettingHandlerRegistry(settingsMap, settingHandlerMap);
        consentStore = new ConsentStore(config.loggingProvider, config.permissionProvider, config.sdkVersionProvider, config.localeProvider);
        sdkConfig = MemoizingProvider.wrap(new RequestFilterFactory(platformModule, loggerProvider, 2));
        rendererFactory = MemoizingProvider.wrap(new RendererSettingsFactory(settingsModule, config.optionsProvider, consentStore, sdkConfig, config.requestProvider));
        adSettingsProvider = MemoizingProvider.wrap(new BackgroundJobFactory(config.context, config.buildInfo, 11));
        lifecycleListener = new LayoutHelperFactory(listenerModule, adSettingsProvider, 5);
        // threadPolicy may be null here, since ofNullable accepts it. storageProvider and
        // threadCheckerTask both take this wrapper rather than the raw value.
        threadChecker = InstanceProvider.ofNullable(threadPolicy);
        storageProvider = MemoizingProvider.wrap(new InitEventFactory(settingsProvider, threadChecker, 4));
        networkMonitor = MemoizingProvider.wrap(new UpdateHandlerFactory(storageProvider, executor, 3));
        networkConfig = MemoizingProvider.wrap(new UpdateHandlerFactory(storageProvider2, config.uiProvider, 4));
        cacheKeyProvider = MemoizingProvider.wrap(new WebTaskFactory(scheduleProvider2, config.localeProvider, config.buildInfo, 4));
        adSelector = MemoizingProvider.wrap(new WebTaskFactory(networkConfig, executor, cacheKeyProvider, 2));
        textRenderer = new TextRendererFactory(eventModule, contextProvider);
        timerProvider = new TimerTaskFactory(layoutModule, 0);
        userAgentProvider = MemoizingProvider.wrap(new WebTaskFactory(config.inspectorProvider, dispatcherFactory, loggerProvider, 3));
        clickHandler = new ClickHandlerFactory(userAgentProvider, executor, 9);
        // permissionChecker needs appContext and must come before impressionTracker and
        // regionProvider, which take it.
        permissionChecker = new PermissionChecker(appContext);
        impressionTracker = MemoizingProvider.wrap(new ClickHandlerFactory(appContext, permissionChecker, 10));
        // This reads ratingsProvider, assigned earlier in this method, so it must not move above
        // that assignment.
        viewabilityTracker = MemoizingProvider.wrap(new BackgroundJobFactory(ratingsProvider, appContext, 6));
        TimerJobFactory timerJob = new TimerJobFactory(executor, 5);
        bannerLoader = new LoaderTaskFactory(timerJob, config.executorProvider, 5);
        eventLogger = new EventLoggerFactory(executor, dispatcherFactory, impressionTracker, config.deviceInfo, 2);
        bundleLoader = new BundleLoader(bundleModule);
        jobScheduler = new JobScheduler(appCore);
        sessionListener = new ListenerFactory(jobScheduler, 3);
        // clock is the single individual entry and sessionListener is the single collection entry.
        // The resulting set is shared by pageLoader, jsBridge and adapterSetProvider.
        List schedulingIndividual = CollectionSupport.newList(1);
        List schedulingCollection = CollectionSupport.newList(1);
        schedulingCollection.add(sessionListener);
        schedulingIndividual.add(clock);
        SetProvider schedulingSet = new SetProvider(schedulingIndividual, schedulingCollection);
        pageLoader = new LoaderFactory(executor, bundleLoader, appContext, schedulingSet, 2);
        // The order sessionStore, then userSettings, then cookieStore, then webViewFactory follows
        // their dependencies. Each one reads the one before it.
        sessionStore = MemoizingProvider.wrap(new TopicsFactory(config.optionsProvider, config.buildInfo, dispatcherFactory, 1));
        userSettings = MemoizingProvider.wrap(new QueryFactory(config.optionsProvider, sessionStore, 0));
        cookieStore = new CookieStore(userSettings);
        webViewFactory = new WebViewFactory(config.context, cookieStore, config.telemetryProvider, userSettings, adSettingsProvider, dispatcherFactory, storageProvider2, config.flagsProvider, 1);
        urlResolver = new UrlResolverFactory(config.globalSettingsProvider, dispatcherFactory, config.context, config.appInfoProvider, 2);
        connectionMonitor = new ConnectionMonitorFactory(config.optionsProvider, dispatcherFactory, 8);
        jsBridge = new JsBridgeFactory(executor, config.context, schedulingSet, 2);
        trackerRegistry = new TrackerRegistryFactory(executor, config.queueProvider, config.bidProvider, config.historyProvider, 1);
        statusReporter = new ClickHandlerFactory(appContext, executor, 12);
        adapterSetProvider = new CookieTaskFactory(schedulingSet, 3);
        CrashInfoFactory crashInfo = new CrashInfoFactory(platformModule);
        crashReporter = new SettingSetterFactory(crashInfo, 10);
        userProfileStore = new TaskFactory(config.context, executor, 9);
        regionProvider = new ScriptFactory(permissionChecker, impressionTracker, config.context, 3);
        threadCheckerTask = new BridgeFactory(threadChecker, 3);
        adRequestHelper = new AdRequestHelperFactory(executor, dispatcherFactory, config.handler, config.buildInfo, 1);
        userIdProvider = new TaskFactory(executor, config.context, 8);
        // adUnitLoader must be assigned before sessionTracker, which takes it.
        adUnitLoader = MemoizingProvider.wrap(new AdUnitLoaderFactory(config.orientationProvider, config.context, executor, 1));
        sessionTracker = new LoaderTaskFactory(adUnitLoader, executor, 4);
        networkCallbacks = new CallbackFactory(executor, config.context, config.handler, config.packageInfo, 2);
        eventDispatcher = new LoaderTaskFactory(executor, config.context, 6);
        analyticsBridge = new BridgeFactory(executor, 2);
        scheduleProvider = new UtilityTaskFactory(config.configProvider, executor, config.context, 4);
        pingSender = new ListenerFactory(executor, 8);
        topicsApiClient = new InspectorTaskFactory(config.javascriptProvider, 6);
        requestQueue = new TaskFactory(executor, config.appInfoProvider, 7);
        // topicsObserver must exist before viewRecorder below and before the RTB config built
        // later in the constructor.
        topicsObserver = MemoizingProvider.wrap(new LoggerFactory(config.queueProvider, 5));
        viewRecorder = new ViewRecorderFactory(executor, config.executorProvider, clock, config.sessionIdProvider, appContext, dispatcherFactory, topicsObserver, config.queueProvider, config.waterfallProvider, 2);
    }
}
