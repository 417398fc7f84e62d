/*
 * Static holder for values shared across screens; the private constructor keeps it from being
 * instantiated. Fields are plain statics, written and read directly by other classes.
 */
package config;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.valvatec.browser.Models.AdsItemApiModel;

import java.util.ArrayList;

/**
 * The app's state in memory: the splash config's values and whether the DNS service is connected.
 */
public final class AppConfig {

    /** The splash config's VAST ads; null until a config has been parsed. */
    public static ArrayList<AdsItemApiModel> adVastList;
    public static String externalPrimaryApi;
    /** The interstitial ad service's app key. */
    public static String externalSecondaryApi;
    /** True while DNSServices holds the VPN connection. */
    public static boolean vpnConnected;
    public static boolean isNotificationSet;

    private AppConfig() {
    }

    public static int getScreenWidth(Activity activity) {
        // Fills DisplayMetrics from the default display, so the result is that display's width in
        // pixels for the activity's window manager.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
