/*
 * Closes the in-page find bar: it hides the bar, restores the toolbar, empties the query field and
 * clears match highlights in the current WebView.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class FindClearClickListener implements View.OnClickListener
{
    public final BrowserActivity.NavigationCallbacks host;

    public FindClearClickListener(final BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        this.host.activity.findBar.setVisibility(View.GONE);
        this.host.activity.toolbar.setVisibility(View.VISIBLE);
        this.host.activity.findInput.setText("");
        // Searching for an empty string removes the existing match highlights asynchronously.
        BrowserActivity.currentWebView.findAllAsync("");
    }
}
