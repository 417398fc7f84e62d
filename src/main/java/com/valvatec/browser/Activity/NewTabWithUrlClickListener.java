/*
 * Opens the search fragment, prefilled with the current page URL when a page is loaded and the
 * home view is hidden, otherwise with an empty string.
 */
package com.valvatec.browser.Activity;

import android.view.View;

import app.fragments.SearchFragment;

public final class NewTabWithUrlClickListener implements View.OnClickListener {

    public final BrowserActivity.NavigationCallbacks host;

    public NewTabWithUrlClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }


    @Override
    public final void onClick(View view) {
        // The homeView check keeps a URL still held by the hidden web view from being used while
        // the home view shows.
        if (BrowserActivity.currentWebView.getUrl() != null && host.activity.homeView.getVisibility() != View.VISIBLE) {
            host.activity.openFragment(new SearchFragment(BrowserActivity.currentWebView.getUrl(), host.activity));
        } else {
            host.activity.openFragment(new SearchFragment("", host.activity));
        }
    }


}
