package com.valvatec.browser.Activity;

import android.view.View;

import app.fragments.SearchFragment;

/**
 * Always opens the search page with an empty URL, regardless of the current page.
 */
public final class NewTabClickListener3 implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks host;

    public NewTabClickListener3(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View v) {
        host.activity.openFragment(new SearchFragment("", host.activity));
    }
}
