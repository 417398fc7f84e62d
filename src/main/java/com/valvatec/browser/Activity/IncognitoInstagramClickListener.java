/*
 * Loads a fixed social site address into the incognito screen's static WebView.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class IncognitoInstagramClickListener implements View.OnClickListener {

    @Override
    public final void onClick(final View v) {
        IncognitoActivity.webView.loadUrl("https://instagram.com");
    }
}
