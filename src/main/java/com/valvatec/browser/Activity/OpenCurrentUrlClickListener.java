/*
 * Opens a search fragment on the host activity, prefilled with the current WebView's URL when a
 * page is loaded and the view is shown.
 */
package com.valvatec.browser.Activity;

import android.view.View;

import app.fragments.SearchFragment;

public final class OpenCurrentUrlClickListener implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks host;

    public OpenCurrentUrlClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // A null URL or a WebView set to GONE falls back to an empty query.
        if (BrowserActivity.currentWebView.getUrl() != null && BrowserActivity.currentWebView.getVisibility() != View.GONE) {
            host.activity.openFragment(new SearchFragment(BrowserActivity.currentWebView.getUrl(), host.activity));
        } else {
            host.activity.openFragment(new SearchFragment("", host.activity));
        }
    }
}
