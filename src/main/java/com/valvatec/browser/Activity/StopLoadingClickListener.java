/*
 * Forwards a click on its view to the host's stopLoading, so any view given this listener acts as
 * a stop button.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class StopLoadingClickListener implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks host;

    public StopLoadingClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        this.host.stopLoading();
    }
}
