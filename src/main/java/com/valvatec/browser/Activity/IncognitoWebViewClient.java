/*
 * Marks the incognito activity as loading whenever a page starts; IncognitoChromeClient clears the
 * same isLoading flag once a page icon arrives.
 */
package com.valvatec.browser.Activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvatec.browser.Utils.MyApplication;

public final class IncognitoWebViewClient extends WebViewClient {
    public final IncognitoActivity.IncognitoActivityController host;


    public IncognitoWebViewClient(IncognitoActivity.IncognitoActivityController host) {
        this.host = host;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Set on every page start before the mode switch, whatever the URL box mode.
        host.activity.isLoading = true;
        // No action is taken for any URL box mode.
        switch (MyApplication.getUrlBoxMode()) {
            case "URL":
                break;
            case "Title":
                break;
            case "Domain (default)":
                break;
        }
    }

}
