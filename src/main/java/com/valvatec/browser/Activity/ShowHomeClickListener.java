/*
 * Forwards a click on the home control to the NavigationCallbacks given at construction, which
 * decides what showing home means.
 */
package com.valvatec.browser.Activity;

import android.view.View;

/**
 * Home button: delegates to the host's showHome and keeps no state of its own.
 */
public final class ShowHomeClickListener implements View.OnClickListener  {

    public final BrowserActivity.NavigationCallbacks host;

    public ShowHomeClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View v) {
        host.showHome();
    }
}
