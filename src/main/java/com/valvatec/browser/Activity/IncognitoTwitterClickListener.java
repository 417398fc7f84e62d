/*
 * Loads the Twitter home page in the incognito activity's static webView, not the main browser's
 * currentWebView.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class IncognitoTwitterClickListener implements View.OnClickListener {


    public IncognitoTwitterClickListener() {
    }

    @Override
    public final void onClick(View v) {
        IncognitoActivity.webView.loadUrl("https://www.twitter.com/");
    }
}
