package core;

// Stand-in for an internal of the Google Mobile Ads SDK (not served by any registry), used by
// ads.render.AppComponentRegistry / RenderContainer; only the members they use.
public class CoreDefaults {
    public static ads.render.BackgroundExecutorProvider backgroundExecutor;
    public static Object rendererExecutor, viewLookup;
}
