/*
 * Forwards a click on its view to the host's goBack, so any view given this listener acts as a
 * back button.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks host;

    public BackClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        this.host.goBack();
    }
}
