package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer's IMA extension ImaAdsLoader (extension-ima with the IMA SDK, not served
 * by Maven Central): only the builder calls of app.ads.VideoAdController plus the AdsLoader
 * interface. It reaches no host and plays no ad. An ad request whose tag is an http(s) URL is
 * answered LOADED, then ALL_ADS_COMPLETED once the player has played the content to its end; any
 * other tag is answered with an ad error. The content plays with no ad groups.
 */
public final class ImaAdsLoader implements AdsLoader {

    public static final class Builder {

        private AdErrorEvent.AdErrorListener adErrorListener;
        private AdEvent.AdEventListener adEventListener;

        /**
         * The context is dropped, whereas ExoPlayer's builder keeps the application context to
         * create the IMA SDK objects.
         */
        public Builder(Context context) {
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
            this.adErrorListener = adErrorListener;
            return this;
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        /** No ad media is played, so the callback is never called. */
        public Builder setVideoAdPlayerCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(adErrorListener, adEventListener);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdErrorEvent.AdErrorListener adErrorListener;
    private final AdEvent.AdEventListener adEventListener;
    private Player player;
    private boolean adLoaded;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_ENDED && adLoaded) {
                adLoaded = false;
                sendEvent(AdEvent.AdEventType.ALL_ADS_COMPLETED);
            }
        }
    };

    private ImaAdsLoader(AdErrorEvent.AdErrorListener adErrorListener,
                         AdEvent.AdEventListener adEventListener) {
        this.adErrorListener = adErrorListener;
        this.adEventListener = adEventListener;
    }

    @Override
    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
        }
    }

    @Override
    public void release() {
        setPlayer(null);
        handler.removeCallbacksAndMessages(null);
        adLoaded = false;
    }

    /**
     * The content types are ignored, whereas ExoPlayer's loader records them as the MIME types IMA
     * may pick for ad media.
     */
    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        handler.post(() -> {
            eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
            String scheme = adTagDataSpec.uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                adLoaded = true;
                sendEvent(AdEvent.AdEventType.LOADED);
            } else if (adErrorListener != null) {
                adErrorListener.onAdError(new AdErrorEvent() {
                });
            }
        });
    }

    /**
     * This only cancels a start that has not run yet, while ExoPlayer's loader also stops the ad
     * tag loader for this source. Here the player listener stays until setPlayer(null).
     */
    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex,
                                      int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex,
                                   int adIndexInAdGroup, IOException exception) {
    }

    private void sendEvent(AdEvent.AdEventType type) {
        if (adEventListener != null) {
            adEventListener.onAdEvent(() -> type);
        }
    }
}
