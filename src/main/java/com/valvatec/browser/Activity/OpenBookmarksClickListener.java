/*
 * Click handler that shows the bookmarks list over the browser through the host's activity. The
 * host holds that activity and is fixed at construction.
 */
package com.valvatec.browser.Activity;

import android.view.View;

import app.fragments.BookmarkFragment;

public final class OpenBookmarksClickListener implements View.OnClickListener
{
    public final BrowserActivity.NavigationCallbacks host;

    public OpenBookmarksClickListener(final BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        // Shows the bookmark fragment, built with 0, in the browser activity.
        this.host.activity.openFragment(new BookmarkFragment(0));
    }
}
