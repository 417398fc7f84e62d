package com.valvatec.browser.Activity;

import android.view.View;

public final class FindClearClickListener implements View.OnClickListener
{
    public final BrowserActivity.NavigationCallbacks holder;

    public FindClearClickListener(final BrowserActivity.NavigationCallbacks activityHolder) {
        this.holder = activityHolder;
    }

    @Override
    public final void onClick(final View view) {
        // Swaps the find bar back to the toolbar.
        this.holder.activity.findBar.setVisibility(View.GONE);
        this.holder.activity.toolbar.setVisibility(View.VISIBLE);
        this.holder.activity.findInput.setText("");
        // Searching for the empty string leaves no match highlighted.
        BrowserActivity.currentWebView.findAllAsync("");
    }
}
