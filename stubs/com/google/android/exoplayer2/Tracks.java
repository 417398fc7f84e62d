package com.google.android.exoplayer2;

// Stand-in for ExoPlayer 2.18's Tracks (absent from the build's 2.14.2): only the track group's
// type, which app.ui.TrackSelectClickListener reads.
public final class Tracks {

    public static final class Group {
        /**
         * Always 0, not the group's type.
         */
        public int getType() {
            return 0;
        }
    }
}
