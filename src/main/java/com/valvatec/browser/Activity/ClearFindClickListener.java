/*
 * Closes the find bar, brings back the toolbar and empties the query field. It then reruns find on
 * the selected tab with an empty string in place of the old query.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class ClearFindClickListener implements View.OnClickListener {

    public final BrowserActivity.NavigationCallbacks host;

    public ClearFindClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View v) {
        host.activity.findBar.setVisibility(View.GONE);
        host.activity.toolbar.setVisibility(View.VISIBLE);
        host.activity.findInput.setText("");
        BrowserActivity.currentWebView.findAllAsync("");
    }
}
