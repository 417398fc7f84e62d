package exoplayer2.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

// Stand-in for ExoPlayer UI's StyledPlayerControlViewLayoutManager (package-private in
// exoplayer-ui, so it has no public form; a package of its own, since the build has the class):
// the fields and methods the app.ui listeners reach. It lays nothing out.
public final class StyledPlayerControlViewLayoutManager {
    public StyledPlayerControlView styledPlayerControlView;
    public View controlsBackground;
    public ViewGroup centerControls;
    public ViewGroup bottomBar;
    public ViewGroup minimalControls;
    public ViewGroup basicControls;
    public ViewGroup extraControls;
    public ViewGroup extraControlsScrollView;
    public ViewGroup timeView;
    public View overflowShowButton;
    public Animator hideAllBarsAnimator;
    public Animator overflowShowAnimator;
    public Animator overflowHideAnimator;
    public boolean isMinimalMode;

    // Moves the overflow row by the animated fraction.
    public void animateOverflow(float animatedValue) {
    }

    // Posted when the minimal mode flips.
    public void updateLayoutForSizeChange() {
    }

    public void onOverflowButtonClick(View view) {
    }

    // Width of a view with its margins.
    public static int getWidthWithMargins(View view) {
        // This is always 0, where ExoPlayer adds the left and right margins to the view's width.
        return 0;
    }
}
