package app.listeners;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valvatec.browser.Activity.NavigationActivity;

import app.helpers.DeviceHelper;

public final class DeviceTypeClickListener implements View.OnClickListener {
    public final RadioButton radioButton; public final NavigationActivity activity; public final PopupWindow popup; public DeviceTypeClickListener(
    RadioButton radioButton,
    NavigationActivity navigationActivity,
    PopupWindow popupWindow) {
        this.radioButton = radioButton;
        this.activity = navigationActivity;
        this.popup = popupWindow;
    }


    @Override
    public final void onClick(View view) {
        int i = NavigationActivity.UNSET;
        // A checked button means TV and an unchecked one means Mobile. The label is set to the
        // same string that is stored.
        if (radioButton.isChecked()) {
            NavigationActivity navigationActivity = activity.mContext;
            DeviceHelper.setDeviceType(navigationActivity, "TV");
            TextView textView = activity.navigationMenuItems6Value;
            textView.setText("TV");
        } else {
            NavigationActivity navigationActivity2 = activity.mContext;
            DeviceHelper.setDeviceType(navigationActivity2, "Mobile");
            TextView textView2 = activity.navigationMenuItems6Value;
            textView2.setText("Mobile");
        }
        popup.dismiss();
        // finishAffinity() also finishes the activities below this one in the task that share its
        // affinity.
        activity.finish();
        activity.finishAffinity();
    }
}
