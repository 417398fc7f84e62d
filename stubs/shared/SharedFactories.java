package shared;

// Stand-in for an internal of the Google Mobile Ads SDK (not served by any registry), used by
// ads.render.AppComponentRegistry / RenderContainer; only the members they use.
public class SharedFactories {
    public static ads.render.ExecutorFactory EXECUTOR;
    public static Object RENDERER_SETTINGS, ADAPTER_FACTORY;
}
