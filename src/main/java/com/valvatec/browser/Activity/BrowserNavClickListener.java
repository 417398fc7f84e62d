/*
 * Forwards a click on its view to the host's onNavClick callback and holds no state of its own.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class BrowserNavClickListener implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks host;

    public BrowserNavClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.onNavClick();
    }
}
