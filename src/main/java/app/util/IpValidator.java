/*
 * Static checks that keep no state. One tests the network through ConnectivityManager, one tests a
 * text for IPv4 syntax, and one tests the device type that DeviceHelper has stored.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.helpers.DeviceHelper;

/**
 * Network and address checks: whether the device is online, whether a text is an IPv4 address,
 * and whether the stored device type is TV.
 */
public final class IpValidator {

    private IpValidator() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True for a dotted IPv4 address: four numbers from 0 to 255. */
    public static boolean isValid(String ip) {
        if (ip == null) {
            return false;
        }
        // The -1 limit keeps trailing empty parts, so "1.2.3." splits into four parts with an
        // empty last one, which the digit check rejects.
        String[] parts = ip.trim().split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            // At most three digits keeps parseInt in range. "010" passes as 10, while "256" fails
            // the range check.
            if (!part.matches("\\d{1,3}") || Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    public static boolean isTv(Context context) {
        return "TV".equals(DeviceHelper.getDeviceType(context));
    }
}
