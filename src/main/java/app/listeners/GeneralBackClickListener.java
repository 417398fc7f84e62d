/*
 * Forwards a click on its view to the GeneralActivity's onBackPressed, so an on-screen button acts
 * like the system back key.
 */
package app.listeners;

import android.view.View;

import com.valvatec.browser.Activity.GeneralActivity;

public final class GeneralBackClickListener implements View.OnClickListener {

    public final GeneralActivity activity;

    public GeneralBackClickListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
