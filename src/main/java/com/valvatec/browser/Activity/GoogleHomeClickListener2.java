/*
 * Loads a fixed search home page into BrowserActivity's static current WebView when clicked.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class GoogleHomeClickListener2 implements View.OnClickListener
{
    @Override
    public final void onClick(final View view) {
        BrowserActivity.currentWebView.loadUrl("https://www.google.com/");
    }
}
