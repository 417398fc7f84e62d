/*
 * Passes a tap to the host's goForward, so this button and the menu's forward row go through the
 * same call.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class NextClickListener implements View.OnClickListener {

    public final BrowserActivity.NavigationCallbacks host;

    public NextClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }


    @Override
    public final void onClick(View view) {
        host.goForward();
    }


}
