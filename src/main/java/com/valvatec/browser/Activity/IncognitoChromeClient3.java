/*
 * Mirrors page loading in the incognito activity's UI. Progress updates drive the progress bar,
 * and a finished load swaps the start page for the WebView. A received favicon clears the loading
 * flag, and each received page title becomes the activity title.
 */
package com.valvatec.browser.Activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class IncognitoChromeClient3 extends WebChromeClient {
    public final IncognitoActivity.IncognitoActivityController host;

    public IncognitoChromeClient3(IncognitoActivity.IncognitoActivityController host) {
        this.host = host;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        host.activity.progressBar.setVisibility(View.VISIBLE);
        host.activity.progressBar.setProgress(newProgress);

        // At 100 the bar and the start page are hidden and the WebView is shown. Any lower
        // value makes the bar visible again.
        if (newProgress == 100) {
            host.activity.progressBar.setVisibility(View.GONE);
            host.activity.homeView.setVisibility(View.GONE);
            // Uses the static WebView field of the activity rather than the view passed to this
            // callback.
            IncognitoActivity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        // A received favicon is taken as the sign that loading has ended; the icon itself is not
        // stored.
        if (host.activity.isLoading) {
            host.activity.isLoading = false;
        }

    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        host.activity.setTitle(title);
    }

}
