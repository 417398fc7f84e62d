package compat.util;

// Stand-in for a posted lambda of androidx.core's ActivityRecreator (no public form): hands the
// relaunching activity's token to the callbacks.
public final class TokenAssignRunnable implements Runnable {
    private final ActivityRecreator.LifecycleCheckCallbacks callbacks;
    private final Object token;

    public TokenAssignRunnable(ActivityRecreator.LifecycleCheckCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.currentlyRecreatingToken = token;
    }
}
