package com.valvatec.browser.Activity;

import android.view.View;

import app.fragments.SearchFragment;

/**
 * Seeds the tab page with the current URL only when it is non-null and a page is shown. Otherwise
 * it passes an empty string, as on the home view.
 */
public final class NewTabFromPageClickListener implements View.OnClickListener {

    public final BrowserActivity.NavigationCallbacks activityHolder;

    public NewTabFromPageClickListener(BrowserActivity.NavigationCallbacks activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public final void onClick(final View v) {
        if (BrowserActivity.currentWebView.getUrl()!=null && activityHolder.activity.homeView.getVisibility()!=View.VISIBLE)
            activityHolder.activity.openFragment(new SearchFragment(BrowserActivity.currentWebView.getUrl(), activityHolder.activity));
        else
            activityHolder.activity.openFragment(new SearchFragment("", activityHolder.activity));
    }
}
