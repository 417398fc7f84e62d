/*
 * Ends a failed content-mode ad attempt through the owner's shared fields; it touches only
 * loadingAd and listener.
 */
package app.ads;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

/**
 * Ad error listener of the content-mode session (startContentPlayer). Like the content-mode
 * onError player callback, it clears loadingAd and reports onAdEnded; it raises no onAdFailed.
 */
public final class ContentAdErrorListener implements AdErrorEvent.AdErrorListener {

    public final VideoAdController owner;

    public ContentAdErrorListener(VideoAdController owner) {
        this.owner = owner;
    }

    @Override
    public void onAdError(AdErrorEvent event) {
        owner.loadingAd = false;
        // A null listener still has loadingAd cleared; only the callback is skipped.
        if (owner.listener != null) {
            owner.listener.onAdEnded();
        }
    }
}
