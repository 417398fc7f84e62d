package com.valvatec.browser.Activity;

import android.view.View;

import app.fragments.BookmarkFragment;

public final class OpenBookmarksClickListener implements View.OnClickListener
{
    public final BrowserActivity.NavigationCallbacks holder;

    public OpenBookmarksClickListener(final BrowserActivity.NavigationCallbacks activityHolder) {
        this.holder = activityHolder;
    }

    @Override
    public final void onClick(final View view) {
        // Shows the bookmark fragment, built with 0, in the browser activity.
        this.holder.activity.openFragment(new BookmarkFragment(0));
    }
}
