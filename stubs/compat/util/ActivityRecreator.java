package compat.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Stand-in for androidx.core's ActivityRecreator (package-private in androidx.core, so it has no
// public form), whose recreate body compat.util.TaskRunnable inlines. It looks up no hidden
// framework members: the methods stay null, so TaskRunnable falls back to Activity.recreate().
public final class ActivityRecreator {
    public static Class<?> activityThreadClass;
    public static Method requestRelaunchActivityMethod, performStopActivity2ParamsMethod, performStopActivity3ParamsMethod;
    public static Field tokenField, mainThreadField;
    public static Handler mainHandler;

    public static final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
        public Object currentlyRecreatingToken;

        /**
         * The activity is ignored and the callbacks below are empty, while androidx.core keeps the
         * activity and tracks its start, pause and destroy.
         */
        public LifecycleCheckCallbacks(Activity activity) {
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityResumed(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    }
}
