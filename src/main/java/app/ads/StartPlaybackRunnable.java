/*
 * Reads the controller's view and player when it runs, not when it is posted.
 */
package app.ads;

import android.view.View;

/**
 * The controller's startRunnable, posted by scheduleVisibilityCheck once the host shows the ad:
 * makes the player view visible and starts the player that the LOADED event left paused.
 */
public final class StartPlaybackRunnable implements Runnable {

    public final VideoAdController owner;

    public StartPlaybackRunnable(VideoAdController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // When either field is null at run time, the post does nothing.
        if (owner.playerView != null && owner.player != null) {
            owner.playerView.setVisibility(View.VISIBLE);
            owner.player.setPlayWhenReady(true);
        }
    }
}
