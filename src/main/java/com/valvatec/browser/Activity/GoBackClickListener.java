package com.valvatec.browser.Activity;

import android.view.View;

public final class GoBackClickListener implements View.OnClickListener
{
    public final BrowserActivity.NavigationCallbacks holder;

    public GoBackClickListener(final BrowserActivity.NavigationCallbacks activityHolder) {
        this.holder = activityHolder;
    }

    @Override
    public final void onClick(final View view) {
        // Only delegates; the behaviour lives in the holder's goBack.
        this.holder.goBack();
    }
}
