/*
 * Closes the popup, then starts the system screen where the user can allow the app to draw over
 * other apps, launched from the navigation activity.
 */
package app.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;

import com.valvatec.browser.Activity.NavigationActivity;

public final class OverlayPermissionClickListener implements View.OnClickListener {
    public final PopupWindow popup;

    @Override
    public final void onClick(View view) {
        // The popup is dismissed first, so it is gone when the user comes back from the system
        // screen.
        popup.dismiss();
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        activity.startActivity(intent);
    }

    public final NavigationActivity activity;

    public OverlayPermissionClickListener(PopupWindow popup, NavigationActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }
}
