/*
 * Forwards the click to the settings activity's onBackPressed, so the on-screen back button takes
 * the same path as the system back key.
 */
package app.listeners;

import android.view.View;

import com.valvatec.browser.Activity.SettingActivity;

public final class SettingBackClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingBackClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
