/*
 * Looks up the platform's status_bar_height dimension by name and converts it to pixels, as used
 * for the browser's inset handling.
 */
package app.display;

import android.content.Context;

/** The status bar's height. */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** The height of the status bar in pixels, 0 where the system does not say. */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 for an unknown name, and real ids are positive.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
