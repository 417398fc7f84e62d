/*
 * Click handler for a start-page tile that loads its fixed site address into the selected private
 * tab's WebView.
 */
package com.valvatec.browser.Activity;

import android.view.View;

/**
 * Loads the LinkedIn home page in the shared incognito WebView.
 */
public final class IncognitoLinkedInClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        IncognitoActivity.webView.loadUrl("https://in.linkedin.com/");
    }
}
