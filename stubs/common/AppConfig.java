package common;

// Stand-in for an internal of the Google Mobile Ads SDK (not served by any registry), used by
// ads.render.AppComponentRegistry / RenderContainer; only the members they use.
// (A module of the ads SDK passed to RenderContainer, not the app's config.AppConfig.)
public class AppConfig {}
