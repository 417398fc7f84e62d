/*
 * Runs one of several deferred tasks, chosen by the type code given with the target object at
 * construction; run casts target to the class that code expects. Code 0 recreates an Activity, 1
 * marks a MediaLoader finished, 3 passes the target to the static method a of its own class, 4
 * sets a PlaybackHandler's state to 2, and every other code shows the device-type popup on a
 * SplashScreenActivity.
 */
package compat.util;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.valvatec.browser.Activity.SplashScreenActivity;
import com.purple.privacy.browser.R;

import app.util.IpValidator;
import handlers.PlaybackHandler;
import app.listeners.DnsListDismissHandler;
import app.listeners.OptionClickListener;
import media.MediaLoader;
import runnables.ShowPopupRunnable;

public final class TaskRunnable implements Runnable {
    public final Object target;
    /**
     * Selects the case in run; a target of a class other than the one the case expects makes the
     * cast throw ClassCastException.
     */
    public final int type;

    public TaskRunnable(Object target, int type) {
        this.type=type;
        this.target=target;
    }

    @Override
    public final void run() {
        switch(type){
            case 0:
                Activity activity=(Activity) target;
                if (activity.isFinishing()) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity.recreate();
                    return;
                }
                // Before API 28, relaunch through the activity thread; fall back to recreate() on any failure
                boolean isApi26Or27 = false;
                boolean recreated = false;
                try {
                    Class<?> cls = ActivityRecreator.activityThreadClass;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                        isApi26Or27 = true;
                    }
                    // The reflective path needs a perform-stop method found in either signature
                    // and, on API 26 or 27, the relaunch method too. For example, on API 27 with
                    // no relaunch method, or on API 24 with neither stop method, it is skipped and
                    // the plain recreate() at the end runs.
                    if (!(isApi26Or27 && ActivityRecreator.requestRelaunchActivityMethod == null)
                            && (ActivityRecreator.performStopActivity2ParamsMethod != null || ActivityRecreator.performStopActivity3ParamsMethod != null)) {
                        Object token = ActivityRecreator.tokenField.get(activity);
                        // A null token or activity thread also leaves recreated false, which leads
                        // to the fallback.
                        if (token != null) {
                            Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                // The callbacks are registered before the relaunch, and a
                                // TokenAssignRunnable carrying them and the token is posted to the
                                // main handler rather than run at once.
                                ActivityRecreator.LifecycleCheckCallbacks callbacks = new ActivityRecreator.LifecycleCheckCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                ActivityRecreator.mainHandler.post(new TokenAssignRunnable(callbacks, token));
                                boolean relaunch = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
                                try {
                                    if (relaunch) {
                                        // Only API 26 and 27 take this reflective relaunch; other
                                        // versions below 28 call recreate() with the callbacks
                                        // still registered.
                                        ActivityRecreator.requestRelaunchActivityMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // The finally posts removal of the callbacks even when invoke
                                    // throws; that throw then reaches the catch with recreated
                                    // still false, so recreate() runs as well.
                                    ActivityRecreator.mainHandler.post(new UnregisterCallbacksRunnable(application, callbacks));
                                }
                                recreated = true;
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                // Any Throwable above, including a missing reflective field, ends here with
                // recreated false.
                if (!recreated) {
                    activity.recreate();
                }
                return;
            case 1:
                ((MediaLoader)this.target).finished = true;
                return;
            case 2:
                // DashMediaSource's manifest refresh is its private processManifest(false), which the
                // library posts itself; the real class gives no way to run it from here.
                ((DashMediaSource)this.target).getClass();
                return;
            case 3:
                com.google.android.exoplayer2.source.rtsp.f_2.a((com.google.android.exoplayer2.source.rtsp.f_2)target);
                return;
            case 4:
                ((PlaybackHandler)this.target).setState(2);
                return;
            default:
                SplashScreenActivity splashScreenActivity=(SplashScreenActivity)this.target;
                View popupView = splashScreenActivity.getLayoutInflater().inflate(R.layout.device_type_layout, null);
                if (IpValidator.isTv(splashScreenActivity.mContext)) {
                    popupView = splashScreenActivity.getLayoutInflater().inflate(R.layout.device_type_layout_tv, null);
                }
                View tvRadioButton = popupView.findViewById(R.id.deviceTypeRadioGroupTv);
                View mobileRadioButton = popupView.findViewById(R.id.deviceTypeRadioGroupMobile);
                View submitButton = popupView.findViewById(R.id.deviceTypeBtnSubmit);
                PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                // Submit is handed the TV radio button and the activity; dismissing the popup, by
                // any means, calls DnsListDismissHandler.
                submitButton.setOnClickListener(new OptionClickListener((RadioButton) tvRadioButton, splashScreenActivity, 1));
                popupWindow.setOnDismissListener(new DnsListDismissHandler(splashScreenActivity, 1));
                // Showing is posted to the splash image, so it runs from that view's message queue
                // after the current work rather than inside this call.
                splashScreenActivity.splashScreenImage.post(new ShowPopupRunnable(popupWindow, 1, splashScreenActivity));
                return;
        }
    }
}
