/*
 * Opens a new SearchFragment with an empty starting text in the incognito activity reached through
 * the controller.
 */
package com.valvatec.browser.Activity;

import android.view.View;

import app.fragments.SearchFragment;

public final class IncognitoNewTabClickListener implements View.OnClickListener
{
    public final IncognitoActivity.IncognitoActivityController controller;

    public IncognitoNewTabClickListener(final IncognitoActivity.IncognitoActivityController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(final View view) {
        // The same activity both hosts the fragment and is passed into it.
        this.controller.activity.openFragment(new SearchFragment("", this.controller.activity));
    }
}
