/*
 * Closes the find-in-page bar: hides it, shows the toolbar again, clears the input and clears the
 * match highlights.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class SearchCloseClickListener implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks host;

    public SearchCloseClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.activity.findBar.setVisibility(View.GONE);
        host.activity.toolbar.setVisibility(View.VISIBLE);
        host.activity.findInput.setText("");
        // Searching for an empty string clears the earlier match highlights in the WebView.
        BrowserActivity.currentWebView.findAllAsync("");
    }
}
