/*
 * Closes the host's browser activity when its view is clicked, by calling finish on that activity.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks host;

    public FinishClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.activity.finish();
    }
}
