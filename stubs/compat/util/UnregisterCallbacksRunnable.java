package compat.util;

import android.app.Application;

// Stand-in for a posted lambda of androidx.core's ActivityRecreator (no public form): unregisters
// the callbacks after a relaunch.
public final class UnregisterCallbacksRunnable implements Runnable {
    private final Application application;
    private final ActivityRecreator.LifecycleCheckCallbacks callbacks;

    public UnregisterCallbacksRunnable(Application application, ActivityRecreator.LifecycleCheckCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
