/*
 * Carries the controller reference and hands the timed retry to it; all retry logic lives in
 * resetAndRetry.
 */
package app.ads;

/**
 * The controller's retryRunnable: posted 5000 ms after a content-mode ad has loaded and removed
 * again on a player error. It releases the session and retries it once (resetAndRetry).
 */
public final class RetryRunnable implements Runnable {

    public final VideoAdController owner;

    public RetryRunnable(VideoAdController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.resetAndRetry();
    }
}
