/*
 * Click handler that shows the browsing history over the browser through the host's activity. The
 * host is fixed at construction.
 */
package com.valvatec.browser.Activity;

import android.view.View;

import app.fragments.HistoryFragment;

/**
 * Opens a HistoryFragment built with 0 on the host activity.
 */
public final class OpenHistoryClickListener implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks host;

    public OpenHistoryClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // The fragment goes through the browser activity's openFragment, the same route the
        // bookmarks button uses.
        host.activity.openFragment(new HistoryFragment(0));
    }
}
