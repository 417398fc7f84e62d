/*
 * Opens the search fragment on click, pre-filled with the current page's address or left empty
 * when there is no page.
 */
package com.valvatec.browser.Activity;

import android.view.View;

import app.fragments.SearchFragment;

public final class NewTabClickListener implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks owner;

    public NewTabClickListener(BrowserActivity.NavigationCallbacks owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        // Open an empty search while the start page is showing or no page is loaded
        if (BrowserActivity.currentWebView.getUrl() == null || owner.activity.homeView.getVisibility() == View.VISIBLE) {
            owner.activity.openFragment(new SearchFragment("", owner.activity));
        } else {
            // Otherwise the search starts from the URL of the static current web view, such as an
            // open article's address, so the user can edit it.
            owner.activity.openFragment(new SearchFragment(BrowserActivity.currentWebView.getUrl(), owner.activity));
        }
    }
}
