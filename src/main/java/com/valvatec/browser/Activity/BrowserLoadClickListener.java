/*
 * Forwards a click on its view to the host's onLoadClick callback and holds no state of its own.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class BrowserLoadClickListener implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks host;

    public BrowserLoadClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.onLoadClick();
    }
}
