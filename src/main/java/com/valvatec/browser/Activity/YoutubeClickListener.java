/*
 * Loads the mobile YouTube site in the shared currentWebView without changing any of its settings.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class YoutubeClickListener implements View.OnClickListener {


    public YoutubeClickListener() {
    }

    @Override
    public final void onClick(View v) {
        BrowserActivity.currentWebView.loadUrl("https://m.youtube.com/");
    }
}
