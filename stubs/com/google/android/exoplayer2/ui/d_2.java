package com.google.android.exoplayer2.ui;

import android.widget.PopupWindow;

// Stand-in for private members of ExoPlayer UI's StyledPlayerControlView (no public form), as
// app.ui.TrackSelectClickListener reaches them: l the settings popup, k_2 its track selection
// adapter (q = onTrackSelection), j_2 a track's information (a its group, whose c.d is the track
// type; b the track index; c the track name).
public final class d_2 {
    public PopupWindow l;

    public static class k_2 {
        public d_2 this$0;

        public void q(String trackName) {
        }
    }

    public static final class j_2 {
        public Group a;
        public int b;
        public String c;

        public static final class Group {
            public Group c;
            public int d;
        }
    }
}
