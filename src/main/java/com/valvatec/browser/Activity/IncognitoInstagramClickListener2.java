/*
 * Loads a fixed site URL with a fixed query parameter into IncognitoActivity's static WebView on
 * click.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class IncognitoInstagramClickListener2 implements View.OnClickListener
{
    @Override
    public final void onClick(final View view) {
        IncognitoActivity.webView.loadUrl("https://www.instagram.com/?hl=en");
    }
}
