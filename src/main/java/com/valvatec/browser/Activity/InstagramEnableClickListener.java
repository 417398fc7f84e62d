/*
 * Turns on JavaScript and DOM storage for BrowserActivity's current WebView, then loads a fixed
 * site URL.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class InstagramEnableClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(final View view) {
        // These settings are changed before loadUrl so the page loads with them on, and they stay
        // on for later pages in that WebView.
        BrowserActivity.currentWebView.getSettings().setJavaScriptEnabled(true);
        BrowserActivity.currentWebView.getSettings().setDomStorageEnabled(true);
        BrowserActivity.currentWebView.loadUrl("https://www.instagram.com/?hl=en");
    }
}
