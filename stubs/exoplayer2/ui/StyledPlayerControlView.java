package exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Tracks;

import exoplayer2.Player;

// Stand-in for the private members of ExoPlayer UI 2.18's StyledPlayerControlView that the merged
// listeners of app.ui reach (no public form; the build's exoplayer-ui 2.14.2 has the class, so this
// one has a package of its own). The nested classes stand for its private inner classes of the
// same names; their controlView is the enclosing view. It shows and sets nothing.
public final class StyledPlayerControlView extends FrameLayout {
    public PopupWindow settingsWindow;
    public Player player;
    public View settingsButton;
    public SettingsAdapter settingsAdapter;
    public PlaybackSpeedAdapter playbackSpeedAdapter;
    public AudioTrackSelectionAdapter audioTrackSelectionAdapter;

    public StyledPlayerControlView(Context context) {
        super(context);
    }

    /**
     * This shows nothing, whereas ExoPlayer's version loads the adapter into the settings list and
     * shows the popup at the anchor.
     */
    public void displaySettingsWindow(RecyclerView.Adapter<?> adapter, View anchorView) {
    }

    /**
     * No speed is set, whereas ExoPlayer passes it to the player's playback parameters.
     */
    public void setPlaybackSpeed(float speed) {
    }

    public abstract static class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public String[] subTexts;
    }

    public abstract static class SettingViewHolder extends RecyclerView.ViewHolder {
        public StyledPlayerControlView controlView;

        public SettingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract static class PlaybackSpeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public StyledPlayerControlView controlView;
        public float[] playbackSpeeds;
        public int selectedIndex;
    }

    public abstract static class TrackSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public StyledPlayerControlView controlView;

        public void onTrackSelection(String subtext) {
        }
    }

    public abstract static class AudioTrackSelectionAdapter extends TrackSelectionAdapter {
    }

    public abstract static class TextTrackSelectionAdapter extends TrackSelectionAdapter {
    }

    public static final class TrackInformation {
        public Tracks.Group trackGroup;
        public int trackIndex;
        public String trackName;
    }
}
