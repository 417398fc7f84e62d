package exoplayer2.trackselection;

import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;

// Stand-in for ExoPlayer 2.18's TrackSelectionParameters and its builder, as the app.ui listeners
// chain them (the build's 2.14.2 has the class, without track overrides, so this one has a package
// of its own). It keeps no parameters.
public final class TrackSelectionParameters {

    /**
     * This returns a blank builder, not a copy of these settings as in ExoPlayer.
     */
    public Builder buildUpon() {
        return new Builder();
    }

    public static final class Builder {

        public Builder clearOverridesOfType(int trackType) {
            return this;
        }

        public Builder setOverrideForType(TrackSelectionOverride override) {
            return this;
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            return this;
        }

        public Builder setIgnoredTextSelectionFlags(int ignoredTextSelectionFlags) {
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters();
        }
    }
}
