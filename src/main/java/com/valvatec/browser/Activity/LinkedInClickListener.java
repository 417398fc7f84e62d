/*
 * Loads a fixed LinkedIn address into the browser's current WebView when its view is clicked.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class LinkedInClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        BrowserActivity.currentWebView.loadUrl("https://in.linkedin.com/");
    }
}
