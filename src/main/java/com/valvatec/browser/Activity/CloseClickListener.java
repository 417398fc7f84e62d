/*
 * Click handler that finishes the browser activity reached through the navigation callbacks it
 * holds, ending that screen.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks owner;

    public CloseClickListener(BrowserActivity.NavigationCallbacks owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        owner.activity.finish();
    }
}
