/*
 * Loads a fixed music site address into the incognito screen's static WebView.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class IncognitoSpotifyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        IncognitoActivity.webView.loadUrl("https://www.spotify.com/");
    }
}
