package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): it loads and shows
 * no ads and reaches no host; initializing completes at once.
 */
public final class MobileAds {
    private MobileAds() {
    }

    /**
     * This calls back at once on the caller's thread, unlike the real SDK, which calls back later.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() { });
    }
}
