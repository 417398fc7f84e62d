package ads.render;

// Stand-in for an internal of the Google Mobile Ads SDK (not served by any registry), used by
// ads.render.AppComponentRegistry / RenderContainer; only the members they use.
public class BackgroundExecutorProvider {}
