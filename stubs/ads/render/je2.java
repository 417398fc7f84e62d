package ads.render;

// Stand-in for an internal of the Google Mobile Ads SDK (not served by any registry), used by
// app.util.AppHelpers; only the members it uses.
public final class je2 {
}
