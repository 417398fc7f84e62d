/*
 * Two static fields never assigned here, so both read null.
 */
package ads.render;

// Stand-in for an internal of the Google Mobile Ads SDK (not served by any registry), used by
// ads.render.AppComponentRegistry / RenderContainer; only the members they use.
// (A holder of ads SDK factories: the renderer-stage lookup and a dispatch factory.)
public class ComponentDefaults {
    public static Object rendererLookup;
    public static DispatchFactory dispatchFactory;
}
