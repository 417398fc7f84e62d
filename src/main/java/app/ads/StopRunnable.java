/*
 * Task object whose identity lets the handler remove it.
 */
package app.ads;

/**
 * The controller's stopRunnable. It is never posted; cancelAndRelease only removes it from
 * mainHandler, so it has nothing to do.
 */
public final class StopRunnable implements Runnable {

    @Override
    public void run() {
    }
}
