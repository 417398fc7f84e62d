/*
 * Forwards a click on its view to the AdblockActivity's onBackPressed, so an on-screen button acts
 * like the system back key.
 */
package app.listeners;

import android.view.View;

import com.valvatec.browser.Activity.AdblockActivity;

public final class AdblockBackClickListener implements View.OnClickListener {

    public final AdblockActivity activity;

    public AdblockBackClickListener(AdblockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
