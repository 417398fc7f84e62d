/*
 * Click handler for the browser's back button that hands the tap to the host's navigation
 * callbacks.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class GoBackClickListener implements View.OnClickListener
{
    /**
     * The host is fixed at construction and is never null-checked.
     */
    public final BrowserActivity.NavigationCallbacks host;

    public GoBackClickListener(final BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        // Only delegates; the behaviour lives in the host's goBack.
        this.host.goBack();
    }
}
