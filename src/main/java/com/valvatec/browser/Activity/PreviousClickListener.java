/*
 * Passes a tap to the host's goBack, so this button and the menu's back row go through the same
 * call.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class PreviousClickListener implements View.OnClickListener {

    public final BrowserActivity.NavigationCallbacks host;

    public PreviousClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }


    @Override
    public final void onClick(View view) {
        host.goBack();
    }

}
