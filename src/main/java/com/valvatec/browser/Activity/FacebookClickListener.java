/*
 * Loads the Facebook home page in the shared currentWebView, whichever tab that currently is.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class FacebookClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        BrowserActivity.currentWebView.loadUrl("https://www.facebook.com/");
    }
}
