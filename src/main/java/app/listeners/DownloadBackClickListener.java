/*
 * Forwards a click from whatever view it is set on into DownloadActivity's back handling. The
 * clicked view is ignored, so any button can act as back.
 */
package app.listeners;

import android.view.View;

import com.valvatec.browser.Activity.DownloadActivity;

/**
 * Hands the click to the activity's normal back handling, as the system back key would.
 */
public final class DownloadBackClickListener implements View.OnClickListener {
    public final DownloadActivity activity;

    public DownloadBackClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

}
