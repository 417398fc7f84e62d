/*
 * Turns on JavaScript and DOM storage in the shared currentWebView's settings, which stay on for
 * its later pages, then loads the Google home page.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class GoogleClickListener implements View.OnClickListener {
    public GoogleClickListener() {
    }

    @Override
    public final void onClick(View v) {
        BrowserActivity.currentWebView.getSettings().setJavaScriptEnabled(true);
        BrowserActivity.currentWebView.getSettings().setDomStorageEnabled(true);
        BrowserActivity.currentWebView.loadUrl("https://www.google.com/");
    }
}
