/*
 * Forwards a click to the host's goBack, so back navigation lives in one place that the popup
 * menu's back entry also uses.
 */
package com.valvatec.browser.Activity;

import android.view.View;

/**
 * Routes the back control to the host's goBack.
 */
public final class PreviousPageClickListener implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks host;

    public PreviousPageClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        this.host.goBack();
    }
}
