package com.valvatec.browser.Activity;

import android.view.View;

import app.fragments.SearchFragment;

/**
 * Opens the search fragment, passing an empty string and the activity, on every click.
 */
public final class NewWindowClickListener implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks host;

    public NewWindowClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        this.host.activity.openFragment(new SearchFragment("", this.host.activity));
    }
}
