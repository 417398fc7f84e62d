package app.ads;

import android.graphics.Color;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.List;

import com.google.android.exoplayer2.video.VideoSize;

public final class ErrorRecoveryListener
        implements Player.Listener {

    public final VideoAdController owner;

    public ErrorRecoveryListener(VideoAdController owner) {
        this.owner = owner;
    }

    /**
     * Clears both flags, drops any pending retry, hides the view, always reports onAdEnded, then
     * calls releaseAll. An exception, such as a null playerView, ends the sequence early and is
     * swallowed without a trace.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        try {
            owner.loadingAd = false;
            owner.adPlaying = false;
            if (owner.player != null) {
                owner.player.setPlayWhenReady(false);
            }
            owner.handler.removeCallbacks(owner.retryRunnable);
            owner.playerView.setVisibility(View.GONE);
            owner.playerView.setBackgroundColor(Color.TRANSPARENT);
            if (owner.listener != null) {
                owner.listener.onAdEnded();
            }
            owner.releaseAll();
        }catch (Exception e) {
            //Exo error ar UI level need to handle crash error
        }
    }

    /**
     * getClass has no effect here; no controller state is read or changed.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        owner.getClass();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean v) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mts) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mi, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray tracks, TrackSelectionArray selections) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands oldCommands) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters params) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition
            , Player.PositionInfo newPosition, int oldPositionDiscontinuityReason) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    @Override
    public void onEvents(Player player, Player.Events events) {

    }

    @Override
    public void onCues(List<Cue> cues) {

    }

}
