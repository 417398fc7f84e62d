/*
 * create ignores id and casts its argument, throwing ClassCastException if the argument is not an
 * InstanceProvider.
 */
package ads.render;

// Stand-in for an internal of the Google Mobile Ads SDK (not served by any registry), used by
// ads.render.AppComponentRegistry / RenderContainer; only the members they use.
// (An ads SDK factory that makes a provider of a set, picked by its switch id; no public form.)
public class SetWrapperFactory {
    public static InstanceProvider create(Object setProvider, int id) { return (InstanceProvider) setProvider; }
}
