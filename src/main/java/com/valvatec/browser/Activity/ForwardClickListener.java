/*
 * Forwards a click on its view to the host's goForward, so any view given this listener acts as a
 * forward button.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class ForwardClickListener implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks host;

    public ForwardClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        this.host.goForward();
    }
}
