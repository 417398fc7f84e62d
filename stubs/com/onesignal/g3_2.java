package com.onesignal;

// Stand-in for an internal of the Google Mobile Ads SDK (not served by any registry), used by
// ads.render.AppComponentRegistry / RenderContainer; only the members they use.
// (An R8-merged holder of ads SDK factories filed under com.onesignal; not OneSignal API.)
public class g3_2 {
    public static Object f;
    public static ads.render.DispatchFactory c;
}
