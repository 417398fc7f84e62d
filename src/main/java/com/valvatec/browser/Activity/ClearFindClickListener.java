package com.valvatec.browser.Activity;

import android.view.View;

/**
 * Hides the find bar, restores the toolbar, then searches for an empty string so no query stays
 * active.
 */
public final class ClearFindClickListener implements View.OnClickListener {

    public final BrowserActivity.NavigationCallbacks activityHolder;

    public ClearFindClickListener(BrowserActivity.NavigationCallbacks activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public final void onClick(final View v) {
        activityHolder.activity.findBar.setVisibility(View.GONE);
        activityHolder.activity.toolbar.setVisibility(View.VISIBLE);
        activityHolder.activity.findInput.setText("");
        BrowserActivity.currentWebView.findAllAsync("");
    }
}
