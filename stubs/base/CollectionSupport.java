package base;

// Stand-in for an internal of the Google Mobile Ads SDK (not served by any registry), used by
// ads.render.AppComponentRegistry / RenderContainer; only the members they use.
public class CollectionSupport {
    public static Object PRIVACY_CONSENT_FACTORY;
    public static java.util.List newList(int size) { return new java.util.ArrayList(size); }
}
