/*
 * Enables JavaScript on the shared currentWebView, where it stays on for later pages, then loads
 * the Twitter home page.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class TwitterClickListener implements View.OnClickListener {


    public TwitterClickListener() {
    }

    @Override
    public final void onClick(View v) {
        BrowserActivity.currentWebView.getSettings().setJavaScriptEnabled(true);
        BrowserActivity.currentWebView.loadUrl("https://twitter.com/");
    }
}
