/*
 * Loads a fixed search page address into the selected tab's WebView, currentWebView.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class GoogleHomeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        BrowserActivity.currentWebView.loadUrl("https://www.google.com/");
    }
}
