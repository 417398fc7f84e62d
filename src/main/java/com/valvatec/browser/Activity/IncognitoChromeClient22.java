package com.valvatec.browser.Activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Drives the incognito progress bar, start page and WebView from page load progress.
 */
public final class IncognitoChromeClient22 extends WebChromeClient {
    public final IncognitoActivity.IncognitoActivityController host;

    public IncognitoChromeClient22(IncognitoActivity.IncognitoActivityController host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        host.activity.progressBar.setVisibility(View.VISIBLE);
        host.activity.progressBar.setProgress(newProgress);
        // At 100 the load is done: the progress bar and start page hide and the WebView shows.
        if (newProgress == 100) {
            host.activity.progressBar.setVisibility(View.GONE);
            host.activity.homeView.setVisibility(View.GONE);
            IncognitoActivity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        host.activity.setTitle(title);
    }

    /**
     * Only clears the pending flag; the icon is not stored, so nothing is written to history here.
     */
    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        if (host.activity.isLoading) {
            host.activity.isLoading = false;
        }
    }
}
