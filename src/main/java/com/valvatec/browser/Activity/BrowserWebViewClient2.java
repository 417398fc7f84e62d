/*
 * Handles page lifecycle and resource requests for the browser's WebView. Each page start sets the
 * activity's pendingHistorySave flag, which the chrome client consumes when the favicon arrives.
 * It also reloads the bookmark list from the database and puts the current WebView's title in the
 * URL field. When ad blocking is on, requests judged to be ads get an empty response, and each
 * verdict is stored per URL in a concurrent map.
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

public final class BrowserWebViewClient2 extends WebViewClient
{
    public final BrowserActivity.NavigationCallbacks host;
    /**
     * Maps a URL string to the Boolean verdict from AdBlocker.isAd. A concurrent map is used
     * because WebView calls shouldInterceptRequest off the UI thread. Nothing here clears the map,
     * so it grows with each distinct URL.
     */
    public ConcurrentHashMap requestCache;

    public BrowserWebViewClient2(final BrowserActivity.NavigationCallbacks host) {
        this.requestCache = new ConcurrentHashMap();
        this.host = host;
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        // The URL box setting is read but no case acts on it
        switch (MyApplication.getUrlBoxMode()) {
            case "URL":
            case "Title":
            case "Domain (default)":
                break;
        }
    }

    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        host.activity.pendingHistorySave = true;

        // Cleared and refilled so the in-memory list matches the database on each page start.
        host.activity.bookmarks.clear();
        host.activity.bookmarks.addAll(host.activity.database.getAllBookmarks());
        for (int i = 0; i < host.activity.bookmarks.size(); ++i) {
            host.activity.bookmarks.get(i).getUrl().equals(url);
        }
        // This reads the title of the static current WebView rather than using the url argument,
        // so at page start it can still show the previous page's title.
        this.host.activity.urlField.setText(BrowserActivity.currentWebView.getTitle());
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
        boolean ad = false;
        // The preference defaults to false, so with no stored value nothing is blocked and nothing
        // is cached.
        if (MyApplication.preferences.getBoolean("adblock", false)) {
            // Results are cached per URL string
            if (!this.requestCache.containsKey(request.getUrl().toString())) {
                ad = AdBlocker.isAd(request.getUrl().toString());
                this.requestCache.put(request.getUrl().toString(), ad);
            }
            else {
                ad = (Boolean)this.requestCache.get(request.getUrl().toString());
            }
        }
        if (ad) {
            return AdBlocker.emptyResponse();
        }
        // Requests not judged to be ads fall through to the default, which lets WebView load them
        // normally.
        return super.shouldInterceptRequest(view, request);
    }
}
