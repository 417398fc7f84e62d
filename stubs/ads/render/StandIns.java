/*
 * The abstract component classes declare accessors and subcomponent factories without bodies.
 * Every other class holds only fields, no-op methods, or constructors that discard their
 * arguments. The many factory classes implement InstanceProvider without overriding get, so each
 * one's get returns null through DependencyProvider's default.
 */
package ads.render;

import java.util.List;

// Stand-ins for the Google Mobile Ads SDK's internal Dagger object graph (not served by any
// registry; obfuscated internals with no public form) that AppComponentRegistry and RenderContainer
// wire together. Only the names and members those two files use; they build nothing. Each factory
// takes any arguments, since the two files call one name with different argument lists.

abstract class AppComponent {
    abstract RendererFacade rendererFacade();
    abstract AdSession session();
    abstract PrimarySubcomponent newPrimarySubcomponent(request.AdRequestContext requestContext, session.SessionState sessionState, PrimaryModule primaryModule);
    abstract SecondarySubcomponent newSecondarySubcomponent(request.AdRequestContext requestContext, session.SessionState sessionState, SecondaryModule secondaryModule);
}

abstract class AdComponent {
    abstract SignalCollector signalCollector();
    abstract RequestComponent newRequestComponent(request.RequestParams requestParams, RequestModule requestModule);
    abstract AdLoader adLoader();
    abstract TaskRunner taskRunner();
    abstract RequestInfo requestInfo();
    abstract TimeSource timeSource();
}

/**
 * None of these provider fields is assigned here, so each stays null unless a caller sets it. The
 * static ...Of methods return null for any parent, including null.
 */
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
    static Object networkClientOf(ParentComponent parent) { return null; }
    static Object networkConfigOf(ParentComponent parent) { return null; }
    static Object handlerOf(ParentComponent parent) { return null; }
    static Object retryProviderOf(ParentComponent parent) { return null; }
    static Object contextOf(ParentComponent parent) { return null; }
}

/**
 * wrap, cached and of each hand back their argument cast to a provider, throwing
 * ClassCastException when it is not one; nothing is memoized or cached.
 */
class MemoizingProvider { static DependencyProvider wrap(Object provider) { return (DependencyProvider) provider; } }
class LazySingleProvider { static DependencyProvider wrap(Object provider) { return (DependencyProvider) provider; } }
class CachedProviders { static InstanceProvider cached(Object provider) { return (InstanceProvider) provider; } }
class OnceProviders { static InstanceProvider of(Object provider) { return (InstanceProvider) provider; } }
/**
 * of and ofNullable ignore value, so the factory they return gives null from get.
 */
class ValueFactory implements InstanceProvider {
    static ValueFactory of(Object value) { return new ValueFactory(); }
    static ValueFactory ofNullable(Object value) { return new ValueFactory(); }
}

/**
 * MARKER is an int that is never set, so it reads 0; the constructor drops both lists.
 */
class SetProvider implements InstanceProvider {
    static int MARKER;
    SetProvider(List individual, List collection) {}
    static SetProviderBuilder builder(int individual, int collection) { return new SetProviderBuilder(individual, collection); }
}
/**
 * The add methods keep nothing and the counts are ignored, so build always returns a SetProvider
 * made from two null lists.
 */
class SetProviderBuilder {
    SetProviderBuilder(int individual, int collection) {}
    void addProvider(Object provider) {}
    void addCollectionProvider(Object provider) {}
    void addCollection(Object provider) {}
    SetProvider build() { return new SetProvider(null, null); }
}
class MapProvider implements InstanceProvider {
    static int MARKER;
    static MapProviderBuilder builder(int size) { return new MapProviderBuilder(size); }
}
/**
 * size is ignored and put drops every entry, so the built MapProvider holds nothing.
 */
class MapProviderBuilder {
    MapProviderBuilder(int size) {}
    void put(Object key, Object provider) {}
    MapProvider build() { return new MapProvider(); }
}
class ProviderMap implements InstanceProvider {}
/**
 * put drops its entries, so build returns an empty provider whose get is null.
 */
class ProviderMapBuilder {
    void put(Object key, Object provider) {}
    ProviderMap build() { return new ProviderMap(); }
}
class LazyMapProvider implements InstanceProvider { static LazyMapProviderBuilder builder() { return new LazyMapProviderBuilder(); } }
/**
 * As with ProviderMapBuilder, entries are discarded and the built provider's get gives null.
 */
class LazyMapProviderBuilder {
    void put(Object key, Object provider) {}
    LazyMapProvider build() { return new LazyMapProvider(); }
}

enum PipelineStage { SIGNALS, RENDERER }
enum PluginType { SIGNALS, RENDERER }

class ServiceModule { TaskRunner taskRunner; }
class SignalsModule { RequestInfo requestInfo; }
/**
 * checkProvided accepts any value, null included, without checking it; both lookups stay null.
 */
class CoreModule { static Object signalsLookup, delayLookup; static void checkProvided(Object value) {} }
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

class AdAggregator implements InstanceProvider { AdAggregator(Object... args) {} }
class AdCookieStore implements InstanceProvider { AdCookieStore(Object... args) {} }
class AdFactory implements InstanceProvider { AdFactory(Object... args) {} }
class AdLoaderProviderFactory implements InstanceProvider { AdLoaderProviderFactory(Object... args) {} }
class AdRequestHelperFactory implements InstanceProvider { AdRequestHelperFactory(Object... args) {} }
class AdUnitLoaderFactory implements InstanceProvider { AdUnitLoaderFactory(Object... args) {} }
class AdapterSelectorFactory implements InstanceProvider { AdapterSelectorFactory(Object... args) {} }
class AggregatorFactory implements InstanceProvider { AggregatorFactory(Object... args) {} }
class AnalyticsFactory implements InstanceProvider { AnalyticsFactory(Object... args) {} }
class AnimationFactory implements InstanceProvider { AnimationFactory(Object... args) {} }
class AssetLoader implements InstanceProvider { AssetLoader(Object... args) {} }
class AuctionFactory implements InstanceProvider { AuctionFactory(Object... args) {} }
class AuctionInputFactory implements InstanceProvider { AuctionInputFactory(Object... args) {} }
class AuctionModuleFactory implements InstanceProvider { AuctionModuleFactory(Object... args) {} }
class AuctionRunner implements InstanceProvider { AuctionRunner(Object... args) {} }
class AudienceFactory implements InstanceProvider { AudienceFactory(Object... args) {} }
class BackgroundJobFactory implements InstanceProvider { BackgroundJobFactory(Object... args) {} }
class BannerFactory implements InstanceProvider { BannerFactory(Object... args) {} }
class BaseRendererFactory implements InstanceProvider { BaseRendererFactory(Object... args) {} }
class BidCollector implements InstanceProvider { BidCollector(Object... args) {} }
class BidContextFactory implements InstanceProvider { BidContextFactory(Object... args) {} }
class BidRequestFactory implements InstanceProvider { BidRequestFactory(Object... args) {} }
class BidSourceFactory implements InstanceProvider { BidSourceFactory(Object... args) {} }
class BridgeFactory implements InstanceProvider { BridgeFactory(Object... args) {} }
class BridgeRegistry implements InstanceProvider { BridgeRegistry(Object... args) {} }
class BrowserSettingFactory implements InstanceProvider { BrowserSettingFactory(Object... args) {} }
class BrowserTaskFactory implements InstanceProvider { BrowserTaskFactory(Object... args) {} }
class BundleFactory implements InstanceProvider { BundleFactory(Object... args) {} }
class BundleLoader implements InstanceProvider { BundleLoader(Object... args) {} }
class CacheClientFactory implements InstanceProvider { CacheClientFactory(Object... args) {} }
class CacheEntryFactory implements InstanceProvider { CacheEntryFactory(Object... args) {} }
class CacheFactory implements InstanceProvider { CacheFactory(Object... args) {} }
class CallbackFactory implements InstanceProvider { CallbackFactory(Object... args) {} }
class ClickHandlerFactory implements InstanceProvider { ClickHandlerFactory(Object... args) {} }
class ConfigFactory implements InstanceProvider { ConfigFactory(Object... args) {} }
class ConnectionFactory implements InstanceProvider { ConnectionFactory(Object... args) {} }
class ConnectionMonitorFactory implements InstanceProvider { ConnectionMonitorFactory(Object... args) {} }
class ConnectionRouter implements InstanceProvider { ConnectionRouter(Object... args) {} }
class ConnectivityAdapter implements InstanceProvider { ConnectivityAdapter(Object... args) {} }
class ConnectivityFactory implements InstanceProvider { ConnectivityFactory(Object... args) {} }
class ConnectivityMonitor implements InstanceProvider { ConnectivityMonitor(Object... args) {} }
class ConsentBridgeFactory implements InstanceProvider { ConsentBridgeFactory(Object... args) {} }
class ConsentHelper implements InstanceProvider { ConsentHelper(Object... args) {} }
class ConsentStore implements InstanceProvider { ConsentStore(Object... args) {} }
class ConsentTaskFactory implements InstanceProvider { ConsentTaskFactory(Object... args) {} }
class ContextNetworkFactory implements InstanceProvider { ContextNetworkFactory(Object... args) {} }
class CookieBridgeFactory implements InstanceProvider { CookieBridgeFactory(Object... args) {} }
class CookieStore implements InstanceProvider { CookieStore(Object... args) {} }
class CookieTaskFactory implements InstanceProvider { CookieTaskFactory(Object... args) {} }
class CoreModuleAdapter implements InstanceProvider { CoreModuleAdapter(Object... args) {} }
class CrashInfoFactory implements InstanceProvider { CrashInfoFactory(Object... args) {} }
class DebugFactory implements InstanceProvider { DebugFactory(Object... args) {} }
class DeviceBridgeFactory implements InstanceProvider { DeviceBridgeFactory(Object... args) {} }
class ErrorFactory implements InstanceProvider { ErrorFactory(Object... args) {} }
class ErrorHandlerFactory implements InstanceProvider { ErrorHandlerFactory(Object... args) {} }
class EventLoggerFactory implements InstanceProvider { EventLoggerFactory(Object... args) {} }
class EventRouterFactory implements InstanceProvider { EventRouterFactory(Object... args) {} }
class EventSinkFactory implements InstanceProvider { EventSinkFactory(Object... args) {} }
class EventTrackerFactory implements InstanceProvider { EventTrackerFactory(Object... args) {} }
class FeedFactory implements InstanceProvider { FeedFactory(Object... args) {} }
class FetchServiceFactory implements InstanceProvider { FetchServiceFactory(Object... args) {} }
class FileLoaderFactory implements InstanceProvider { FileLoaderFactory(Object... args) {} }
class FirstPartyRendererConfig implements InstanceProvider { FirstPartyRendererConfig(Object... args) {} }
class FirstPartyRendererFactory implements InstanceProvider { FirstPartyRendererFactory(Object... args) {} }
class FirstPartyRendererLoader implements InstanceProvider { FirstPartyRendererLoader(Object... args) {} }
class FontFactory implements InstanceProvider { FontFactory(Object... args) {} }
class FrameFactory implements InstanceProvider { FrameFactory(Object... args) {} }
class FunctionCallFactory implements InstanceProvider { FunctionCallFactory(Object... args) {} }
class GatewayFactory implements InstanceProvider { GatewayFactory(Object... args) {} }
class HeaderFactory implements InstanceProvider { HeaderFactory(Object... args) {} }
class HostedRendererFactory implements InstanceProvider { HostedRendererFactory(Object... args) {} }
class HttpClientFactory implements InstanceProvider { HttpClientFactory(Object... args) {} }
class IdleFactory implements InstanceProvider { IdleFactory(Object... args) {} }
class ImageTaskFactory implements InstanceProvider { ImageTaskFactory(Object... args) {} }
class InitEventFactory implements InstanceProvider { InitEventFactory(Object... args) {} }
class InspectorTaskFactory implements InstanceProvider { InspectorTaskFactory(Object... args) {} }
class InterceptorChain implements InstanceProvider { InterceptorChain(Object... args) {} }
class IoDispatcherFactory implements InstanceProvider { IoDispatcherFactory(Object... args) {} }
class JobScheduler implements InstanceProvider { JobScheduler(Object... args) {} }
class JsBridgeCombiner implements InstanceProvider { JsBridgeCombiner(Object... args) {} }
class JsBridgeFactory implements InstanceProvider { JsBridgeFactory(Object... args) {} }
class LayoutFactory implements InstanceProvider { LayoutFactory(Object... args) {} }
class LayoutHelperFactory implements InstanceProvider { LayoutHelperFactory(Object... args) {} }
class LayoutMetricsFactory implements InstanceProvider { LayoutMetricsFactory(Object... args) {} }
class LayoutSizeFactory implements InstanceProvider { LayoutSizeFactory(Object... args) {} }
class LifecycleGroupFactory implements InstanceProvider { LifecycleGroupFactory(Object... args) {} }
class LinkFactory implements InstanceProvider { LinkFactory(Object... args) {} }
class ListenerFactory implements InstanceProvider { ListenerFactory(Object... args) {} }
class LoaderCollection implements InstanceProvider { LoaderCollection(Object... args) {} }
class LoaderFactory implements InstanceProvider { LoaderFactory(Object... args) {} }
class LoaderManager implements InstanceProvider { LoaderManager(Object... args) {} }
class LoaderPipeline implements InstanceProvider { LoaderPipeline(Object... args) {} }
class LoaderTaskFactory implements InstanceProvider { LoaderTaskFactory(Object... args) {} }
class LocalStorageFactory implements InstanceProvider { LocalStorageFactory(Object... args) {} }
class LogBridgeFactory implements InstanceProvider { LogBridgeFactory(Object... args) {} }
class LogReporterFactory implements InstanceProvider { LogReporterFactory(Object... args) {} }
class LogTagFactory implements InstanceProvider { LogTagFactory(Object... args) {} }
class LoggerBridgeFactory implements InstanceProvider { LoggerBridgeFactory(Object... args) {} }
class LoggerFactory implements InstanceProvider { LoggerFactory(Object... args) {} }
class LoggerHelperFactory implements InstanceProvider { LoggerHelperFactory(Object... args) {} }
class MeasurementBridgeFactory implements InstanceProvider { MeasurementBridgeFactory(Object... args) {} }
class MeasurementFactory implements InstanceProvider { MeasurementFactory(Object... args) {} }
class MediaFactory implements InstanceProvider { MediaFactory(Object... args) {} }
class MetaFactory implements InstanceProvider { MetaFactory(Object... args) {} }
class MetricsFactory implements InstanceProvider { MetricsFactory(Object... args) {} }
class NetworkAdapterFactory implements InstanceProvider { NetworkAdapterFactory(Object... args) {} }
class NetworkCheckFactory implements InstanceProvider { NetworkCheckFactory(Object... args) {} }
class NetworkClientFactory implements InstanceProvider { NetworkClientFactory(Object... args) {} }
class NetworkCollection implements InstanceProvider { NetworkCollection(Object... args) {} }
class NetworkFactory implements InstanceProvider { NetworkFactory(Object... args) {} }
class NetworkHealthFactory implements InstanceProvider { NetworkHealthFactory(Object... args) {} }
class NetworkInfoFactory implements InstanceProvider { NetworkInfoFactory(Object... args) {} }
class NetworkRendererFactory implements InstanceProvider { NetworkRendererFactory(Object... args) {} }
class NetworkRoutingFactory implements InstanceProvider { NetworkRoutingFactory(Object... args) {} }
class NotificationHandlerFactory implements InstanceProvider { NotificationHandlerFactory(Object... args) {} }
class OfflineStoreFactory implements InstanceProvider { OfflineStoreFactory(Object... args) {} }
class OptOutFactory implements InstanceProvider { OptOutFactory(Object... args) {} }
class PermissionChecker implements InstanceProvider { PermissionChecker(Object... args) {} }
class PermissionFactory implements InstanceProvider { PermissionFactory(Object... args) {} }
class PipelineFactory implements InstanceProvider { PipelineFactory(Object... args) {} }
class PlatformDispatcher implements InstanceProvider { PlatformDispatcher(Object... args) {} }
class PlatformInfoFactory implements InstanceProvider { PlatformInfoFactory(Object... args) {} }
class PlatformViewFactory implements InstanceProvider { PlatformViewFactory(Object... args) {} }
class PrimarySubcomponent implements InstanceProvider { PrimarySubcomponent(Object... args) {} }
class PrivacyBridgeFactory implements InstanceProvider { PrivacyBridgeFactory(Object... args) {} }
class ProcessorFactory implements InstanceProvider { ProcessorFactory(Object... args) {} }
class QueryFactory implements InstanceProvider { QueryFactory(Object... args) {} }
class RecursiveRendererFactory implements InstanceProvider { RecursiveRendererFactory(Object... args) {} }
class RenderCoordinator implements InstanceProvider { RenderCoordinator(Object... args) {} }
class RenderHandler implements InstanceProvider { RenderHandler(Object... args) {} }
class RenderPipelineFactory implements InstanceProvider { RenderPipelineFactory(Object... args) {} }
class RendererChain implements InstanceProvider { RendererChain(Object... args) {} }
class RendererCoordinatorFactory implements InstanceProvider { RendererCoordinatorFactory(Object... args) {} }
class RendererFacadeFactory implements InstanceProvider { RendererFacadeFactory(Object... args) {} }
class RendererLookupFactory implements InstanceProvider { RendererLookupFactory(Object... args) {} }
class RendererModuleFactory implements InstanceProvider { RendererModuleFactory(Object... args) {} }
class RendererProviderFactory implements InstanceProvider { RendererProviderFactory(Object... args) {} }
class RendererRegistryFactory implements InstanceProvider { RendererRegistryFactory(Object... args) {} }
class RendererSelectorFactory implements InstanceProvider { RendererSelectorFactory(Object... args) {} }
class RendererSettingsFactory implements InstanceProvider { RendererSettingsFactory(Object... args) {} }
class RendererWrapperFactory implements InstanceProvider { RendererWrapperFactory(Object... args) {} }
class ReportFactory implements InstanceProvider { ReportFactory(Object... args) {} }
class ReportingFactory implements InstanceProvider { ReportingFactory(Object... args) {} }
class RequestComponent implements InstanceProvider { RequestComponent(Object... args) {} }
class RequestDispatcherFactory implements InstanceProvider { RequestDispatcherFactory(Object... args) {} }
class RequestFilterFactory implements InstanceProvider { RequestFilterFactory(Object... args) {} }
class RequestManager implements InstanceProvider { RequestManager(Object... args) {} }
class RequestWrapperFactory implements InstanceProvider { RequestWrapperFactory(Object... args) {} }
class ResourceAdapter implements InstanceProvider { ResourceAdapter(Object... args) {} }
class ResourceFactory implements InstanceProvider { ResourceFactory(Object... args) {} }
class ResourceHandler implements InstanceProvider { ResourceHandler(Object... args) {} }
class ResourceLoader implements InstanceProvider { ResourceLoader(Object... args) {} }
class ResourceResolver implements InstanceProvider { ResourceResolver(Object... args) {} }
class RetryPolicyFactory implements InstanceProvider { RetryPolicyFactory(Object... args) {} }
class RewardFactory implements InstanceProvider { RewardFactory(Object... args) {} }
class RtbAdapterFactory implements InstanceProvider { RtbAdapterFactory(Object... args) {} }
class RtbConfigFactory implements InstanceProvider { RtbConfigFactory(Object... args) {} }
class RtbRendererFactory implements InstanceProvider { RtbRendererFactory(Object... args) {} }
class RtbSignalsFactory implements InstanceProvider { RtbSignalsFactory(Object... args) {} }
class RuntimeInfoFactory implements InstanceProvider { RuntimeInfoFactory(Object... args) {} }
class SchedulerFactory implements InstanceProvider { SchedulerFactory(Object... args) {} }
class ScriptFactory implements InstanceProvider { ScriptFactory(Object... args) {} }
class SecondarySubcomponent implements InstanceProvider { SecondarySubcomponent(Object... args) {} }
class ServiceAdapterFactory implements InstanceProvider { ServiceAdapterFactory(Object... args) {} }
class SessionCacheFactory implements InstanceProvider { SessionCacheFactory(Object... args) {} }
class SessionFactory implements InstanceProvider { SessionFactory(Object... args) {} }
class SettingHandlerRegistry implements InstanceProvider { SettingHandlerRegistry(Object... args) {} }
class SettingSetterFactory implements InstanceProvider { SettingSetterFactory(Object... args) {} }
class SettingsLoaderFactory implements InstanceProvider { SettingsLoaderFactory(Object... args) {} }
class SignalCollector implements InstanceProvider { SignalCollector(Object... args) {} }
class SignalFetchFactory implements InstanceProvider { SignalFetchFactory(Object... args) {} }
class SignalMapperFactory implements InstanceProvider { SignalMapperFactory(Object... args) {} }
class SignalSetFactory implements InstanceProvider { SignalSetFactory(Object... args) {} }
class SignalSourceFactory implements InstanceProvider { SignalSourceFactory(Object... args) {} }
class SignalTransport implements InstanceProvider { SignalTransport(Object... args) {} }
class SignalsDataFactory implements InstanceProvider { SignalsDataFactory(Object... args) {} }
class SignalsSizeFactory implements InstanceProvider { SignalsSizeFactory(Object... args) {} }
class SignalsThrottleFactory implements InstanceProvider { SignalsThrottleFactory(Object... args) {} }
class SignalsTimeoutFactory implements InstanceProvider { SignalsTimeoutFactory(Object... args) {} }
class SignalsViewFactory implements InstanceProvider { SignalsViewFactory(Object... args) {} }
class SlotFactory implements InstanceProvider { SlotFactory(Object... args) {} }
class StateStore implements InstanceProvider { StateStore(Object... args) {} }
class StatsFactory implements InstanceProvider { StatsFactory(Object... args) {} }
class StorageHelperFactory implements InstanceProvider { StorageHelperFactory(Object... args) {} }
class StorageReader implements InstanceProvider { StorageReader(Object... args) {} }
class TaskFactory implements InstanceProvider { TaskFactory(Object... args) {} }
class TextRendererFactory implements InstanceProvider { TextRendererFactory(Object... args) {} }
class ThirdPartyFactory implements InstanceProvider { ThirdPartyFactory(Object... args) {} }
class ThirdPartyRendererFactory implements InstanceProvider { ThirdPartyRendererFactory(Object... args) {} }
class TimerFactory implements InstanceProvider { TimerFactory(Object... args) {} }
class TimerJobFactory implements InstanceProvider { TimerJobFactory(Object... args) {} }
class TimerTaskFactory implements InstanceProvider { TimerTaskFactory(Object... args) {} }
class TimingBridgeFactory implements InstanceProvider { TimingBridgeFactory(Object... args) {} }
class TimingFactory implements InstanceProvider { TimingFactory(Object... args) {} }
class TokenFactory implements InstanceProvider { TokenFactory(Object... args) {} }
class TopicsApiExecutor implements InstanceProvider { TopicsApiExecutor(Object... args) {} }
class TopicsBridge implements InstanceProvider { TopicsBridge(Object... args) {} }
class TopicsFactory implements InstanceProvider { TopicsFactory(Object... args) {} }
class TrackerRegistryFactory implements InstanceProvider { TrackerRegistryFactory(Object... args) {} }
class TrackingFactory implements InstanceProvider { TrackingFactory(Object... args) {} }
class UpdateHandlerFactory implements InstanceProvider { UpdateHandlerFactory(Object... args) {} }
class UploadFactory implements InstanceProvider { UploadFactory(Object... args) {} }
class UrlFactory implements InstanceProvider { UrlFactory(Object... args) {} }
class UrlResolver implements InstanceProvider { UrlResolver(Object... args) {} }
class UrlResolverFactory implements InstanceProvider { UrlResolverFactory(Object... args) {} }
class UserFlowFactory implements InstanceProvider { UserFlowFactory(Object... args) {} }
class UtilityTaskFactory implements InstanceProvider { UtilityTaskFactory(Object... args) {} }
class ViewRecorderFactory implements InstanceProvider { ViewRecorderFactory(Object... args) {} }
class ViewabilityFactory implements InstanceProvider { ViewabilityFactory(Object... args) {} }
class VisibilityTrackerFactory implements InstanceProvider { VisibilityTrackerFactory(Object... args) {} }
class WebRequestFactory implements InstanceProvider { WebRequestFactory(Object... args) {} }
class WebRequestRouter implements InstanceProvider { WebRequestRouter(Object... args) {} }
class WebStorageFactory implements InstanceProvider { WebStorageFactory(Object... args) {} }
class WebTaskFactory implements InstanceProvider { WebTaskFactory(Object... args) {} }
class WebViewBridgeFactory implements InstanceProvider { WebViewBridgeFactory(Object... args) {} }
class WebViewControllerFactory implements InstanceProvider { WebViewControllerFactory(Object... args) {} }
class WebViewFactory implements InstanceProvider { WebViewFactory(Object... args) {} }
