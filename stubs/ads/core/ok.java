/*
 * A single no-argument method returning Object, with no default body.
 */
package ads.core;

// Stand-in for an obfuscated supplier interface of the Google Mobile Ads SDK (not served by any
// registry) that app.util.AppHelpers implements.
public interface ok {
    Object zza();
}
