/*
 * Turns a draw-over-other-apps setting on or off through DeviceHelper, guarding the on state with
 * the system overlay permission. When the switch is turned on above Android 9 and
 * Settings.canDrawOverlays says the permission is missing, it builds a full-screen popup asking
 * whether to open settings, posts its display to the switch's view and sets the switch back to off
 * instead of saving. In every other case the new state goes straight to
 * DeviceHelper.setOverlayEnabled with the activity's stored context.
 */
package app.listeners;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.valvatec.browser.Activity.NavigationActivity;
import com.purple.privacy.browser.R;

import runnables.ShowPopupRunnable;
import app.helpers.DeviceHelper;

public final class OverlayPermissionListener implements CompoundButton.OnCheckedChangeListener {

    public final NavigationActivity navigationActivity;

    public OverlayPermissionListener(NavigationActivity navigationActivity) {
        super();
        this.navigationActivity = navigationActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            // The permission is checked only above Android 9 (P). On P and lower the setting is
            // enabled directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                if (!Settings.canDrawOverlays(navigationActivity.getApplicationContext())) {
                    // Overlay permission missing: ask the user and keep the switch off
                    View popUpView = navigationActivity.getLayoutInflater().inflate(R.layout.popup_layout, null);
                    Context context = navigationActivity.mContext;
                    // On devices DeviceHelper reports as "TV" the TV layout replaces the first
                    // one; both must contain the four ids looked up below, or the calls on them
                    // fail.
                    if ("TV".equals(DeviceHelper.getDeviceType(context))) {
                        popUpView = navigationActivity.getLayoutInflater().inflate(R.layout.popup_layout_tv, null);
                    }

                    TextView popUpTitle = popUpView.findViewById(R.id.popUpTitle);
                    TextView popUpMessage = popUpView.findViewById(R.id.popUpMessage);
                    TextView popUpPositiveBtn = popUpView.findViewById(R.id.popUpBtnPositive);
                    TextView popUpNegativeBtn = popUpView.findViewById(R.id.popUpBtnNegative);

                    popUpTitle.setVisibility(View.VISIBLE);
                    popUpTitle.setText("Auto Boot");
                    popUpMessage.setText("This App Requires App Overlay Permission. Open Settings?");
                    popUpPositiveBtn.setText("Yes");
                    popUpNegativeBtn.setText("No");
                    // MATCH_PARENT in both directions covers the screen, and the final true makes
                    // the popup focusable so its buttons can take input.
                    PopupWindow popupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

                    // The positive listener gets both the popup and the activity; the negative one
                    // gets only the popup plus the constant 2 for ClickActionRouter.
                    popUpPositiveBtn.setOnClickListener(new OverlayPermissionClickListener(popupWindow, navigationActivity));
                    popUpNegativeBtn.setOnClickListener(new ClickActionRouter(popupWindow, 2));

                    View view = navigationActivity.navigationMenuItems4Value;
                    // Showing is posted to the switch's view instead of done inline, so it runs
                    // after the current check-change event finishes.
                    view.post(new ShowPopupRunnable(popupWindow, 5, navigationActivity));

                    SwitchCompat switchCompat = navigationActivity.navigationMenuItems4Value;
                    // If this listener is attached to that same switch, the reset re-enters
                    // onCheckedChanged with false and the off branch stores the overlay as
                    // disabled.
                    switchCompat.setChecked(false);
                } else {
                    Context context = navigationActivity.mContext;
                    DeviceHelper.setOverlayEnabled(context, true);
                }
            } else {
                Context context = navigationActivity.mContext;
                DeviceHelper.setOverlayEnabled(context, true);
            }
        } else {
            Context context = navigationActivity.mContext;
            // Turning the switch off needs no permission check.
            DeviceHelper.setOverlayEnabled(context, false);
        }
    }
}
