package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.emoji2.text.n_2;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.purple.privacy.browser.R;

import j6.f0_2;
import j6.r;

import k4.k1_2;
import k4.t1_2;
import k4.w0_2;
import k4.x_2;
import k4.z_2;

import k6.j0_2;

import n5.m_2;

import utils.TextUtil;

import z8.u_2;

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

        void onBuffering2();
         void onAdFailed(String error);
        void onAdEnded();
    }

    public Context context = null;
    public StyledPlayerView playerView;
    public boolean allowAds;
    public p4.c_2 adsManager;
    public AdStateListener listener;
    /**
     * Also acts as the mode flag. When true, the startAdPlayer callbacks fall through to
     * startContentPlayer once the ad ends, and the startContentPlayer callbacks skip onBuffering2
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
    public final n_2 retryRunnable = new n_2(this,2);

    public final androidx.activity.b_2 startRunnable = new androidx.activity.b_2(this,2);
    public t1_2 player;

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
            player.g0();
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
     * The ads manager and the player are built in separate try blocks. If building the ads manager
     * throws, adsManager keeps its earlier value, possibly null, and the player is still created.
     */
    public final void startContentPlayer() {
        loadingAd = false;
        try {
            Context applicationContext = context.getApplicationContext();
            p4.c_2.a_2 adsRequest_builder = new p4.c_2.a_2();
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
                                        listener.onBuffering2();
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
            adsManager = new p4.c_2(
                    applicationContext,
                    new p4.d_2.a_2(10000L, -1, -1, true, true, -1,
                            adErrorListener, adEventListener, adPlayerCallback),
                    adsRequest_builder);

        } catch (Exception e){
            e.printStackTrace();
        }
        // Any failure here leaves loadingAd false, so the controller never stays stuck in a
        // loading state.
        try {
            r factory = new r(context, j0_2.H(context, userAgent));
            m_2 mediaSourceFactory = new m_2(factory);
            mediaSourceFactory.c = new s0.c_2(this);
            mediaSourceFactory.d = playerView;

            // Create an ExoPlayer and set it as the player for content and ads.
            x_2 playerBuilder = new x_2(context);
            a7.b_2.n(!playerBuilder.t);
            playerBuilder.d = new k4.r(mediaSourceFactory);
            a7.b_2.n(!playerBuilder.t);
            playerBuilder.t = true;
            player = new t1_2(playerBuilder);
            player.u(new ContentErrorListener(this));

            playerView.setPlayer(player);

            // Null when the first try block failed on a first run.
            if (adsManager != null) {
                adsManager.c(player);
            }

            // A bundled placeholder video is the content; the URL is played as the ad tag.
            Uri uri = f0_2.buildRawResourceUri(R.raw.dummy_vid);
            // This path reads contentUrl, never adTagUrl. When contentUrl is empty, the player is
            // created but no item is set.
            if (!TextUtil.isEmpty(contentUrl)) {
                Uri uriAdTagUrl = Uri.parse(contentUrl);
                w0_2.b_2 builder = new w0_2.b_2();
                builder.b = uri;
                w0_2.a_2 drmConfig = null;
                if (uriAdTagUrl != null) {
                    w0_2.a_2.a_3 drmConfig_builder =
                            new w0_2.a_2.a_3(uriAdTagUrl);
                    drmConfig_builder.b = null;
                    drmConfig = new w0_2.a_2(drmConfig_builder);
                }
                builder.i = drmConfig;
                w0_2 mediaItem = builder.a();
                player.h0(u_2.v(mediaItem));
                // Prepare the content.
                player.f();
                player.x(true);
                // Also reached from the startAdPlayer callbacks, where muted is still true from
                // setupPlayback.
                if (muted) {
                    // Set the player volume to 0.
                    player.f0();
                    k4.j0_2 playerImpl = player.b;
                    playerImpl.A0();
                    float volume = j0_2.h(0.0F, 0.0F, 1.0F);
                    if (playerImpl.a0 != volume) {
                        playerImpl.a0 = volume;
                        playerImpl.t0(1, 2, playerImpl.A.g * volume);
                        playerImpl.l.e(22, new z_2(volume));
                    }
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
        p4.c_2.a_2 adsRequest_builder = new p4.c_2.a_2();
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
                                player.x(false);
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
                                listener.onBuffering2();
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
                    listener.onAdFailed("from initVisibleAdsLoader onAdError");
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
                    playerView.getPlayer().x(false);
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
        adsManager = new p4.c_2(
                applicationContext,
                new p4.d_2.a_2(10000L, -1, -1, true, true, -1,
                        adErrorListener, adEventListener, adPlayerCallback),
                adsRequest_builder);

        try {
            r factory = new r(context, j0_2.H(context, userAgent));
            m_2 mediaSourceFactory = new m_2(factory);
            mediaSourceFactory.c = new VisibleAdsLoaderProvider(this);
            mediaSourceFactory.d = playerView;

            // Create an ExoPlayer and set it as the player for content and ads.
            x_2 playerBuilder = new x_2(context);
            a7.b_2.n(!playerBuilder.t);
            playerBuilder.d = new k4.r(mediaSourceFactory);
            a7.b_2.n(!playerBuilder.t);
            playerBuilder.t = true;
            player = new t1_2(playerBuilder);
            player.u(new ErrorRecoveryListener(this));

            playerView.setPlayer(player);

            if (adsManager != null) {
                adsManager.c(player);
            }

            Uri uri = f0_2.buildRawResourceUri(R.raw.dummy_vid);
            // Uses the adTagUrl field, which setupPlayback sets before calling here. When it is
            // empty, the player is built but given no item.
            if (!TextUtil.isEmpty(adTagUrl)) {
                loadingAd = false;

                Uri uriAdTagUrl = Uri.parse(adTagUrl);
                w0_2.a_2.a_3 drmConfig_builder =
                        new w0_2.a_2.a_3(uriAdTagUrl);
                w0_2.a_2 drmConfig = new w0_2.a_2(drmConfig_builder);

                w0_2.b_2 builder = new w0_2.b_2();
                builder.b = uri;
                builder.i = drmConfig;

                w0_2 mediaItem = builder.a();

                player.e0(u_2.v(mediaItem));
                // Prepare the content.
                player.f();
                player.x(false);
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
        int state = TextUtil.state;
    }

    /**
     * Acts only when j0_2.a is at most 23; otherwise this does nothing. Pausing a GLSurfaceView
     * stops its render thread before the player is dropped.
     */
    public final void onPauseLegacy() {
        if (j0_2.a <= 23) {
            if (playerView != null) {
                playerView.setVisibility(View.GONE);
                playerView.setBackgroundColor(Color.TRANSPARENT);
                final View surface = playerView.e;
                if (surface instanceof GLSurfaceView) {
                    ((GLSurfaceView) surface).onPause();
                }
            }
            if (player != null) {
                player.x(false);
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
            final View surface = playerView.e;
            if (surface instanceof GLSurfaceView) {
                ((GLSurfaceView) surface).onPause();
            }
            if (player != null) {
                player.g0();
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
        if (adsManager != null) {
            // Detach the player and release the ads loader.
            adsManager.c(null);
            p4.c_2 loader = adsManager;
            k1_2 adsPlayer = loader.l;
            if (adsPlayer != null) {
                adsPlayer.z(loader.d);
                // Nulled so that a repeated call skips this block.
                loader.l = null;
                loader.b();
            }
            loader.j = null;
            for (p4.b_2 adTagLoader : loader.f.values()) {
                adTagLoader.release();
            }
            // Both maps are emptied after their loaders are released, so a repeated call iterates
            // nothing.
            loader.f.clear();
            for (p4.b_2 adTagLoader : loader.e.values()) {
                adTagLoader.release();
            }
            loader.e.clear();
        }
        if (player != null) {
            player.x(false);
            player.g0();
            player = null;
        }
    }

}
