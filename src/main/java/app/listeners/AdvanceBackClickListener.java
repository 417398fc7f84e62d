/*
 * Forwards a click on its view to the AdavanceActivity's onBackPressed, so an on-screen button
 * behaves like the system back key.
 */
package app.listeners;

import android.view.View;

import com.valvatec.browser.Activity.AdavanceActivity;

public final class AdvanceBackClickListener implements View.OnClickListener {

    public final AdavanceActivity activity;

    public AdvanceBackClickListener(AdavanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
