package com.valvatec.browser.Activity;

import android.view.View;

import app.fragments.SearchFragment;

/**
 * Opens a new SearchFragment with an empty URL on the host activity.
 */
public final class NewTabClickListener2 implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks host;

    public NewTabClickListener2(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.activity.openFragment(new SearchFragment("", host.activity));
    }
}
