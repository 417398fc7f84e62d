package rendering;

// Stand-in for an internal of the Google Mobile Ads SDK (not served by any registry), used by
// ads.render.AppComponentRegistry / RenderContainer; only the members they use.
public class RenderingFactories {
    public static Object RENDERER_STATE_FACTORY;
}
