package com.valvatec.browser.Activity;

import android.view.View;

public final class SpotifyClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        // Loads into whichever WebView is current, replacing the page it shows.
        BrowserActivity.currentWebView.loadUrl("https://www.spotify.com/");
    }
}
