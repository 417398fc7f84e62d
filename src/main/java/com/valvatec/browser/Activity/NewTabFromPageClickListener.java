package com.valvatec.browser.Activity;

import android.view.View;

import app.fragments.SearchFragment;

/**
 * Seeds the search page with the current URL only when it is non-null and a page is shown. Otherwise
 * it passes an empty string, as on the home view.
 */
public final class NewTabFromPageClickListener implements View.OnClickListener {

    public final BrowserActivity.NavigationCallbacks host;

    public NewTabFromPageClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View v) {
        if (BrowserActivity.currentWebView.getUrl()!=null && host.activity.homeView.getVisibility()!=View.VISIBLE)
            host.activity.openFragment(new SearchFragment(BrowserActivity.currentWebView.getUrl(), host.activity));
        else
            host.activity.openFragment(new SearchFragment("", host.activity));
    }
}
