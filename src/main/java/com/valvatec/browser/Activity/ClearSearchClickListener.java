/*
 * Closes the incognito find bar, shows the toolbar again and empties the keyword field.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final IncognitoActivity.IncognitoActivityController owner;

    public ClearSearchClickListener(IncognitoActivity.IncognitoActivityController owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        owner.activity.findBar.setVisibility(View.GONE);
        owner.activity.toolbar.setVisibility(View.VISIBLE);
        owner.activity.findKeywordText.setText("");
        // Runs an empty search on the static web view shared with the incognito activity, so the
        // old keyword's matches are replaced.
        IncognitoActivity.webView.findAllAsync("");
    }
}
