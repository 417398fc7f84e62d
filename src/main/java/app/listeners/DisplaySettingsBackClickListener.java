/*
 * Forwards taps on the display settings back control to the activity it was built with.
 */
package app.listeners;

import android.view.View;

import com.valvatec.browser.Activity.DisplaySettings;

public final class DisplaySettingsBackClickListener implements View.OnClickListener {
    public final DisplaySettings activity;

    public DisplaySettingsBackClickListener(DisplaySettings activity) {
        // The activity stays referenced for as long as the view keeps this listener.
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Behaves the same as the system Back button on this screen.
        activity.onBackPressed();
    }
}
