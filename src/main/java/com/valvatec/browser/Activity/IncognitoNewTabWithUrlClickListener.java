/*
 * Opens a SearchFragment in the incognito activity, filled with the incognito WebView's current
 * URL, or with an empty string when there is no URL.
 */
package com.valvatec.browser.Activity;

import android.view.View;

import app.fragments.SearchFragment;

public final class IncognitoNewTabWithUrlClickListener implements View.OnClickListener
{
    public final IncognitoActivity.IncognitoActivityController controller;

    public IncognitoNewTabWithUrlClickListener(final IncognitoActivity.IncognitoActivityController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(final View view) {
        // getUrl returns null before any page has loaded; in that case the fragment gets an empty
        // string instead.
        if (IncognitoActivity.webView.getUrl() != null) {
            this.controller.activity.openFragment(new SearchFragment(IncognitoActivity.webView.getUrl(), this.controller.activity));
        }
        else {
            this.controller.activity.openFragment(new SearchFragment("", this.controller.activity));
        }
    }
}
