/*
 * Click handler for the browser's forward button that hands the tap to the host's navigation
 * callbacks.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class GoForwardClickListener implements View.OnClickListener
{
    /**
     * The host is fixed at construction and is never null-checked.
     */
    public final BrowserActivity.NavigationCallbacks host;

    public GoForwardClickListener(final BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        // Only delegates; the behaviour lives in the host's goForward.
        this.host.goForward();
    }
}
