/*
 * Builds the object graph for ad loading and rendering in two passes, then hands out a renderer
 * facade, a session and two kinds of per-request subcomponents from it. The constructor stores
 * parent and appCore and calls initDependencies, which fills every mutable field from parent's
 * providers, the modules passed in and shared static factories. The constructor then builds the
 * final fields on top of those. Providers are grouped into SetProvider objects, each with an
 * individual list and a collection list, and into maps keyed by strings or pipeline stages. These
 * feed chains that end in rendererFacadeProvider, which is assigned last among the facade's
 * inputs, while both subcomponent factories pass parent and this registry through.
 */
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
     * Registered in settingsMap under "setInspectorServerData". It is built on
     * parent.inspectorProvider, as testModeSetter and inspectorGestureSetter are.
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
    /**
     * Combines settingsMap (two entries) with the nine-entry handler map, and is passed to the
     * renderer facade factory.
     */
    public SettingHandlerRegistry rendererMap;
    public ConsentStore consentStore;
    public DependencyProvider sdkConfig;
    public DependencyProvider rendererFactory;
    public DependencyProvider adSettingsProvider;
    public LayoutHelperFactory lifecycleListener;
    /**
     * Built from threadPolicy with ofNullable. It feeds storageProvider and threadCheckerTask.
     */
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
    public DependencyProvider hostedRendererProvider;
    public LoaderTaskFactory bannerLoader;
    /**
     * Built in initDependencies and read only once, as the first argument of the renderer facade
     * factory at the end of the constructor.
     */
    public RenderCoordinator renderCoordinator;
    public EventLoggerFactory eventLogger;
    public ConsentHelper consentHelper;
    public BundleLoader bundleLoader;
    public DependencyProvider localeFactoryProvider;
    /**
     * Wraps appCore. sessionListener reads it, and rendererSelectorProvider reads it in the
     * constructor.
     */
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
    /**
     * A one-entry set holding SignalFactories.SIGNAL_FACTORY in its individual list and nothing in
     * its collection list. analyticsProvider is its only reader.
     */
    public SetProvider rendererGroup;
    public WebViewFactory webViewFactory;
    public DependencyProvider localeListenerProvider;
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
    /**
     * Kept as a field rather than a local because two places read it: bidSource in
     * initDependencies and auctionModule in the constructor.
     */
    public BidCollector bidCollector;
    public SettingSetterFactory crashReporter;
    public DependencyProvider bannerProvider;
    public TaskFactory userProfileStore;
    public DependencyProvider ratingsProvider;
    public ScriptFactory regionProvider;
    public InspectorTaskFactory appMeasurementNpaSetter;
    public BridgeFactory threadCheckerTask;
    /**
     * The same reference as this. Both subcomponent factories pass it, so each subcomponent
     * reaches this registry's providers rather than copies.
     */
    public final AppComponentRegistry self = this;
    public final ParentComponent parent;
    /**
     * The field copy is what coreAdapter wraps in the constructor. initDependencies receives the
     * same reference as a parameter and hands it to jobScheduler.
     */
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
    public final RuntimeInfoFactory runtimeInfo;
    public final TokenFactory tokenStore;
    public final DependencyProvider connectionMonitorProvider;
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
    public final StorageHelperFactory cacheHelper;
    public final BannerFactory bannerFactory;
    public final LinkFactory placementFactory;
    public final ConnectionMonitorFactory placementProvider;
    public final FrameFactory dialogHelper;
    public final DependencyProvider adapterRegistry;

    /**
     * Order matters: parent and appCore are stored first, then initDependencies assigns every
     * non-final field, and only then does the body read them. Moving any statement that reads
     * parent, or any use of a non-final field, above these lines would see null.
     */
    public AppComponentRegistry(
            ParentComponent parent,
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
        this.parent = parent;
        // initDependencies reads parent but not this field. It still has to be set before the
        // renderer section below, which wraps it in CoreModuleAdapter.
        this.appCore = appCore;
        // Every non-final field read further down in this constructor, such as dispatcherFactory,
        // loggerProvider, localeFactoryProvider, appContext and topicsApiExecutor, is assigned inside
        // this call. It therefore has to stay ahead of all other wiring.
        initDependencies(bundleModule, appCore, listenerModule, eventModule, layoutModule, platformModule, settingsModule, threadPolicy);
        // Read from the same static field that initDependencies reads into its own local.
        ExecutorFactory executor = SharedFactories.EXECUTOR;
        TaskFactory contextTask = new TaskFactory(executor, parent.context, 10);
        // Uses ofNullable, as threadChecker does, rather than the InstanceProvider.of call used
        // for selfInstance below.
        InstanceProvider metadata = InstanceProvider.ofNullable(metadataSource);
        ListenerFactory metadataListener = new ListenerFactory(metadata, 6);
        // Reads localeFactoryProvider and loggerProvider, both of which initDependencies assigns.
        // If this statement ran before that call, both arguments would be null.
        BackgroundJobFactory localeJob = new BackgroundJobFactory(localeFactoryProvider, loggerProvider, 10);
        ClockFactory clock = SharedInstances.CLOCK;
        LoaderFactory displayLoader = new LoaderFactory(executor, parent.displayProvider, dispatcherFactory, clock, 1);
        QueryFactory inspectorQuery = new QueryFactory(executor, parent.inspectorProvider, 4);
        RendererModuleFactory executorModule = new RendererModuleFactory(executor, parent.executorProvider, clock, appContext, dispatcherFactory, parent.applicationInstance, 1);
        BackgroundJobFactory dispatcherJob = new BackgroundJobFactory(executor, dispatcherFactory, 9);
        EventLoggerFactory appInfoLogger = new EventLoggerFactory(parent.context, parent.appInfoProvider, parent.executorProvider, executor, 1);
        WebTaskFactory webViewTask = new WebTaskFactory(executor, dispatcherFactory, parent.webViewProvider, 5);
        ProcessorFactory contextProcessor = new ProcessorFactory(parent.context, 11);
        CallbackFactory handlerCallbacks = new CallbackFactory(parent.context, executor, dispatcherFactory, parent.handler, 1);
        BridgeFactory executorBridge = new BridgeFactory(executor, 1);
        // Reads topicsApiExecutor, which initDependencies keeps as a field for this use only.
        RendererModuleFactory deviceModule = new RendererModuleFactory(parent.deviceInfo, parent.context, executor, parent.executorProvider, topicsApiExecutor, dispatcherFactory, 2);

        // One collection provider followed by 39 single providers.
        SetProviderBuilder setBuilder = new SetProviderBuilder(39, 1);
        // bannerLoader goes into the single collection slot the builder was sized for. Each
        // following addProvider call fills one of the 39 individual slots.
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
        // Two entries come straight from parent rather than from fields of this registry.
        setBuilder.addProvider(parent.globalSettingsProvider);
        setBuilder.addProvider(eventDispatcher);
        setBuilder.addProvider(parent.initializerProvider);
        setBuilder.addProvider(analyticsBridge);
        setBuilder.addProvider(scheduleProvider);
        setBuilder.addProvider(pingSender);
        setBuilder.addProvider(topicsApiClient);
        setBuilder.addProvider(requestQueue);
        setBuilder.addProvider(viewRecorder);
        // This entry and the ones after it are locals built above, not fields. This set is their
        // only consumer.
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
        // The finished set's only reader is auctionInput on the next statement. It reaches the
        // rest of the graph only through auctionRunner.
        SetProvider adapterSet = setBuilder.build();

        AuctionInputFactory auctionInput = new AuctionInputFactory(parent.context, adapterSet, appStateProvider, parent.sdkVersionProvider);
        // ioDispatcherProvider heads a chain: mainDispatcherProvider wraps it, backgroundSet holds
        // that in its collection list, backgroundTaskProvider wraps the set, and auctionRunner
        // takes the result. sdkSessionProvider also reads ioDispatcherProvider further down.
        ioDispatcherProvider = MemoizingProvider.wrap(new IoDispatcherFactory(parent.optionsProvider, parent.flagsProvider, dispatcherFactory, loggerProvider, 1));
        mainDispatcherProvider = MemoizingProvider.wrap(new ProcessorFactory(ioDispatcherProvider, 1));
        // The list sizes passed to newList match the add calls that follow: zero individual
        // entries and one collection entry, mainDispatcherProvider.
        List backgroundIndividual = CollectionSupport.newList(0);
        List backgroundCollection = CollectionSupport.newList(1);
        backgroundCollection.add(mainDispatcherProvider);
        SetProvider backgroundSet = new SetProvider(backgroundIndividual, backgroundCollection);
        backgroundTaskProvider = MemoizingProvider.wrap(new ProcessorFactory(backgroundSet, 6));
        // Stored as a final field. The facade factory reads it directly and also reaches it
        // through auctionModule, auctionCoordinatorProvider, mediationProvider and
        // sessionProvider.
        auctionRunner = new AuctionRunner(ratingsProvider, parent.handler, permissionChecker, consentHelper, impressionTracker, viewabilityTracker, parent.deviceInfo, localeFactoryProvider, auctionInput, dispatcherFactory, backgroundTaskProvider);
        // One local reference is passed to both auctionModule and the update handler, so the two
        // share one device info source.
        DeviceInfoFactory deviceInfo = parent.deviceInfo;
        AuctionModuleFactory auctionModule = new AuctionModuleFactory(parent.context, auctionRunner, adapterProvider, bidCollector, deviceInfo);
        // Besides mediationProvider, testDeviceProvider further down wraps this provider.
        auctionCoordinatorProvider = MemoizingProvider.wrap(new UpdateHandlerFactory(auctionModule, deviceInfo, 7));
        mediationProvider = MemoizingProvider.wrap(new SchedulerFactory(auctionCoordinatorProvider, executor, 4));
        // The adds alternate between the lists, but each list keeps its own order. Individual ends
        // as lifecycleListener, networkMonitor, adSelector, clickHandler, mediationProvider (five,
        // matching newList(5)), and collection ends as textRenderer, timerProvider (two).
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
        // Backs session() and is also an input of rendererCoordinator. Any change to sessionSet
        // reaches both.
        sessionProvider = MemoizingProvider.wrap(new LayoutHelperFactory(layoutModule, sessionSet, 2));
        PlatformInfoFactory platformInfo = new PlatformInfoFactory(platformModule);
        // Only adapterSelectorProvider reads this provider.
        defaultAdapterProvider = MemoizingProvider.wrap(AdFactories.DEFAULT_ADAPTER_FACTORY);
        // Reads rendererFactory, cookieStore and appContext from initDependencies, plus
        // platformInfo and defaultAdapterProvider built just above.
        adapterSelectorProvider = MemoizingProvider.wrap(new AdapterSelectorFactory(rendererFactory, parent.handler, cookieStore, parent.telemetryProvider, appContext, platformInfo, defaultAdapterProvider, parent.optionsProvider, parent.orientationProvider, 1));

        // Renderer maps keyed by renderer name.
        CoreModuleAdapter coreAdapter = new CoreModuleAdapter(appCore);
        PlatformViewFactory platformView = new PlatformViewFactory(platformModule);
        LayoutMetricsFactory layoutMetrics = new LayoutMetricsFactory(layoutModule);
        RendererModuleFactory recursiveRenderer = new RendererModuleFactory(parent.applicationInstance, coreAdapter, platformView, layoutMetrics, rendererFactory, sdkConfig, 0);
        // Sized for one entry. Across the three renderer maps, four names are registered:
        // "RecursiveRendererNative", "ThirdPartyRenderer", "RtbRendererNative" and
        // "FirstPartyRenderer".
        MapProviderBuilder recursiveBuilder = new MapProviderBuilder(1);
        recursiveBuilder.put("RecursiveRendererNative", recursiveRenderer);
        MapProvider recursiveRenderers = recursiveBuilder.build();
        // Hands this registry to thirdPartyText, rtbLifecycle and firstPartyRenderer before the
        // constructor returns. Final fields assigned below this line, such as
        // rendererFacadeProvider, are still null if those objects read them during construction.
        InstanceProvider selfInstance = InstanceProvider.of(this);
        TextRendererFactory thirdPartyText = new TextRendererFactory(appContext, selfInstance, parent.memoryProvider, 4);
        // The two third-party renderers share ratingsProvider and parent.experimentsProvider. They
        // differ only in their last two arguments: network state with a text renderer, or an RTB
        // config with a lifecycle group.
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(ratingsProvider, parent.experimentsProvider, parent.networkStateProvider, thirdPartyText);
        RtbConfigFactory rtbConfig = new RtbConfigFactory(topicsObserver, parent.queueProvider);
        LifecycleGroupFactory rtbLifecycle = new LifecycleGroupFactory(appContext, selfInstance, parent.handler, 3);
        ThirdPartyRendererFactory rtbRenderer = new ThirdPartyRendererFactory(ratingsProvider, parent.experimentsProvider, rtbConfig, rtbLifecycle);
        MapProviderBuilder thirdPartyBuilder = new MapProviderBuilder(2);
        thirdPartyBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        thirdPartyBuilder.put("RtbRendererNative", rtbRenderer);
        MapProvider thirdPartyRenderers = thirdPartyBuilder.build();
        // This and fallbackRendererProvider go through LazySingleProvider rather than the
        // MemoizingProvider used elsewhere. fallbackRendererProvider reads this one, so this
        // assignment must come first.
        nativeRendererProvider = LazySingleProvider.wrap(new ProcessorFactory(parent.context, 0));
        fallbackRendererProvider = LazySingleProvider.wrap(new TopicsFactory(nativeRendererProvider, parent.optionsProvider, executor, 2));
        // configRendererProvider is read by rendererSetProvider, and rendererSetProvider is read
        // by webRendererProvider. These three assignments must keep this order.
        configRendererProvider = MemoizingProvider.wrap(new LoaderFactory(parent.context, parent.executorProvider, parent.metrics, appStateProvider, 0));
        ProcessorFactory webSettingsProcessor = new ProcessorFactory(parent.webSettings, 2);
        rendererSetProvider = MemoizingProvider.wrap(new ViewRecorderFactory(SharedFactories.RENDERER_SETTINGS, appContext, parent.orientationProvider, configRendererProvider, parent.handler, parent.preferences, settingsProvider, webSettingsProcessor, parent.trackingProvider, 1));
        // zenRendererProvider is passed to webRendererProvider, firstPartyConfig and
        // firstPartyRenderer, so it must be assigned before all three.
        zenRendererProvider = MemoizingProvider.wrap(RenderingFactories.RENDERER_STATE_FACTORY);
        webRendererProvider = MemoizingProvider.wrap(new ViewRecorderFactory(dispatcherFactory, parent.memoryProvider, rendererSetProvider, appContext, parent.sdkVersionProvider, parent.localeProvider, parent.requestProvider, parent.quotaProvider, zenRendererProvider, 0));
        // Collects the fallback, web and settings renderer providers with parent's locale, request
        // and quota providers. One config object is shared by firstPartyLoader and
        // firstPartyFactory.
        FirstPartyRendererConfig firstPartyConfig = new FirstPartyRendererConfig(appContext, fallbackRendererProvider, parent.orientationProvider, parent.handler, parent.preferences, settingsProvider, dispatcherFactory, webRendererProvider, rendererSetProvider, parent.executorProvider, parent.sdkVersionProvider, parent.localeProvider, parent.requestProvider, parent.quotaProvider, zenRendererProvider, parent.trackingProvider);
        FirstPartyRendererLoader firstPartyLoader = new FirstPartyRendererLoader(firstPartyConfig);
        FirstPartyRendererFactory firstPartyFactory = new FirstPartyRendererFactory(firstPartyConfig, firstPartyLoader);
        // firstPartyRenderer receives the registry itself through selfInstance as well as the
        // first-party factory.
        HostedRendererFactory firstPartyRenderer = new HostedRendererFactory(selfInstance, executor, firstPartyFactory, parent.versionProvider, zenRendererProvider, 2);
        MapProviderBuilder firstPartyBuilder = new MapProviderBuilder(1);
        firstPartyBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        MapProvider firstPartyRenderers = firstPartyBuilder.build();
        // Built from the same parent.applicationInstance, platformView, layoutMetrics, coreAdapter
        // and rendererFactory as recursiveRenderer. The recursive renderer additionally takes
        // sdkConfig; this one takes parent.webSettings instead.
        baseRendererProvider = MemoizingProvider.wrap(new BaseRendererFactory(parent.applicationInstance, platformView, layoutMetrics, coreAdapter, parent.webSettings, rendererFactory));
        // Takes all three name-keyed maps, baseRendererProvider and jobScheduler. rendererLookup
        // and rendererCoordinator both read the result.
        rendererSelectorProvider = MemoizingProvider.wrap(new RendererSelectorFactory(recursiveRenderers, thirdPartyRenderers, firstPartyRenderers, baseRendererProvider, jobScheduler, 1));
        RendererLookupFactory rendererLookup = new RendererLookupFactory(parent.executorProvider, rendererSelectorProvider, rendererFactory, adapterSelectorProvider);
        // Ties rendererSelectorProvider, rendererLookup, adapterSelectorProvider and
        // sessionProvider together. The facade factory is its only reader.
        RendererCoordinatorFactory rendererCoordinator = new RendererCoordinatorFactory(parent.context, ratingsProvider, rendererFactory, sessionProvider, adapterSelectorProvider, parent.requestProvider, rendererSelectorProvider, parent.executorProvider, sdkConfig, appStateProvider, rendererLookup);

        // signalSet holds two individual entries, this fetch and signalsProvider, and an empty
        // collection list. bundleProvider wraps it for the facade.
        SignalFetchFactory userSignalFetch = new SignalFetchFactory(userSettingsModule, userSettings, 1);
        signalsProvider = MemoizingProvider.wrap(new InitEventFactory(storageProvider, executor, 3));
        List signalIndividual = CollectionSupport.newList(2);
        List signalCollection = CollectionSupport.newList(0);
        signalIndividual.add(userSignalFetch);
        signalIndividual.add(signalsProvider);
        SetProvider signalSet = new SetProvider(signalIndividual, signalCollection);
        bundleProvider = MemoizingProvider.wrap(new SettingSetterFactory(signalSet, 6));
        // Passed to the facade factory in the position after bundleProvider.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);

        ContextNetworkFactory contextNetwork = new ContextNetworkFactory(parent.context);
        // One cache client is shared by httpClient and signedRenderer.
        CacheClientFactory cacheClient = new CacheClientFactory(parent.cache);
        DispatchFactory defaultDispatch = ComponentDefaults.dispatchFactory;
        NetworkSettingsFactory networkSettings = NetworkDefaults.NETWORK_SETTINGS;
        // httpClient is read by both connection and retryPolicy. connection goes to the facade,
        // and retryPolicy goes into networkRenderer.
        HttpClientFactory httpClient = new HttpClientFactory(parent.context, parent.timer, cacheClient, parent.storageQuotaProvider, parent.appIdProvider);
        ConnectionFactory connection = new ConnectionFactory(contextNetwork, httpClient, parent.appIdProvider, parent.context, parent.handler);
        RequestWrapperFactory requestWrapper = new RequestWrapperFactory(appContext);
        RetryPolicyFactory retryPolicy = new RetryPolicyFactory(requestWrapper, httpClient);
        NetworkRendererFactory networkRenderer = new NetworkRendererFactory(parent.context, dispatcherFactory, retryPolicy, executor, parent.executorProvider, adapterProvider, appStateProvider, 0);
        // Unlike the MapProviderBuilder calls elsewhere, this builder takes no size. It maps the
        // single key "Network" to networkRenderer for signalTransport.
        ProviderMapBuilder networkBuilder = new ProviderMapBuilder();
        networkBuilder.put("Network", networkRenderer);
        ProviderMap networkRenderers = networkBuilder.build();
        RequestFilterFactory userRequestFilter = new RequestFilterFactory(userSettingsModule, userSettings, 1);
        networkRendererProvider = MemoizingProvider.wrap(new LoaderTaskFactory(storageProvider, executor, 3));
        networkClientProvider = MemoizingProvider.wrap(new NetworkClientFactory(parent.context, dispatcherFactory, parent.handler, parent.deviceInfo, parent.bidProvider, parent.appIdProvider, 0));
        adaptiveRendererProvider = MemoizingProvider.wrap(new NotificationHandlerFactory(adaptiveModule, networkClientProvider, 1));
        appAttributionProvider = MemoizingProvider.wrap(new UtilityTaskFactory(networkConfig, executor, cacheKeyProvider, 2));
        UserFlowFactory userFlow = new UserFlowFactory(eventModule, contextProvider, 1);
        LayoutSizeFactory layoutSize = new LayoutSizeFactory(layoutModule, 1);
        UpdateHandlerFactory userAgentUpdate = new UpdateHandlerFactory(userAgentProvider, executor, 6);
        ResourceFactory resources = new ResourceFactory(parent.context, parent.configProvider);
        cacheDataProvider = MemoizingProvider.wrap(new TaskFactory(resources, executor, 5));
        // The list sizes match the adds. The individual list holds userRequestFilter,
        // networkRendererProvider, adaptiveRendererProvider, appAttributionProvider,
        // userAgentUpdate and cacheDataProvider. The collection list holds userFlow and
        // layoutSize.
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
        // One collector is shared by signalTransport and reporting, and both reach the facade.
        SignalCollector signalCollector = new SignalCollector(networkSet);
        SignalTransport signalTransport = new SignalTransport(networkRenderers, signalCollector);
        WebStorageFactory webStorage = new WebStorageFactory(parent.context, parent.executorProvider);
        LocalStorageFactory localStorage = new LocalStorageFactory(webStorage);
        OfflineStoreFactory offlineStore = new OfflineStoreFactory(localStorage, ratingsProvider);
        // upload and signedRenderer feed gateway, and gateway feeds reporting. Neither is used
        // elsewhere.
        UploadFactory upload = new UploadFactory(parent.context, parent.executorProvider);
        // Unlike networkRenderer above, this one is built from parent.identifier and
        // parent.signature and is used only by gateway.
        NetworkRendererFactory signedRenderer = new NetworkRendererFactory(parent.context, parent.identifier, parent.signature, networkSettings, cacheClient, executor, defaultDispatch, 1);
        GatewayFactory gateway = new GatewayFactory(upload, signedRenderer);
        ReportingFactory reporting = new ReportingFactory(signalCollector, gateway, ratingsProvider, dispatcherFactory, parent.handler, parent.appIdProvider, appStateProvider, parent.context);
        // Built last because it reads renderCoordinator, rendererMap, rendererCoordinator,
        // bundleProvider, auctionRunner, signalTransport, offlineStore and reporting. Moving this
        // statement up would pass null for whichever of these comes after it.
        rendererFacadeProvider = MemoizingProvider.wrap(new RendererFacadeFactory(renderCoordinator, dispatcherFactory, ratingsProvider, rendererMap, rendererCoordinator, bundleProvider, emptyInstance, connection, auctionRunner, signalTransport, sdkConfig, offlineStore, reporting));

        // From here to the end, the final fields are built directly from the modules,
        // userSettings, contextProvider, storageProvider and executor. No code in this class reads
        // them after assignment.
        topicsRegistry = new TopicsFactory(eventModule, contextProvider);
        linkBuilder = new LinkFactory(layoutModule, 0);
        visibilityHelper = new NotificationHandlerFactory(userSettingsModule, userSettings, 0);
        scriptInjector = new ScriptFactory(eventModule, contextProvider);
        frameLoader = new FrameFactory(layoutModule, 0);
        runtimeInfo = new RuntimeInfoFactory(platformModule);
        tokenStore = new TokenFactory(userSettingsModule, userSettings, 0);
        connectionMonitorProvider = MemoizingProvider.wrap(new ConnectionMonitorFactory(storageProvider, executor, 4));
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
        // Reads ioDispatcherProvider, which was assigned near the top of the auction chain.
        sdkSessionProvider = MemoizingProvider.wrap(new SettingSetterFactory(ioDispatcherProvider, 4));
        profileProvider = MemoizingProvider.wrap(new QueryFactory(storageProvider, executor, 2));
        headerProvider = MemoizingProvider.wrap(new LifecycleGroupFactory(networkConfig, executor, cacheKeyProvider, 2));
        pixelTracker = new UtilityTaskFactory(eventModule, contextProvider);
        appStateTracker = new MediaFactory(layoutModule, 0);
        signalMapper = new SignalMapperFactory(layoutModule, 0);
        // The second reader of auctionCoordinatorProvider, after mediationProvider.
        testDeviceProvider = MemoizingProvider.wrap(new BackgroundJobFactory(auctionCoordinatorProvider, executor, 7));
        LifecycleGroupFactory eventLifecycle = new LifecycleGroupFactory(eventModule, contextProvider);
        TimerTaskFactory layoutTimer = new TimerTaskFactory(layoutModule, 1);
        // The consent set has no individual entries and two collection entries: eventLifecycle and
        // layoutTimer.
        List consentIndividual = CollectionSupport.newList(0);
        List consentCollection = CollectionSupport.newList(2);
        consentCollection.add(eventLifecycle);
        consentCollection.add(layoutTimer);
        SetProvider consentSet = new SetProvider(consentIndividual, consentCollection);
        consentFormProvider = MemoizingProvider.wrap(new ConsentTaskFactory(consentSet, 3));
        eventTracker = new EventTrackerFactory(layoutModule, 0);
        sessionCache = new SessionCacheFactory();
        cacheHelper = new StorageHelperFactory(layoutModule, 0);
        bannerFactory = new BannerFactory(layoutModule);
        placementFactory = new LinkFactory(layoutModule, 1);
        placementProvider = new ConnectionMonitorFactory(userAgentProvider, executor, 6);
        dialogHelper = new FrameFactory(layoutModule, 1);
        SignalMapperFactory layoutSignalMapper = new SignalMapperFactory(layoutModule, 1);
        // The adapter registry set has one collection entry, layoutSignalMapper, and an empty
        // individual list.
        List adapterIndividual = CollectionSupport.newList(0);
        List adapterCollection = CollectionSupport.newList(1);
        adapterCollection.add(layoutSignalMapper);
        SetProvider adapterRegistrySet = new SetProvider(adapterIndividual, adapterCollection);
        adapterRegistry = MemoizingProvider.wrap(new CookieTaskFactory(adapterRegistrySet, 2));
    }

    @Override
    public final RendererFacade rendererFacade() {
        // Casts the provider's untyped result, so anything other than a RendererFacade there would
        // throw ClassCastException at this call.
        return (RendererFacade) rendererFacadeProvider.get();
    }

    @Override
    public final AdSession session() {
        // Returns what sessionProvider yields, cast to AdSession. The same provider also feeds
        // rendererCoordinator.
        return (AdSession) sessionProvider.get();
    }

    @Override
    public final PrimarySubcomponent newPrimarySubcomponent(AdRequestContext requestContext, SessionState sessionState, PrimaryModule primaryModule) {
        // Each call creates a new subcomponent. It shares parent and this registry but gets its
        // own request context, session state and primary module.
        return new PrimarySubcomponent(parent, self, requestContext, sessionState, primaryModule);
    }

    @Override
    public final SecondarySubcomponent newSecondarySubcomponent(AdRequestContext requestContext, SessionState sessionState, SecondaryModule secondaryModule) {
        // Mirrors newPrimarySubcomponent, differing only in module type and the class constructed.
        return new SecondarySubcomponent(parent, self, requestContext, sessionState, secondaryModule);
    }

    /**
     * Assigns every non-final field. It reads parent, so it only works after parent has been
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
        // Assigned first because loggerProvider, hostedRendererProvider, renderCoordinator and many
        // later factories take it.
        dispatcherFactory = new PlatformDispatcher(platformModule);
        // Depends only on parent, so it can come this early. renderCoordinator reads it a few
        // lines down, and the constructor reads it many times.
        appStateProvider = MemoizingProvider.wrap(new BrowserTaskFactory(parent.appIdProvider, 6));
        // Needs dispatcherFactory from the line above. hostedRendererProvider, sdkConfig and
        // userAgentProvider read it here, and ioDispatcherProvider and localeJob read it in the
        // constructor.
        loggerProvider = MemoizingProvider.wrap(new LoggerFactory(dispatcherFactory, 4));
        // A local read of the shared clock. The constructor reads the same static field again into
        // its own local.
        ClockFactory clock = SharedInstances.CLOCK;
        // hostedRendererProvider must be assigned before renderCoordinator, viewProvider, networkConfig
        // and webViewFactory read it.
        hostedRendererProvider = MemoizingProvider.wrap(new HostedRendererFactory(parent.uiProvider, parent.buildInfo, dispatcherFactory, loggerProvider, clock, 1));
        ExecutorFactory executor = SharedFactories.EXECUTOR;
        // Needs appStateProvider and hostedRendererProvider from above. It is stored for the
        // facade built at the end of the constructor.
        renderCoordinator = new RenderCoordinator(parent.applicationInstance, parent.context, parent.handler, dispatcherFactory, clock, appStateProvider, hostedRendererProvider);
        consentHelper = new ConsentHelper(parent.context);
        // localeListenerProvider reads this below, and localeJob and auctionRunner read it in the
        // constructor.
        localeFactoryProvider = MemoizingProvider.wrap(LocaleFactories.LOCALE_FACTORY);
        // This depends on consentHelper and localeFactoryProvider, so those two must stay above it.
        settingsProvider = MemoizingProvider.wrap(new SettingsLoaderFactory(parent.context, consentHelper, parent.handler, SignalFactories.SETTINGS_FACTORY, localeFactoryProvider, 0));
        appSignalProvider = MemoizingProvider.wrap(AppSignalFactories.APP_SIGNAL_FACTORY);
        deviceProvider = MemoizingProvider.wrap(ComponentDefaults.rendererLookup);
        // Static reads carried over from the generated wiring; the values are unused.
        int mapMarker = MapProvider.MARKER;
        // Keys are PipelineStage values, not strings: SIGNALS maps to appSignalProvider and
        // RENDERER to deviceProvider. pipeline then pairs this map with settingsProvider.
        MapProviderBuilder stageBuilder = new MapProviderBuilder(2);
        stageBuilder.put(PipelineStage.SIGNALS, appSignalProvider);
        stageBuilder.put(PipelineStage.RENDERER, deviceProvider);
        MapProvider stageProviders = stageBuilder.build();
        PipelineFactory pipeline = new PipelineFactory(settingsProvider, stageProviders);
        // bridgeProvider goes into the collection list of the signal set that feeds
        // ratingsProvider.
        bridgeProvider = MemoizingProvider.wrap(new BackgroundJobFactory(executor, pipeline, 3));
        int setMarker = SetProvider.MARKER;
        // The view set holds two static entries in its individual list and an empty collection
        // list.
        List viewIndividual = CollectionSupport.newList(2);
        List viewCollection = CollectionSupport.newList(0);
        viewIndividual.add(AdFactories.LISTENER_FACTORY);
        viewIndividual.add(ListenerModule.DEFAULT_LISTENER);
        SetProvider viewSet = new SetProvider(viewIndividual, viewCollection);
        // Reads hostedRendererProvider and the two-entry view set. layoutProvider is its only
        // reader.
        viewProvider = MemoizingProvider.wrap(new UtilityTaskFactory(hostedRendererProvider, viewSet, parent.optionsProvider, 3));
        List groupIndividual = CollectionSupport.newList(1);
        List groupCollection = CollectionSupport.newList(0);
        groupIndividual.add(SignalFactories.SIGNAL_FACTORY);
        rendererGroup = new SetProvider(groupIndividual, groupCollection);
        localeListenerProvider = MemoizingProvider.wrap(new ListenerFactory(localeFactoryProvider, 4));
        // Needs rendererGroup and localeListenerProvider from the lines above. It is passed into
        // layoutProvider.
        analyticsProvider = MemoizingProvider.wrap(new AnalyticsFactory(rendererGroup, localeListenerProvider, 5));
        layoutProvider = MemoizingProvider.wrap(new ImageTaskFactory(viewProvider, executor, analyticsProvider, 2));
        // Must precede fetchService, textRenderer and, in the constructor, every factory built
        // from eventModule with contextProvider.
        contextProvider = MemoizingProvider.wrap(new BackgroundJobFactory(parent.consentProvider, parent.applicationInstance, 4));
        fetchService = new FetchServiceFactory(eventModule, contextProvider, 1);
        adapterProvider = MemoizingProvider.wrap(SharedFactories.ADAPTER_FACTORY);
        // Bid chain: bidContext feeds bidCollector, bidCollector feeds bidSource, bidSource with
        // adapterProvider feeds bidRequest, and bidRequest feeds bannerProvider.
        BidContextFactory bidContext = new BidContextFactory(parent.context);
        bidCollector = new BidCollector(bidContext, parent.networkProvider);
        BidSourceFactory bidSource = new BidSourceFactory(bidCollector, parent.deviceInfo);
        BidRequestFactory bidRequest = new BidRequestFactory(adapterProvider, bidSource);
        bannerProvider = MemoizingProvider.wrap(new TaskFactory(bidRequest, executor, 6));
        // The adds interleave, leaving individual as layoutProvider, bannerProvider and collection
        // as bridgeProvider, fetchService. The counts match newList(2) for each.
        List signalIndividual = CollectionSupport.newList(2);
        List signalCollection = CollectionSupport.newList(2);
        signalCollection.add(bridgeProvider);
        signalIndividual.add(layoutProvider);
        signalCollection.add(fetchService);
        signalIndividual.add(bannerProvider);
        SetProvider signalSet = new SetProvider(signalIndividual, signalCollection);
        SignalSetFactory signalSetFactory = new SignalSetFactory(signalSet);
        // Many later readers depend on this, including viewabilityTracker here and auctionRunner,
        // the third-party renderers, offlineStore, reporting and the facade in the constructor. It
        // must stay above all of them.
        ratingsProvider = MemoizingProvider.wrap(new ImageTaskFactory(executor, parent.executorProvider, signalSetFactory, 3));
        appMeasurementNpaSetter = new InspectorTaskFactory(parent.measurement, 1);
        logSender = new SettingSetterFactory(parent.inspectorProvider, 1);
        // The two-entry settings map pairs "setAppMeasurementNPA" with appMeasurementNpaSetter and
        // "setInspectorServerData" with logSender.
        MapProviderBuilder settingsBuilder = new MapProviderBuilder(2);
        settingsBuilder.put("setAppMeasurementNPA", appMeasurementNpaSetter);
        settingsBuilder.put("setInspectorServerData", logSender);
        settingsMap = settingsBuilder.build();
        // Assigned only here, so every earlier line in this method must not read appContext.
        // cookieSetter, permissionChecker, impressionTracker, viewabilityTracker, pageLoader and
        // statusReporter all read it below.
        appContext = MemoizingProvider.wrap(new SignalFetchFactory(platformModule, parent.context, 2));
        cookieSetter = new CookieTaskFactory(appContext, 1);
        renderInBrowserSetter = new BrowserTaskFactory(parent.javascriptProvider, 1);
        contentUrlOptOut = MemoizingProvider.wrap(new ConsentTaskFactory(parent.deviceInfo, 0));
        contentVerticalOptOut = new BrowserTaskFactory(parent.deviceInfo, 0);
        consentConfigSetter = new ConsentTaskFactory(parent.context, 1);
        inspectorGestureSetter = new InspectorTaskFactory(parent.inspectorProvider, 0);
        testModeSetter = new SettingSetterFactory(parent.inspectorProvider, 2);
        // Wrapped with LazySingleProvider, like nativeRendererProvider, rather than
        // MemoizingProvider.
        privacyConsentApi = LazySingleProvider.wrap(CollectionSupport.PRIVACY_CONSENT_FACTORY);
        // Kept as a field because, besides topicsApiSetter, the constructor's deviceModule reads
        // it.
        topicsApiExecutor = new TopicsApiExecutor(parent.context);
        topicsApiSetter = new CookieTaskFactory(topicsApiExecutor, 0);
        // Sized for the nine puts that follow. For example, the key "setCookie" maps to
        // cookieSetter, which is built on appContext.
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
        // Two string-keyed maps meet here. "setTestMode" resolves through the nine-entry map, and
        // "setInspectorServerData" through settingsMap.
        rendererMap = new SettingHandlerRegistry(settingsMap, settingHandlerMap);
        consentStore = new ConsentStore(parent.loggingProvider, parent.permissionProvider, parent.sdkVersionProvider, parent.localeProvider);
        // sdkConfig must come before rendererFactory, which takes it. The constructor also passes
        // it to recursiveRenderer, rendererCoordinator and the facade.
        sdkConfig = MemoizingProvider.wrap(new RequestFilterFactory(platformModule, loggerProvider, 2));
        rendererFactory = MemoizingProvider.wrap(new RendererSettingsFactory(settingsModule, parent.optionsProvider, consentStore, sdkConfig, parent.requestProvider));
        // Read by lifecycleListener on the next line and by webViewFactory further down.
        adSettingsProvider = MemoizingProvider.wrap(new BackgroundJobFactory(parent.context, parent.buildInfo, 11));
        lifecycleListener = new LayoutHelperFactory(listenerModule, adSettingsProvider, 5);
        threadChecker = InstanceProvider.ofNullable(threadPolicy);
        // Needs settingsProvider and threadChecker. networkMonitor reads it here, and
        // signalsProvider, networkRendererProvider, connectionMonitorProvider, listenerProvider
        // and profileProvider read it in the constructor.
        storageProvider = MemoizingProvider.wrap(new InitEventFactory(settingsProvider, threadChecker, 4));
        networkMonitor = MemoizingProvider.wrap(new UpdateHandlerFactory(storageProvider, executor, 3));
        // networkConfig and cacheKeyProvider must both precede adSelector. The constructor's
        // appAttributionProvider and headerProvider read the same pair.
        networkConfig = MemoizingProvider.wrap(new UpdateHandlerFactory(hostedRendererProvider, parent.uiProvider, 4));
        cacheKeyProvider = MemoizingProvider.wrap(new WebTaskFactory(localeListenerProvider, parent.localeProvider, parent.buildInfo, 4));
        adSelector = MemoizingProvider.wrap(new WebTaskFactory(networkConfig, executor, cacheKeyProvider, 2));
        textRenderer = new TextRendererFactory(eventModule, contextProvider);
        timerProvider = new TimerTaskFactory(layoutModule, 0);
        // Read by clickHandler next, and by userAgentUpdate and placementProvider in the
        // constructor.
        userAgentProvider = MemoizingProvider.wrap(new WebTaskFactory(parent.inspectorProvider, dispatcherFactory, loggerProvider, 3));
        clickHandler = new ClickHandlerFactory(userAgentProvider, executor, 9);
        // Needs appContext. impressionTracker and regionProvider read it below, and auctionRunner
        // reads it in the constructor.
        permissionChecker = new PermissionChecker(appContext);
        impressionTracker = MemoizingProvider.wrap(new ClickHandlerFactory(appContext, permissionChecker, 10));
        // Reads ratingsProvider, so it must remain below the assignment of that provider.
        viewabilityTracker = MemoizingProvider.wrap(new BackgroundJobFactory(ratingsProvider, appContext, 6));
        TimerJobFactory timerJob = new TimerJobFactory(executor, 5);
        // This becomes the one collection-slot entry of the 39-plus-one set built in the
        // constructor.
        bannerLoader = new LoaderTaskFactory(timerJob, parent.executorProvider, 5);
        eventLogger = new EventLoggerFactory(executor, dispatcherFactory, impressionTracker, parent.deviceInfo, 2);
        bundleLoader = new BundleLoader(bundleModule);
        jobScheduler = new JobScheduler(appCore);
        sessionListener = new ListenerFactory(jobScheduler, 3);
        // One set shared by pageLoader, jsBridge and adapterSetProvider. Its individual list holds
        // clock and its collection list holds sessionListener.
        List schedulingIndividual = CollectionSupport.newList(1);
        List schedulingCollection = CollectionSupport.newList(1);
        schedulingCollection.add(sessionListener);
        schedulingIndividual.add(clock);
        SetProvider schedulingSet = new SetProvider(schedulingIndividual, schedulingCollection);
        pageLoader = new LoaderFactory(executor, bundleLoader, appContext, schedulingSet, 2);
        // Chain: sessionStore feeds userSettings, userSettings feeds cookieStore, and cookieStore
        // feeds webViewFactory. userSettings is also read in the constructor by several factories
        // built from userSettingsModule.
        sessionStore = MemoizingProvider.wrap(new TopicsFactory(parent.optionsProvider, parent.buildInfo, dispatcherFactory, 1));
        userSettings = MemoizingProvider.wrap(new QueryFactory(parent.optionsProvider, sessionStore, 0));
        cookieStore = new CookieStore(userSettings);
        webViewFactory = new WebViewFactory(parent.context, cookieStore, parent.telemetryProvider, userSettings, adSettingsProvider, dispatcherFactory, hostedRendererProvider, parent.flagsProvider, 1);
        urlResolver = new UrlResolverFactory(parent.globalSettingsProvider, dispatcherFactory, parent.context, parent.appInfoProvider, 2);
        connectionMonitor = new ConnectionMonitorFactory(parent.optionsProvider, dispatcherFactory, 8);
        jsBridge = new JsBridgeFactory(executor, parent.context, schedulingSet, 2);
        trackerRegistry = new TrackerRegistryFactory(executor, parent.queueProvider, parent.bidProvider, parent.historyProvider, 1);
        statusReporter = new ClickHandlerFactory(appContext, executor, 12);
        adapterSetProvider = new CookieTaskFactory(schedulingSet, 3);
        CrashInfoFactory crashInfo = new CrashInfoFactory(platformModule);
        crashReporter = new SettingSetterFactory(crashInfo, 10);
        userProfileStore = new TaskFactory(parent.context, executor, 9);
        regionProvider = new ScriptFactory(permissionChecker, impressionTracker, parent.context, 3);
        threadCheckerTask = new BridgeFactory(threadChecker, 3);
        adRequestHelper = new AdRequestHelperFactory(executor, dispatcherFactory, parent.handler, parent.buildInfo, 1);
        userIdProvider = new TaskFactory(executor, parent.context, 8);
        // adUnitLoader feeds only sessionTracker, which is then added to the constructor's set
        // builder.
        adUnitLoader = MemoizingProvider.wrap(new AdUnitLoaderFactory(parent.orientationProvider, parent.context, executor, 1));
        sessionTracker = new LoaderTaskFactory(adUnitLoader, executor, 4);
        networkCallbacks = new CallbackFactory(executor, parent.context, parent.handler, parent.packageInfo, 2);
        eventDispatcher = new LoaderTaskFactory(executor, parent.context, 6);
        analyticsBridge = new BridgeFactory(executor, 2);
        scheduleProvider = new UtilityTaskFactory(parent.configProvider, executor, parent.context, 4);
        pingSender = new ListenerFactory(executor, 8);
        topicsApiClient = new InspectorTaskFactory(parent.javascriptProvider, 6);
        requestQueue = new TaskFactory(executor, parent.appInfoProvider, 7);
        // Must precede viewRecorder here. The constructor's rtbConfig also reads it.
        topicsObserver = MemoizingProvider.wrap(new LoggerFactory(parent.queueProvider, 5));
        viewRecorder = new ViewRecorderFactory(executor, parent.executorProvider, clock, parent.sessionIdProvider, appContext, dispatcherFactory, topicsObserver, parent.queueProvider, parent.waterfallProvider, 2);
    }
}
