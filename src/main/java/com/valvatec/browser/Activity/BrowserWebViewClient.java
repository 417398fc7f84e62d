/*
 * Web view callbacks for the main browser. On each page start it flags the activity to save
 * history, reloads the bookmark list from the database and puts the current page title in the URL
 * field. With the adblock preference on, each request URL is checked by AdBlocker once, cached,
 * and blocked by returning its empty response.
 */
package com.valvatec.browser.Activity;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvatec.browser.Utils.MyApplication;

import adblock.AdBlocker;

import java.util.concurrent.ConcurrentHashMap;

public final class BrowserWebViewClient extends WebViewClient {
    public final BrowserActivity.NavigationCallbacks host;
    /**
     * Raw map from request URL string to its Boolean verdict, kept for the life of this client; a
     * concurrent map suits shouldInterceptRequest, which WebView calls off the main thread.
     */
    public ConcurrentHashMap blockCache = new ConcurrentHashMap();

    public BrowserWebViewClient(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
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

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        host.activity.pendingHistorySave = true;
        host.activity.bookmarks.clear();
        host.activity.bookmarks.addAll(host.activity.database.getAllBookmarks());
        for (int i = 0; i < host.activity.bookmarks.size(); i++) {
            host.activity.bookmarks.get(i).getUrl().equals(url);
        }

        // Reads the shared currentWebView rather than the view argument passed to this callback.
        host.activity.urlField.setText(BrowserActivity.currentWebView.getTitle());
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (MyApplication.preferences.getBoolean("adblock", false)) {
            boolean ad;
            // For example, the first request for a URL calls isAd and stores the result, and an
            // exact repeat reads the cache, so AdBlocker runs once per distinct URL.
            if (!blockCache.containsKey(request.getUrl().toString())) {
                ad = AdBlocker.isAd(request.getUrl().toString());
                blockCache.put(request.getUrl().toString(), ad);
            } else {
                ad = (boolean) blockCache.get(request.getUrl().toString());
            }
            // A blocked request gets AdBlocker's empty response instead of being loaded from the
            // network.
            return ad ? AdBlocker.emptyResponse() : super.shouldInterceptRequest(view, request);
        }
        return super.shouldInterceptRequest(view, request);
    }

}
