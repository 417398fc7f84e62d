/*
 * Forwards a click on its view to the host's onMenuClick callback and holds no state of its own.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class BrowserMenuClickListener2 implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks host;

    public BrowserMenuClickListener2(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.onMenuClick();
    }
}
