package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

// Stand-in for ExoPlayer UI's StyledPlayerControlViewLayoutManager (package-private in
// exoplayer-ui, so it has no public form), under the name the app.ui listeners use. a: the control
// view; b, c, d, e: controls background, center controls, bottom bar, minimal controls; f, g: basic
// and extra control rows; h: overflow hide button; i: time view; k: overflow show button; n, q, r:
// animators; A: minimal mode. It lays nothing out.
public final class u_2 {
    public View a, b, c, d, e, h, i, k;
    public ViewGroup f, g;
    public Animator n, q, r;
    public boolean A;

    // Moves the overflow row by the animated fraction.
    public void b(float fraction) {
    }

    // Width of a view with its margins.
    public static int d(View view) {
        return 0;
    }

    // Overflow button click.
    public static void a(u_2 manager, View view) {
    }
}
