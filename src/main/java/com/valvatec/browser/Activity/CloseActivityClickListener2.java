/*
 * Closes the browser activity when the bound view is clicked, using the activity held by the host
 * callbacks object.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class CloseActivityClickListener2 implements View.OnClickListener
{
    public final BrowserActivity.NavigationCallbacks host;

    public CloseActivityClickListener2(final BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        this.host.activity.finish();
    }
}
