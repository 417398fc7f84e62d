/*
 * Handles the button of the overlay permission popup. It checks that both captured objects are
 * present, closes the popup, and opens the system screen where apps can be allowed to draw over
 * others.
 */
package app.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;

import com.valvatec.browser.Activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainOverlayPermissionClickListener implements View.OnClickListener {
    public final PopupWindow popup;
    public final MainActivity activity;

    public MainOverlayPermissionClickListener(PopupWindow popup, MainActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // These checks throw at once if the popup or the activity is null, before anything is
        // dismissed or started.
        Intrinsics.checkNotNullParameter(popup, "$permissionPopupDialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Closed first, so the popup is not still showing when the user returns from system
        // settings.
        popup.dismiss();
        // The intent has no package URI, so the general overlay permission list opens.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
    }
}
