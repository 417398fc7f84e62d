package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's video controller (see MobileAds): only its callbacks' type. */
public final class VideoController {
    private VideoController() {
    }

    /** Video lifecycle events; the app's listener keeps the empty defaults. */
    public abstract static class VideoLifecycleCallbacks {
    }
}
