/*
 * Finishes the host activity when the attached view is clicked, which closes this screen and
 * returns to the one below it in the back stack.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks host;

    public CloseActivityClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        this.host.activity.finish();
    }
}
