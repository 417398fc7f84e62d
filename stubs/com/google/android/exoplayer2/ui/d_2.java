package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import k4.k1_2;

// Stand-in for private members of ExoPlayer UI's StyledPlayerControlView (no public form), as the
// merged listeners of app.ui reach them: l the settings popup, w0 the player, A the settings
// button, g the settings list (e its row labels), h the speed list, j the audio track list;
// e(list, anchor) shows a list in the popup; b(view, speed) sets the playback speed.
// k_2 the track selection list (q = onTrackSelection), j_2 a track's information (a its group,
// whose c.d is the track type; b the track index; c the track name); i_2 the text list's "Off"
// row, a_2 the audio list, f_2 a settings row (c() its position), d_3 the speed list (e the
// speeds, f the selected one).
public final class d_2 extends FrameLayout {
    public PopupWindow l;
    public k1_2 w0;
    public View A;
    public g g;
    public d_3 h;
    public a_2 j;

    public d_2(Context context) {
        super(context);
    }

    public void e(Object list, View anchor) {
    }

    public static void b(d_2 view, float speed) {
    }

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

    public static final class g {
        public String[] e;
    }

    public static final class i_2 {
        public d_2 this$0$;
    }

    public static final class a_2 {
        public d_2 this$0$;
    }

    public static final class f_2 {
        public d_2 this$0;

        public int c() {
            return 0;
        }
    }

    public static final class d_3 {
        public d_2 this$0;
        public float[] e;
        public int f;
    }
}
