package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's AdErrorEvent (Google Interactive Media Ads, not served by Maven
 * Central). Only the listener that app.ads calls; the ImaAdsLoader stand-in raises it when an ad
 * request cannot be answered.
 */
public interface AdErrorEvent {

    interface AdErrorListener {
        void onAdError(AdErrorEvent event);
    }
}
