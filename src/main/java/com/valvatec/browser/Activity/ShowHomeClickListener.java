package com.valvatec.browser.Activity;

import android.view.View;

/**
 * Delegates to the holder's showHome and keeps no state of its own.
 */
public final class ShowHomeClickListener implements View.OnClickListener  {

    public final BrowserActivity.NavigationCallbacks activityHolder;

    public ShowHomeClickListener(BrowserActivity.NavigationCallbacks activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public final void onClick(final View v) {
        activityHolder.showHome();
    }
}
