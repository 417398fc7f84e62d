/*
 * Chrome callbacks for the incognito screen: progress updates drive the activity's progress bar, a
 * received title becomes the activity title, and a received icon clears the isLoading flag that
 * IncognitoWebViewClient sets when a page starts.
 */
package com.valvatec.browser.Activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class IncognitoChromeClient extends WebChromeClient {
    public final IncognitoActivity.IncognitoActivityController host;


    public IncognitoChromeClient(IncognitoActivity.IncognitoActivityController host) {
        this.host = host;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar is shown again on every update, so a new load after reaching 100 brings it back
        // at its first progress value.
        host.activity.progressBar.setVisibility(View.VISIBLE);
        host.activity.progressBar.setProgress(newProgress);
        // At 100 the bar and start page are hidden and the web view is revealed. Before that the
        // web view keeps its current visibility.
        if (newProgress == 100) {
            host.activity.progressBar.setVisibility(View.GONE);
            host.activity.homeView.setVisibility(View.GONE);
            IncognitoActivity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        host.activity.setTitle(title);
    }

    @Override
    public final void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        IncognitoActivity activity = host.activity;
        // isLoading only goes from true to false here, so a page that never delivers an icon
        // leaves it set.
        if (activity.isLoading) {
            activity.isLoading = false;
        }
    }


}
