/*
 * Saves the device type chosen in a popup and then closes the screens. The radio button's checked
 * state picks "TV" or "Mobile". That value is written through DeviceHelper using the activity's
 * mContext and shown on the menu label. The popup and the activity are then closed.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.valvatec.browser.Activity.NavigationActivity;

import app.helpers.DeviceHelper;

public final class DeviceTypeSubmitClickListener implements View.OnClickListener {
    public final RadioButton radioButton; public final NavigationActivity activity; public final PopupWindow popup; public DeviceTypeSubmitClickListener(
    RadioButton radioButton,
    NavigationActivity activity,
    PopupWindow popup) {
        this.radioButton = radioButton;
        this.activity = activity;
        this.popup = popup;
    }


    @Override
    public final void onClick(View view) {
        // A checked button means TV and an unchecked one means Mobile. The label is set to the
        // same string that is stored.
        if (radioButton.isChecked()) {
            // The stored string is the value DeviceHelper.getDeviceType returns afterwards.
            NavigationActivity context = activity.mContext;
            DeviceHelper.setDeviceType(context, "TV");
            activity.navigationMenuItems6Value.setText("TV");
        } else {
            NavigationActivity context = activity.mContext;
            DeviceHelper.setDeviceType(context, "Mobile");
            activity.navigationMenuItems6Value.setText("Mobile");
        }
        // The popup is dismissed before the activity finishes, so its window is not left attached
        // to a finishing activity.
        popup.dismiss();
        // finishAffinity() also finishes the activities below this one in the task that share its
        // affinity.
        activity.finish();
        activity.finishAffinity();
    }
}
