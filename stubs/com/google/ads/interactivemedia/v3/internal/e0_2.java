package com.google.ads.interactivemedia.v3.internal;

// Stand-in for an internal of the Google Mobile Ads SDK (not served by any registry), used by
// ads.render.AppComponentRegistry / RenderContainer; only the members they use.
// (An R8-merged wrapper filed under the IMA SDK's internal package; no public form.)
public class e0_2 {
    public static ads.render.InstanceProvider d(Object setProvider, int id) { return (ads.render.InstanceProvider) setProvider; }
}
