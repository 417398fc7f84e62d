package app.runnables;

import app.ui.u_2;

// Stand-in for a posted lambda of ExoPlayer UI's StyledPlayerControlViewLayoutManager (its layout
// update for a size change; no public form), posted by app.ui.OverflowLayoutListener.
public final class LayoutTask implements Runnable {
    public LayoutTask(u_2 manager, int type) {
    }

    @Override
    public void run() {
    }
}
