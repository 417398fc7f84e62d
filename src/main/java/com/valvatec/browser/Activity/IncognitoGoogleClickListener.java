/*
 * Loads a fixed search page address into the incognito screen's static WebView.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class IncognitoGoogleClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        IncognitoActivity.webView.loadUrl("https://www.google.com/");
    }
}
