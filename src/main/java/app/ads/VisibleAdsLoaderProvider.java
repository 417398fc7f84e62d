/*
 * Adapts DefaultMediaSourceFactory's loader lookup to the controller's field, read at call time so
 * that a replaced loader is picked up.
 */
package app.ads;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ads.AdsLoader;

/**
 * Hands the controller's current ads loader to the media source factory for every
 * media item that carries an ad tag. Used by both the ad and the content session.
 */
public final class VisibleAdsLoaderProvider implements DefaultMediaSourceFactory.AdsLoaderProvider {

    public final VideoAdController owner;

    public VisibleAdsLoaderProvider(VideoAdController owner) {
        this.owner = owner;
    }

    @Override
    public AdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
        // adsConfiguration is ignored: every ad tag gets the same loader, and a null field returns
        // null.
        return owner.adsLoader;
    }
}
