/*
 * of forwards to ofNullable, so both accept null and give a provider whose get returns the value
 * unchanged.
 */
package ads.render;

// Stand-in for an internal of the Google Mobile Ads SDK (not served by any registry), used by
// ads.render.AppComponentRegistry / RenderContainer; only the members they use.
public interface InstanceProvider extends DependencyProvider {
    static InstanceProvider of(Object value) { return ofNullable(value); }
    static InstanceProvider ofNullable(Object value) { return new InstanceProvider() { public Object get() { return value; } }; }
}
