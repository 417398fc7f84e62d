/*
 * Reloads the page in whichever tab is selected, through the static currentWebView.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class ReloadClickListener3 implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        BrowserActivity.currentWebView.reload();
    }
}
