package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.purple.privacy.browser.R;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import utils.TextUtil;

import com.google.common.collect.ImmutableList;

/**
 * Plays content and IMA ads in a {@link StyledPlayerView}.
 */
@SuppressWarnings("WeakerAccess")
public final class VideoAdController {

    /**
     * Callbacks raised toward the host. Every call site checks listener for null first, so leaving
     * it unset only drops the notifications. One ad run can raise several of them, for example
     * onAdEnded followed by onAdFailed.
     */
    public interface AdStateListener {
        void onAdLoaded();

        void onAdReady();

        void onAdBuffering();
         void onAdFailed(String error);
        void onAdEnded();
    }

    public Context context = null;
    public StyledPlayerView playerView;
    public boolean allowAds;
    public ImaAdsLoader adsLoader;
    public AdStateListener listener;
    /**
     * Also acts as the mode flag. When true, the startAdPlayer callbacks fall through to
     * startContentPlayer once the ad ends, and the startContentPlayer callbacks skip onAdBuffering
     * and onAdEnded.
     */
    public boolean muted = false;
    public AdEvent adEvent;
    public boolean loadingAd = false;
    /**
     * True only for sessions started through startAdPlayer. resetAndRetry clears it before
     * retrying, and the retry passes adTagEnabled false, so no branch that sets it again can run.
     * The retry therefore happens at most once.
     */
    public boolean pendingAdLoad = false;
    public boolean suspended = false;
    public String userAgent = null;
    public String adTagUrl = null;
    public boolean adPlaying = false;
    public String contentUrl = null;
    /**
     * Compared case-insensitively with "true" and "false" only. Any other value, including empty,
     * matches neither.
     */
    public String videoFlag = "", adFlag = "";
    public String lastAdUrl = "";
    public String lastContentUrl = "";
    public boolean autoPlay;
    public View view;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final StopRunnable stopRunnable = new StopRunnable();
    public final RetryRunnable retryRunnable = new RetryRunnable(this);

    public final StartPlaybackRunnable startRunnable = new StartPlaybackRunnable(this);
    public SimpleExoPlayer player;

    /**
     * Chooses one start path from the arguments. Branches are tested in order and the first match
     * wins. When suspended is true, only the arguments are stored and the old player is dropped;
     * nothing new starts.
     */
    public final void setupPlayback(boolean adTagEnabled,
                              final boolean autoPlay,
                              final String adTagUrl,
                              final String contentUrl,
                              final boolean suspended,
                              final String videoFlag,
                              final String adFlag) {

        this.suspended = suspended;
        // Saved before anything else so that resetAndRetry can replay the same call with the same
        // URLs and flags.
        this.lastAdUrl = adTagUrl;
        this.lastContentUrl = contentUrl;
        this.autoPlay = autoPlay;
        this.videoFlag = videoFlag;
        this.adFlag = adFlag;
        //release players
        if (player != null) {
            player.release();
            player = null;
        }
        loadingAd = false;
        this.suspended = suspended;

        if (!suspended) {
            // With allowAds, autoPlay and a content URL, this branch always wins, whatever
            // adTagEnabled is. The two autoPlay branches below are therefore reached only when
            // allowAds is false.
            if (allowAds && autoPlay && !TextUtil.isEmpty(contentUrl)) {
                // Returning here skips the start, but the old player is already gone and loadingAd
                // is already cleared.
                if (videoFlag.equalsIgnoreCase("false")) {
                    return;
                }
                this.contentUrl = contentUrl;
                pendingAdLoad = false;
                muted = true;
                startContentPlayer();

            } else if (adTagEnabled &&
                    !TextUtil.isEmpty(adTagUrl) && !autoPlay) {
                if (adFlag.equalsIgnoreCase("false")) {
                    return;
                }
                pendingAdLoad = true;
                muted = false;
                this.adTagUrl = adTagUrl;
                startAdPlayer();

            } else if (autoPlay && !TextUtil.isEmpty(contentUrl) && !adTagEnabled) {
                if (videoFlag.equalsIgnoreCase("false")) {
                    return;
                }
                this.contentUrl = contentUrl;
                pendingAdLoad = false;
                muted = true;
                startContentPlayer();

            } else if (autoPlay && !TextUtil.isEmpty(contentUrl) && !TextUtil.isEmpty(adTagUrl) && adTagEnabled) {
                if (videoFlag.equalsIgnoreCase("false") && adFlag.equalsIgnoreCase("false")) {
                    return;
                }
                if (videoFlag.equalsIgnoreCase("true") && adFlag.equalsIgnoreCase("false")) {
                    this.contentUrl = contentUrl;
                    this.adTagUrl = adTagUrl;

                    pendingAdLoad = false;
                    muted = true;
                    startContentPlayer();

                } else if (videoFlag.equalsIgnoreCase("false") && adFlag.equalsIgnoreCase("true")) {
                    this.contentUrl = contentUrl;
                    this.adTagUrl = adTagUrl;

                    pendingAdLoad = true;
                    muted = false;
                    startAdPlayer();

                } else {
                    this.contentUrl = contentUrl;
                    this.adTagUrl = adTagUrl;

                    pendingAdLoad = true;
                    muted = true;
                    startAdPlayer();
                }
            }
        }
    }

    /**
     * A failure in releaseAll is printed and ignored. The retry in finally still runs, but only if
     * pendingAdLoad was set.
     */
    public final void resetAndRetry() {
        try {
            releaseAll();
        }catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (pendingAdLoad) {
                pendingAdLoad = false;
                if (autoPlay) {
                    setupPlayback(
                            false, autoPlay, lastAdUrl,
                            lastContentUrl, suspended, videoFlag, adFlag);
                }
            }
        }
    }

    /**
     * The ads loader and the player are built in separate try blocks. If building the ads loader
     * throws, adsLoader keeps its earlier value, possibly null, and the player is still created.
     */
    public final void startContentPlayer() {
        loadingAd = false;
        try {
            Context applicationContext = context.getApplicationContext();
            AdEvent.AdEventListener adEventListener = new AdEvent.AdEventListener() {
                @Override
                public void onAdEvent(AdEvent event) {
                    try {
                        loadingAd = false;
                        if (event != null) {
                            adEvent = event;
                            // In content mode, a loaded ad is reported as loaded and ended at
                            // once. Removing the callback before posting keeps at most one
                            // retryRunnable pending, due 5000 ms later.
                            if (event.getType() == AdEvent.AdEventType.LOADED) {
                                if (listener != null) {
                                    listener.onAdLoaded();
                                }
                                if (listener != null) {
                                    listener.onAdEnded();
                                }
                                handler.removeCallbacks(retryRunnable);
                                handler.postDelayed(retryRunnable, 5000L);
                            }
                            if (event.getType() == AdEvent.AdEventType.AD_BUFFERING
                                    || event.getType() == AdEvent.AdEventType.AD_PROGRESS) {
                                // Buffering is reported only when the session is unmuted.
                                if (!muted) {
                                    if (listener != null) {
                                        listener.onAdBuffering();
                                    }
                                }
                            }
                            if (event.getType() == AdEvent.AdEventType.SKIPPED) {
                                playerView.setVisibility(View.GONE);
                                playerView.setBackgroundColor(Color.TRANSPARENT);
                                if (!muted) {
                                    if (listener != null) {
                                        listener.onAdEnded();
                                    }
                                }
                                // This reruns setupPlayback only when pendingAdLoad is set.
                                // Otherwise it just releases everything.
                                resetAndRetry();
                            }
                            // Unlike SKIPPED, completion hides the view but keeps the player and
                            // ads manager alive.
                            if (event.getType() == AdEvent.AdEventType.ALL_ADS_COMPLETED) {
                                playerView.setVisibility(View.GONE);
                                playerView.setBackgroundColor(Color.TRANSPARENT);
                                if (!muted) {
                                    if (listener != null) {
                                        listener.onAdEnded();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        e.printStackTrace();
                    }
                }
            };
            ContentAdErrorListener adErrorListener = new ContentAdErrorListener(this);
            VideoAdPlayer.VideoAdPlayerCallback adPlayerCallback = new VideoAdPlayer.VideoAdPlayerCallback() {
                @Override
                public void onError(AdMediaInfo info) {
                    loadingAd = false;
                    if (listener != null) {
                        listener.onAdEnded();
                    }
                }

                @Override
                public void onAdProgress(AdMediaInfo info, VideoProgressUpdate update) {}

                @Override
                public void onBuffering(AdMediaInfo info) {}

                @Override
                public void onContentComplete() {}

                @Override
                public void onEnded(AdMediaInfo info) {}

                @Override
                public void onLoaded(AdMediaInfo info) {}

                @Override
                public void onPause(AdMediaInfo info) {}

                @Override
                public void onPlay(AdMediaInfo info) {}

                @Override
                public void onResume(AdMediaInfo info) {}

                @Override
                public void onVolumeChanged(AdMediaInfo info, int volume) {}
            };
            adsLoader = new ImaAdsLoader.Builder(applicationContext)
                    .setAdErrorListener(adErrorListener)
                    .setAdEventListener(adEventListener)
                    .setVideoAdPlayerCallback(adPlayerCallback)
                    .build();

        } catch (Exception e){
            e.printStackTrace();
        }
        // Any failure here leaves loadingAd false, so the controller never stays stuck in a
        // loading state.
        try {
            DefaultDataSourceFactory factory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, userAgent));
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(factory);
            mediaSourceFactory.setAdsLoaderProvider(new VisibleAdsLoaderProvider(this));
            mediaSourceFactory.setAdViewProvider(playerView);

            // Create an ExoPlayer and set it as the player for content and ads. The player of the
            // ad run that leads here is released first.
            SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(context);
            playerBuilder.setMediaSourceFactory(mediaSourceFactory);
            if (player != null) {
                player.release();
            }
            player = playerBuilder.build();
            player.addListener(new ContentErrorListener(this));

            playerView.setPlayer(player);

            // Null when the first try block failed on a first run.
            if (adsLoader != null) {
                adsLoader.setPlayer(player);
            }

            // A bundled placeholder video is the content; the URL is played as the ad tag.
            Uri uri = RawResourceDataSource.buildRawResourceUri(R.raw.dummy_vid);
            // This path reads contentUrl, never adTagUrl. When contentUrl is empty, the player is
            // created but no item is set.
            if (!TextUtil.isEmpty(contentUrl)) {
                Uri uriAdTagUrl = Uri.parse(contentUrl);
                MediaItem.Builder builder = new MediaItem.Builder();
                builder.setUri(uri);
                if (uriAdTagUrl != null) {
                    builder.setAdTagUri(uriAdTagUrl, null);
                }
                MediaItem mediaItem = builder.build();
                player.setMediaItems(ImmutableList.of(mediaItem));
                // Prepare the content.
                player.prepare();
                player.setPlayWhenReady(true);
                // Also reached from the startAdPlayer callbacks, where muted is still true from
                // setupPlayback.
                if (muted) {
                    // Set the player volume to 0.
                    player.setVolume(0.0F);
                }
            } else {
                loadingAd = false;
            }
        }catch (Exception e) {
            loadingAd = false;
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Only the player setup is inside try. An exception while building the ads manager propagates
     * to the caller, which may be setupPlayback or an ad callback.
     */
    public final void startAdPlayer() {

        Context applicationContext = context.getApplicationContext();
        AdEvent.AdEventListener adEventListener = new AdEvent.AdEventListener() {
            @Override
            public void onAdEvent(AdEvent event) {
                if (event != null) {
                    try {
                        adEvent = event;
                        if (event.getType() == AdEvent.AdEventType.LOADED) {
                            adPlaying = true;
                            loadingAd = false;
                            if (player != null) {
                                player.setPlayWhenReady(false);
                            }
                            if (listener != null) {
                                listener.onAdReady();
                            }
                        }
                        // loadingAd stays true through progress updates. It drops only on
                        // COMPLETED, SKIPPED, ALL_ADS_COMPLETED, LOADED or an error.
                        if (event.getType() == AdEvent.AdEventType.AD_BUFFERING
                                || event.getType() == AdEvent.AdEventType.AD_PROGRESS) {
                            adPlaying = true;
                            loadingAd = true;
                            if (listener != null) {
                                listener.onAdBuffering();
                            }
                        }
                        if (event.getType() == AdEvent.AdEventType.COMPLETED) {
                            adPlaying = false;
                            loadingAd = false;
                        }
                        if (event.getType() == AdEvent.AdEventType.SKIPPED) {
                            loadingAd = false;
                            adPlaying = false;
                            playerView.setVisibility(View.GONE);
                            playerView.setBackgroundColor(Color.TRANSPARENT);
                            if (listener != null) {
                                listener.onAdEnded();
                            }
                            // A muted ad run is the lead-in to content, so content starts after
                            // it. An unmuted run ends here.
                            if (muted) {
                                startContentPlayer();
                            }
                        }
                        if (event.getType() == AdEvent.AdEventType.ALL_ADS_COMPLETED) {
                            adPlaying = false;
                            loadingAd = false;
                            playerView.setVisibility(View.GONE);
                            playerView.setBackgroundColor(Color.TRANSPARENT);
                            if (listener != null) {
                                listener.onAdEnded();
                            }
                            // Normal completion also raises onAdFailed. Its message differs from
                            // the two error paths below, so the host can tell them apart.
                            if (listener != null) {
                                listener.onAdFailed("from ALL_ADS_COMPLETED");
                            }
                            if (muted) {
                                startContentPlayer();
                            }
                        }
                    } catch (Exception e) {
                        loadingAd = false;
                        adPlaying = false;
                        e.getMessage();
                        e.printStackTrace();
                    }
                }
            }
        };
        AdErrorEvent.AdErrorListener adErrorListener = new AdErrorEvent.AdErrorListener() {
            @Override
            public void onAdError(AdErrorEvent event) {
                adPlaying = false;
                loadingAd = false;
                if (listener != null) {
                    listener.onAdEnded();
                }
                if (listener != null) {
                    listener.onAdFailed("Ads failed to load");
                }
                // Errors lead into content in the same way as completion, but only for a muted
                // run.
                if (muted) {
                    startContentPlayer();
                }
            }
        };
        VideoAdPlayer.VideoAdPlayerCallback adPlayerCallback = new VideoAdPlayer.VideoAdPlayerCallback() {
            @Override
            public void onEnded(AdMediaInfo info) {
                // Only hides the view. Flags other than loadingAd and the listener are left to the
                // ALL_ADS_COMPLETED handling.
                loadingAd = false;
                if (playerView != null) {
                    playerView.setVisibility(View.GONE);
                    playerView.getPlayer().setPlayWhenReady(false);
                }
            }

            @Override
            public void onError(AdMediaInfo info) {
                loadingAd = false;
                adPlaying = false;
                if (listener != null) {
                    listener.onAdEnded();
                }
                if (listener != null) {
                    listener.onAdFailed("initVisibleAdsLoader setVideoAdPlayerCallback");
                }
                if (muted) {
                    startContentPlayer();
                }
            }

            @Override
            public void onAdProgress(AdMediaInfo info, VideoProgressUpdate update) {}

            @Override
            public void onBuffering(AdMediaInfo info) {}

            @Override
            public void onContentComplete() {}

            @Override
            public void onLoaded(AdMediaInfo info) {}

            @Override
            public void onPause(AdMediaInfo info) {}

            @Override
            public void onPlay(AdMediaInfo info) {}

            @Override
            public void onResume(AdMediaInfo info) {}

            @Override
            public void onVolumeChanged(AdMediaInfo info, int volume) {}
        };
        adsLoader = new ImaAdsLoader.Builder(applicationContext)
                .setAdErrorListener(adErrorListener)
                .setAdEventListener(adEventListener)
                .setVideoAdPlayerCallback(adPlayerCallback)
                .build();

        try {
            DefaultDataSourceFactory factory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, userAgent));
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(factory);
            mediaSourceFactory.setAdsLoaderProvider(new VisibleAdsLoaderProvider(this));
            mediaSourceFactory.setAdViewProvider(playerView);

            // Create an ExoPlayer and set it as the player for content and ads.
            SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(context);
            playerBuilder.setMediaSourceFactory(mediaSourceFactory);
            player = playerBuilder.build();
            player.addListener(new ErrorRecoveryListener(this));

            playerView.setPlayer(player);

            if (adsLoader != null) {
                adsLoader.setPlayer(player);
            }

            Uri uri = RawResourceDataSource.buildRawResourceUri(R.raw.dummy_vid);
            // Uses the adTagUrl field, which setupPlayback sets before calling here. When it is
            // empty, the player is built but given no item.
            if (!TextUtil.isEmpty(adTagUrl)) {
                loadingAd = false;

                Uri uriAdTagUrl = Uri.parse(adTagUrl);
                MediaItem.Builder builder = new MediaItem.Builder();
                builder.setUri(uri);
                builder.setAdTagUri(uriAdTagUrl);

                MediaItem mediaItem = builder.build();

                player.setMediaItems(ImmutableList.of(mediaItem));
                // Prepare the content.
                player.prepare();
                player.setPlayWhenReady(false);
            }
        } catch (Exception e) {
            loadingAd = false;
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Both pending posts are removed before releasing, so neither runs against torn-down state.
     * startRunnable is left as it is.
     */
    public final void cancelAndRelease() {
        handler.removeCallbacks(retryRunnable);
        mainHandler.removeCallbacks(stopRunnable);
        releaseAll();
    }

    /**
     * Acts only when SDK_INT is at most 23; otherwise this does nothing. Pausing a GLSurfaceView
     * stops its render thread before the player is dropped.
     */
    public final void onPauseLegacy() {
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.setVisibility(View.GONE);
                playerView.setBackgroundColor(Color.TRANSPARENT);
                final View surface = playerView.getVideoSurfaceView();
                if (surface instanceof GLSurfaceView) {
                    ((GLSurfaceView) surface).onPause();
                }
            }
            if (player != null) {
                player.setPlayWhenReady(false);
            }
            releaseAll();
        }
    }

    /**
     * The player is handled here only when playerView is set. releaseAll then runs either way and
     * handles the player again if it is still assigned.
     */
    public final void releasePlayerOnStop() {
        if (playerView != null) {
            final View surface = playerView.getVideoSurfaceView();
            if (surface instanceof GLSurfaceView) {
                ((GLSurfaceView) surface).onPause();
            }
            if (player != null) {
                player.release();
            }
            player = null;
        }
        releaseAll();

    }

    /**
     * Debounce: calls less than 50 ms apart collapse into a single run of startRunnable.
     */
    public final void scheduleVisibilityCheck() {
        handler.removeCallbacks(startRunnable);
        handler.postDelayed(startRunnable, 50);
    }

    /**
     * Order is view first, then the ads loader, then the player. Every step is guarded by a null
     * check, and player is nulled, so repeated calls are tolerated.
     */
    public final void releaseAll() {
        loadingAd = false;
        if (playerView != null) {
            playerView.setVisibility(View.GONE);
            playerView.setBackgroundColor(Color.TRANSPARENT);
            playerView.setPlayer(null);
            playerView.setBackground(null);
        }
        if (adsLoader != null) {
            // Detach the player and release the ads loader.
            adsLoader.setPlayer(null);
            adsLoader.release();
        }
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
            player = null;
        }
    }

}
