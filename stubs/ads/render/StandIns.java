package ads.render;

import java.util.List;

// Stand-ins for the Google Mobile Ads SDK's internal Dagger object graph (not served by any
// registry; obfuscated internals with no public form) that AppComponentRegistry and RenderContainer
// wire together. Only the names and members those two files use; they build nothing. Each factory
// takes any arguments, since the two files call one name with different argument lists.

abstract class AppComponent {
    abstract RendererFacade rendererFacade();
    abstract AdSession session();
    abstract PrimarySubcomponent newPrimarySubcomponent(request.AdRequestContext c, session.SessionState s, PrimaryModule m);
    abstract SecondarySubcomponent newSecondarySubcomponent(request.AdRequestContext c, session.SessionState s, SecondaryModule m);
}

abstract class AdComponent {
    abstract SignalCollector signalCollector();
    abstract RequestComponent newRequestComponent(request.RequestParams p, RequestModule m);
    abstract AdLoader adLoader();
    abstract TaskRunner taskRunner();
    abstract RequestInfo requestInfo();
    abstract TimeSource timeSource();
}

class ParentComponent {
    DependencyProvider aggregatorSettings, appContextValue, appIdProvider, appInfoProvider,
            appState, applicationInstance, assetCache, bidProvider, browserSettings, buildInfo,
            cache, clockSource, configProvider, consentProvider, consentSettings, context,
            deviceCache, deviceSettings, displayProvider, executorProvider, executorService,
            experimentsProvider, fileCache, flagsProvider, globalSettingsProvider, handler,
            healthSettings, historyProvider, identifier, initializerProvider, inspectorProvider,
            inspectorSettings, javascriptProvider, lifecycle, localeProvider, loggingProvider,
            mainThread, measurement, measurementSettings, mediaSettings, memoryProvider,
            metaSettings, metrics, networkProvider, networkState, networkStateProvider,
            optionsProvider, orientationProvider, packageInfo, permissionProvider, permissions,
            preferences, queueProvider, quotaProvider, renderSettings, rendererCache,
            rendererMetadata, rendererOptions, rendererSource, requestProvider, resourceCache,
            rtbCache, rtbSettings, sdkSettings, sdkVersionProvider, sessionIdProvider, signalSource,
            signature, stateSettings, storage, storageQuotaProvider, taskQueue, telemetryProvider,
            timer, tokenSource, trackingProvider, trackingSettings, uiProvider, uptime, urlSettings,
            versionProvider, videoSettings, waterfallProvider, webSettings, webViewPool,
            webViewProvider;
    DeviceInfoFactory deviceInfo;
    static Object networkClientOf(ParentComponent c) { return null; }
    static Object networkConfigOf(ParentComponent c) { return null; }
    static Object handlerOf(ParentComponent c) { return null; }
    static Object retryProviderOf(ParentComponent c) { return null; }
    static Object contextOf(ParentComponent c) { return null; }
}

class MemoizingProvider { static DependencyProvider wrap(Object p) { return (DependencyProvider) p; } }
class LazySingleProvider { static DependencyProvider wrap(Object p) { return (DependencyProvider) p; } }
class CachedProviders { static InstanceProvider cached(Object p) { return (InstanceProvider) p; } }
class OnceProviders { static InstanceProvider of(Object p) { return (InstanceProvider) p; } }
class ValueFactory implements InstanceProvider {
    static ValueFactory of(Object v) { return new ValueFactory(); }
    static ValueFactory ofNullable(Object v) { return new ValueFactory(); }
}

class SetProvider implements InstanceProvider {
    static int MARKER;
    SetProvider(List individual, List collection) {}
    static SetProviderBuilder builder(int individual, int collection) { return new SetProviderBuilder(individual, collection); }
}
class SetProviderBuilder {
    SetProviderBuilder(int individual, int collection) {}
    void addProvider(Object p) {}
    void addCollectionProvider(Object p) {}
    void addCollection(Object p) {}
    SetProvider build() { return new SetProvider(null, null); }
}
class MapProvider implements InstanceProvider {
    static int MARKER;
    static MapProviderBuilder builder(int size) { return new MapProviderBuilder(size); }
}
class MapProviderBuilder {
    MapProviderBuilder(int size) {}
    void put(Object key, Object p) {}
    MapProvider build() { return new MapProvider(); }
}
class ProviderMap implements InstanceProvider {}
class ProviderMapBuilder {
    void put(Object key, Object p) {}
    ProviderMap build() { return new ProviderMap(); }
}
class LazyMapProvider implements InstanceProvider { static LazyMapProviderBuilder builder() { return new LazyMapProviderBuilder(); } }
class LazyMapProviderBuilder {
    void put(Object key, Object p) {}
    LazyMapProvider build() { return new LazyMapProvider(); }
}

enum PipelineStage { SIGNALS, RENDERER }
enum PluginType { SIGNALS, RENDERER }

class ServiceModule { TaskRunner taskRunner; }
class SignalsModule { RequestInfo requestInfo; }
class CoreModule { static Object signalsLookup, delayLookup; static void checkProvided(Object o) {} }
class PluginRegistry { static Object defaultPlugin; }
class DefaultsModule { static Object defaults; }
class NetworkDefaults { static NetworkSettingsFactory NETWORK_SETTINGS; }
class SignalFactories { static Object SETTINGS_FACTORY, SIGNAL_FACTORY; }
class AppSignalFactories { static Object APP_SIGNAL_FACTORY; }

class AdLoader {}
class AdSession {}
class AdaptiveModule {}
class BundleModule {}
class HostModule {}
class InstallInfo {}
class LayoutModule {}
class MetadataSource {}
class MetricsEncoder {}
class PlatformModule {}
class PrimaryModule {}
class RendererFacade {}
class RequestInfo {}
class RequestModule {}
class SecondaryModule {}
class TaskRunner {}
class ThreadPolicy {}
class TimeSource {}
class UserSettingsModule {}
class ViewModule {}
class DeviceInfoFactory {}

class AdAggregator implements InstanceProvider { AdAggregator(Object... a) {} }
class AdCookieStore implements InstanceProvider { AdCookieStore(Object... a) {} }
class AdFactory implements InstanceProvider { AdFactory(Object... a) {} }
class AdLoaderProviderFactory implements InstanceProvider { AdLoaderProviderFactory(Object... a) {} }
class AdRequestHelperFactory implements InstanceProvider { AdRequestHelperFactory(Object... a) {} }
class AdUnitLoaderFactory implements InstanceProvider { AdUnitLoaderFactory(Object... a) {} }
class AdapterSelectorFactory implements InstanceProvider { AdapterSelectorFactory(Object... a) {} }
class AggregatorFactory implements InstanceProvider { AggregatorFactory(Object... a) {} }
class AnalyticsFactory implements InstanceProvider { AnalyticsFactory(Object... a) {} }
class AnimationFactory implements InstanceProvider { AnimationFactory(Object... a) {} }
class AssetLoader implements InstanceProvider { AssetLoader(Object... a) {} }
class AuctionFactory implements InstanceProvider { AuctionFactory(Object... a) {} }
class AuctionInputFactory implements InstanceProvider { AuctionInputFactory(Object... a) {} }
class AuctionModuleFactory implements InstanceProvider { AuctionModuleFactory(Object... a) {} }
class AuctionRunner implements InstanceProvider { AuctionRunner(Object... a) {} }
class AudienceFactory implements InstanceProvider { AudienceFactory(Object... a) {} }
class BackgroundJobFactory implements InstanceProvider { BackgroundJobFactory(Object... a) {} }
class BannerFactory implements InstanceProvider { BannerFactory(Object... a) {} }
class BaseRendererFactory implements InstanceProvider { BaseRendererFactory(Object... a) {} }
class BidCollector implements InstanceProvider { BidCollector(Object... a) {} }
class BidContextFactory implements InstanceProvider { BidContextFactory(Object... a) {} }
class BidRequestFactory implements InstanceProvider { BidRequestFactory(Object... a) {} }
class BidSourceFactory implements InstanceProvider { BidSourceFactory(Object... a) {} }
class BridgeFactory implements InstanceProvider { BridgeFactory(Object... a) {} }
class BridgeRegistry implements InstanceProvider { BridgeRegistry(Object... a) {} }
class BrowserSettingFactory implements InstanceProvider { BrowserSettingFactory(Object... a) {} }
class BrowserTaskFactory implements InstanceProvider { BrowserTaskFactory(Object... a) {} }
class BundleFactory implements InstanceProvider { BundleFactory(Object... a) {} }
class BundleLoader implements InstanceProvider { BundleLoader(Object... a) {} }
class CacheClientFactory implements InstanceProvider { CacheClientFactory(Object... a) {} }
class CacheEntryFactory implements InstanceProvider { CacheEntryFactory(Object... a) {} }
class CacheFactory implements InstanceProvider { CacheFactory(Object... a) {} }
class CallbackFactory implements InstanceProvider { CallbackFactory(Object... a) {} }
class ClickHandlerFactory implements InstanceProvider { ClickHandlerFactory(Object... a) {} }
class ConfigFactory implements InstanceProvider { ConfigFactory(Object... a) {} }
class ConnectionFactory implements InstanceProvider { ConnectionFactory(Object... a) {} }
class ConnectionMonitorFactory implements InstanceProvider { ConnectionMonitorFactory(Object... a) {} }
class ConnectionRouter implements InstanceProvider { ConnectionRouter(Object... a) {} }
class ConnectivityAdapter implements InstanceProvider { ConnectivityAdapter(Object... a) {} }
class ConnectivityFactory implements InstanceProvider { ConnectivityFactory(Object... a) {} }
class ConnectivityMonitor implements InstanceProvider { ConnectivityMonitor(Object... a) {} }
class ConsentBridgeFactory implements InstanceProvider { ConsentBridgeFactory(Object... a) {} }
class ConsentHelper implements InstanceProvider { ConsentHelper(Object... a) {} }
class ConsentStore implements InstanceProvider { ConsentStore(Object... a) {} }
class ConsentTaskFactory implements InstanceProvider { ConsentTaskFactory(Object... a) {} }
class ContextNetworkFactory implements InstanceProvider { ContextNetworkFactory(Object... a) {} }
class CookieBridgeFactory implements InstanceProvider { CookieBridgeFactory(Object... a) {} }
class CookieStore implements InstanceProvider { CookieStore(Object... a) {} }
class CookieTaskFactory implements InstanceProvider { CookieTaskFactory(Object... a) {} }
class CoreModuleAdapter implements InstanceProvider { CoreModuleAdapter(Object... a) {} }
class CrashInfoFactory implements InstanceProvider { CrashInfoFactory(Object... a) {} }
class DebugFactory implements InstanceProvider { DebugFactory(Object... a) {} }
class DeviceBridgeFactory implements InstanceProvider { DeviceBridgeFactory(Object... a) {} }
class ErrorFactory implements InstanceProvider { ErrorFactory(Object... a) {} }
class ErrorHandlerFactory implements InstanceProvider { ErrorHandlerFactory(Object... a) {} }
class EventLoggerFactory implements InstanceProvider { EventLoggerFactory(Object... a) {} }
class EventRouterFactory implements InstanceProvider { EventRouterFactory(Object... a) {} }
class EventSinkFactory implements InstanceProvider { EventSinkFactory(Object... a) {} }
class EventTrackerFactory implements InstanceProvider { EventTrackerFactory(Object... a) {} }
class FeedFactory implements InstanceProvider { FeedFactory(Object... a) {} }
class FetchServiceFactory implements InstanceProvider { FetchServiceFactory(Object... a) {} }
class FileLoaderFactory implements InstanceProvider { FileLoaderFactory(Object... a) {} }
class FirstPartyRendererConfig implements InstanceProvider { FirstPartyRendererConfig(Object... a) {} }
class FirstPartyRendererFactory implements InstanceProvider { FirstPartyRendererFactory(Object... a) {} }
class FirstPartyRendererLoader implements InstanceProvider { FirstPartyRendererLoader(Object... a) {} }
class FontFactory implements InstanceProvider { FontFactory(Object... a) {} }
class FrameFactory implements InstanceProvider { FrameFactory(Object... a) {} }
class FunctionCallFactory implements InstanceProvider { FunctionCallFactory(Object... a) {} }
class GatewayFactory implements InstanceProvider { GatewayFactory(Object... a) {} }
class HeaderFactory implements InstanceProvider { HeaderFactory(Object... a) {} }
class HostedRendererFactory implements InstanceProvider { HostedRendererFactory(Object... a) {} }
class HttpClientFactory implements InstanceProvider { HttpClientFactory(Object... a) {} }
class IdleFactory implements InstanceProvider { IdleFactory(Object... a) {} }
class ImageTaskFactory implements InstanceProvider { ImageTaskFactory(Object... a) {} }
class InitEventFactory implements InstanceProvider { InitEventFactory(Object... a) {} }
class InspectorTaskFactory implements InstanceProvider { InspectorTaskFactory(Object... a) {} }
class InterceptorChain implements InstanceProvider { InterceptorChain(Object... a) {} }
class IoDispatcherFactory implements InstanceProvider { IoDispatcherFactory(Object... a) {} }
class JobScheduler implements InstanceProvider { JobScheduler(Object... a) {} }
class JsBridgeCombiner implements InstanceProvider { JsBridgeCombiner(Object... a) {} }
class JsBridgeFactory implements InstanceProvider { JsBridgeFactory(Object... a) {} }
class LayoutFactory implements InstanceProvider { LayoutFactory(Object... a) {} }
class LayoutHelperFactory implements InstanceProvider { LayoutHelperFactory(Object... a) {} }
class LayoutMetricsFactory implements InstanceProvider { LayoutMetricsFactory(Object... a) {} }
class LayoutSizeFactory implements InstanceProvider { LayoutSizeFactory(Object... a) {} }
class LifecycleGroupFactory implements InstanceProvider { LifecycleGroupFactory(Object... a) {} }
class LinkFactory implements InstanceProvider { LinkFactory(Object... a) {} }
class ListenerFactory implements InstanceProvider { ListenerFactory(Object... a) {} }
class LoaderCollection implements InstanceProvider { LoaderCollection(Object... a) {} }
class LoaderFactory implements InstanceProvider { LoaderFactory(Object... a) {} }
class LoaderManager implements InstanceProvider { LoaderManager(Object... a) {} }
class LoaderPipeline implements InstanceProvider { LoaderPipeline(Object... a) {} }
class LoaderTaskFactory implements InstanceProvider { LoaderTaskFactory(Object... a) {} }
class LocalStorageFactory implements InstanceProvider { LocalStorageFactory(Object... a) {} }
class LogBridgeFactory implements InstanceProvider { LogBridgeFactory(Object... a) {} }
class LogReporterFactory implements InstanceProvider { LogReporterFactory(Object... a) {} }
class LogTagFactory implements InstanceProvider { LogTagFactory(Object... a) {} }
class LoggerBridgeFactory implements InstanceProvider { LoggerBridgeFactory(Object... a) {} }
class LoggerFactory implements InstanceProvider { LoggerFactory(Object... a) {} }
class LoggerHelperFactory implements InstanceProvider { LoggerHelperFactory(Object... a) {} }
class MeasurementBridgeFactory implements InstanceProvider { MeasurementBridgeFactory(Object... a) {} }
class MeasurementFactory implements InstanceProvider { MeasurementFactory(Object... a) {} }
class MediaFactory implements InstanceProvider { MediaFactory(Object... a) {} }
class MetaFactory implements InstanceProvider { MetaFactory(Object... a) {} }
class MetricsFactory implements InstanceProvider { MetricsFactory(Object... a) {} }
class NetworkAdapterFactory implements InstanceProvider { NetworkAdapterFactory(Object... a) {} }
class NetworkCheckFactory implements InstanceProvider { NetworkCheckFactory(Object... a) {} }
class NetworkClientFactory implements InstanceProvider { NetworkClientFactory(Object... a) {} }
class NetworkCollection implements InstanceProvider { NetworkCollection(Object... a) {} }
class NetworkFactory implements InstanceProvider { NetworkFactory(Object... a) {} }
class NetworkHealthFactory implements InstanceProvider { NetworkHealthFactory(Object... a) {} }
class NetworkInfoFactory implements InstanceProvider { NetworkInfoFactory(Object... a) {} }
class NetworkRendererFactory implements InstanceProvider { NetworkRendererFactory(Object... a) {} }
class NetworkRoutingFactory implements InstanceProvider { NetworkRoutingFactory(Object... a) {} }
class NotificationHandlerFactory implements InstanceProvider { NotificationHandlerFactory(Object... a) {} }
class OfflineStoreFactory implements InstanceProvider { OfflineStoreFactory(Object... a) {} }
class OptOutFactory implements InstanceProvider { OptOutFactory(Object... a) {} }
class PermissionChecker implements InstanceProvider { PermissionChecker(Object... a) {} }
class PermissionFactory implements InstanceProvider { PermissionFactory(Object... a) {} }
class PipelineFactory implements InstanceProvider { PipelineFactory(Object... a) {} }
class PlatformDispatcher implements InstanceProvider { PlatformDispatcher(Object... a) {} }
class PlatformInfoFactory implements InstanceProvider { PlatformInfoFactory(Object... a) {} }
class PlatformViewFactory implements InstanceProvider { PlatformViewFactory(Object... a) {} }
class PrimarySubcomponent implements InstanceProvider { PrimarySubcomponent(Object... a) {} }
class PrivacyBridgeFactory implements InstanceProvider { PrivacyBridgeFactory(Object... a) {} }
class ProcessorFactory implements InstanceProvider { ProcessorFactory(Object... a) {} }
class QueryFactory implements InstanceProvider { QueryFactory(Object... a) {} }
class RecursiveRendererFactory implements InstanceProvider { RecursiveRendererFactory(Object... a) {} }
class RenderCoordinator implements InstanceProvider { RenderCoordinator(Object... a) {} }
class RenderHandler implements InstanceProvider { RenderHandler(Object... a) {} }
class RenderPipelineFactory implements InstanceProvider { RenderPipelineFactory(Object... a) {} }
class RendererChain implements InstanceProvider { RendererChain(Object... a) {} }
class RendererCoordinatorFactory implements InstanceProvider { RendererCoordinatorFactory(Object... a) {} }
class RendererFacadeFactory implements InstanceProvider { RendererFacadeFactory(Object... a) {} }
class RendererLookupFactory implements InstanceProvider { RendererLookupFactory(Object... a) {} }
class RendererModuleFactory implements InstanceProvider { RendererModuleFactory(Object... a) {} }
class RendererProviderFactory implements InstanceProvider { RendererProviderFactory(Object... a) {} }
class RendererRegistryFactory implements InstanceProvider { RendererRegistryFactory(Object... a) {} }
class RendererSelectorFactory implements InstanceProvider { RendererSelectorFactory(Object... a) {} }
class RendererSettingsFactory implements InstanceProvider { RendererSettingsFactory(Object... a) {} }
class RendererWrapperFactory implements InstanceProvider { RendererWrapperFactory(Object... a) {} }
class ReportFactory implements InstanceProvider { ReportFactory(Object... a) {} }
class ReportingFactory implements InstanceProvider { ReportingFactory(Object... a) {} }
class RequestComponent implements InstanceProvider { RequestComponent(Object... a) {} }
class RequestDispatcherFactory implements InstanceProvider { RequestDispatcherFactory(Object... a) {} }
class RequestFilterFactory implements InstanceProvider { RequestFilterFactory(Object... a) {} }
class RequestManager implements InstanceProvider { RequestManager(Object... a) {} }
class RequestWrapperFactory implements InstanceProvider { RequestWrapperFactory(Object... a) {} }
class ResourceAdapter implements InstanceProvider { ResourceAdapter(Object... a) {} }
class ResourceFactory implements InstanceProvider { ResourceFactory(Object... a) {} }
class ResourceHandler implements InstanceProvider { ResourceHandler(Object... a) {} }
class ResourceLoader implements InstanceProvider { ResourceLoader(Object... a) {} }
class ResourceResolver implements InstanceProvider { ResourceResolver(Object... a) {} }
class RetryPolicyFactory implements InstanceProvider { RetryPolicyFactory(Object... a) {} }
class RewardFactory implements InstanceProvider { RewardFactory(Object... a) {} }
class RtbAdapterFactory implements InstanceProvider { RtbAdapterFactory(Object... a) {} }
class RtbConfigFactory implements InstanceProvider { RtbConfigFactory(Object... a) {} }
class RtbRendererFactory implements InstanceProvider { RtbRendererFactory(Object... a) {} }
class RtbSignalsFactory implements InstanceProvider { RtbSignalsFactory(Object... a) {} }
class RuntimeInfoFactory implements InstanceProvider { RuntimeInfoFactory(Object... a) {} }
class SchedulerFactory implements InstanceProvider { SchedulerFactory(Object... a) {} }
class ScriptFactory implements InstanceProvider { ScriptFactory(Object... a) {} }
class SecondarySubcomponent implements InstanceProvider { SecondarySubcomponent(Object... a) {} }
class ServiceAdapterFactory implements InstanceProvider { ServiceAdapterFactory(Object... a) {} }
class SessionCacheFactory implements InstanceProvider { SessionCacheFactory(Object... a) {} }
class SessionFactory implements InstanceProvider { SessionFactory(Object... a) {} }
class SettingHandlerRegistry implements InstanceProvider { SettingHandlerRegistry(Object... a) {} }
class SettingSetterFactory implements InstanceProvider { SettingSetterFactory(Object... a) {} }
class SettingsLoaderFactory implements InstanceProvider { SettingsLoaderFactory(Object... a) {} }
class SignalCollector implements InstanceProvider { SignalCollector(Object... a) {} }
class SignalFetchFactory implements InstanceProvider { SignalFetchFactory(Object... a) {} }
class SignalMapperFactory implements InstanceProvider { SignalMapperFactory(Object... a) {} }
class SignalSetFactory implements InstanceProvider { SignalSetFactory(Object... a) {} }
class SignalSourceFactory implements InstanceProvider { SignalSourceFactory(Object... a) {} }
class SignalTransport implements InstanceProvider { SignalTransport(Object... a) {} }
class SignalsDataFactory implements InstanceProvider { SignalsDataFactory(Object... a) {} }
class SignalsSizeFactory implements InstanceProvider { SignalsSizeFactory(Object... a) {} }
class SignalsThrottleFactory implements InstanceProvider { SignalsThrottleFactory(Object... a) {} }
class SignalsTimeoutFactory implements InstanceProvider { SignalsTimeoutFactory(Object... a) {} }
class SignalsViewFactory implements InstanceProvider { SignalsViewFactory(Object... a) {} }
class SlotFactory implements InstanceProvider { SlotFactory(Object... a) {} }
class StateStore implements InstanceProvider { StateStore(Object... a) {} }
class StatsFactory implements InstanceProvider { StatsFactory(Object... a) {} }
class StorageHelperFactory implements InstanceProvider { StorageHelperFactory(Object... a) {} }
class StorageReader implements InstanceProvider { StorageReader(Object... a) {} }
class TaskFactory implements InstanceProvider { TaskFactory(Object... a) {} }
class TextRendererFactory implements InstanceProvider { TextRendererFactory(Object... a) {} }
class ThirdPartyFactory implements InstanceProvider { ThirdPartyFactory(Object... a) {} }
class ThirdPartyRendererFactory implements InstanceProvider { ThirdPartyRendererFactory(Object... a) {} }
class TimerFactory implements InstanceProvider { TimerFactory(Object... a) {} }
class TimerJobFactory implements InstanceProvider { TimerJobFactory(Object... a) {} }
class TimerTaskFactory implements InstanceProvider { TimerTaskFactory(Object... a) {} }
class TimingBridgeFactory implements InstanceProvider { TimingBridgeFactory(Object... a) {} }
class TimingFactory implements InstanceProvider { TimingFactory(Object... a) {} }
class TokenFactory implements InstanceProvider { TokenFactory(Object... a) {} }
class TopicsApiExecutor implements InstanceProvider { TopicsApiExecutor(Object... a) {} }
class TopicsBridge implements InstanceProvider { TopicsBridge(Object... a) {} }
class TopicsFactory implements InstanceProvider { TopicsFactory(Object... a) {} }
class TrackerRegistryFactory implements InstanceProvider { TrackerRegistryFactory(Object... a) {} }
class TrackingFactory implements InstanceProvider { TrackingFactory(Object... a) {} }
class UpdateHandlerFactory implements InstanceProvider { UpdateHandlerFactory(Object... a) {} }
class UploadFactory implements InstanceProvider { UploadFactory(Object... a) {} }
class UrlFactory implements InstanceProvider { UrlFactory(Object... a) {} }
class UrlResolver implements InstanceProvider { UrlResolver(Object... a) {} }
class UrlResolverFactory implements InstanceProvider { UrlResolverFactory(Object... a) {} }
class UserFlowFactory implements InstanceProvider { UserFlowFactory(Object... a) {} }
class UtilityTaskFactory implements InstanceProvider { UtilityTaskFactory(Object... a) {} }
class ViewRecorderFactory implements InstanceProvider { ViewRecorderFactory(Object... a) {} }
class ViewabilityFactory implements InstanceProvider { ViewabilityFactory(Object... a) {} }
class VisibilityTrackerFactory implements InstanceProvider { VisibilityTrackerFactory(Object... a) {} }
class WebRequestFactory implements InstanceProvider { WebRequestFactory(Object... a) {} }
class WebRequestRouter implements InstanceProvider { WebRequestRouter(Object... a) {} }
class WebStorageFactory implements InstanceProvider { WebStorageFactory(Object... a) {} }
class WebTaskFactory implements InstanceProvider { WebTaskFactory(Object... a) {} }
class WebViewBridgeFactory implements InstanceProvider { WebViewBridgeFactory(Object... a) {} }
class WebViewControllerFactory implements InstanceProvider { WebViewControllerFactory(Object... a) {} }
class WebViewFactory implements InstanceProvider { WebViewFactory(Object... a) {} }
