/*
 * Handles a tap by asking the host activity to open a SearchFragment with an empty string, where
 * NewTabWithUrlClickListener may pass the current page URL instead.
 */
package com.valvatec.browser.Activity;

import android.view.View;

import app.fragments.SearchFragment;

public final class BlankTabClickListener implements View.OnClickListener {

    public final BrowserActivity.NavigationCallbacks host;

    public BlankTabClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.activity.openFragment(new SearchFragment("", host.activity));
    }

}
