/*
 * Closes find-in-page: hides the find bar, restores the toolbar, clears the search box and runs an
 * empty findAllAsync on the current page so earlier match highlights go away.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class FindCloseClickListener implements View.OnClickListener {

    public final BrowserActivity.NavigationCallbacks host;

    public FindCloseClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.activity.findBar.setVisibility(View.GONE);
        host.activity.toolbar.setVisibility(View.VISIBLE);
        host.activity.findInput.setText("");
        BrowserActivity.currentWebView.findAllAsync("");
    }

}
