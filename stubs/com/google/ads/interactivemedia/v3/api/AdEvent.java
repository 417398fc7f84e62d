package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's AdEvent (Google Interactive Media Ads, not served by Maven Central).
 * Only what app.ads.VideoAdController uses: the event type and its listener. Events come from the
 * ImaAdsLoader stand-in.
 */
public interface AdEvent {

    AdEventType getType();

    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }

    /**
     * Six of the real SDK's many event types.
     */
    enum AdEventType {
        LOADED,
        AD_BUFFERING,
        AD_PROGRESS,
        COMPLETED,
        SKIPPED,
        ALL_ADS_COMPLETED
    }
}
