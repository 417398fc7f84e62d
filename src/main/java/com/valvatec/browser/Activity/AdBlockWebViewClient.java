/*
 * Connects each page load in a browser tab to shared state on the activity reached through
 * host.activity. onPageStarted raises pendingHistorySave and reloads the bookmark list from the
 * database. onPageFinished clears history after a home request, calls
 * BrowserChromeClient2.onReceivedIcon to save history when no icon arrived, then fills the address
 * field. When the adblock preference is on, shouldInterceptRequest asks AdBlocker once per URL,
 * caches the verdict, and answers ads with an empty response.
 */
package com.valvatec.browser.Activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import adblock.AdBlocker;

import com.valvatec.browser.Utils.MyApplication;

import java.util.concurrent.ConcurrentHashMap;

public final class AdBlockWebViewClient extends WebViewClient {

    public final BrowserActivity.NavigationCallbacks host;
    /**
     * Maps each full request URL string to its Boolean ad verdict. No entry is ever removed, so it
     * holds every distinct URL seen while adblocking was on. It is concurrent because WebView
     * calls shouldInterceptRequest off the UI thread.
     */
    public ConcurrentHashMap adBlockCache = new ConcurrentHashMap();

    public AdBlockWebViewClient(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        // After the menu's home the history left behind is cleared once the next page is in.
        if (host.activity.homeRequested) {
            host.activity.homeRequested = false;
            view.clearHistory();
        }
        // A page that sent no icon is recorded in the history now, without one.
        if (host.activity.pendingHistorySave) {
            // A fresh chrome client works here because the flag and the database live on the
            // activity. onReceivedIcon clears the flag, so an icon that arrives later adds no
            // second entry.
            new BrowserChromeClient2(host).onReceivedIcon(view, null);
        }
        switch (MyApplication.getUrlBoxMode()){
            case "Title":
                showAddress(view, view.getTitle());
                break;
            case "Domain (default)":
                showAddress(view, Uri.parse(url).getHost());
                break;
            case "URL":
                showAddress(view, url);
                break;
        }
    }

    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        host.activity.pendingHistorySave = true;
        host.activity.bookmarks.clear();
        host.activity.bookmarks.addAll(host.activity.database.getAllBookmarks());
        for (int i=0;i<host.activity.bookmarks.size();i++)
            host.activity.bookmarks.get(i).getUrl().equals(url);
        host.activity.urlField.setText(BrowserActivity.currentWebView.getTitle());
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
        boolean ad = false;
        if (MyApplication.preferences.getBoolean("adblock",false)){
            if (!adBlockCache.containsKey(request.getUrl().toString())) {
                ad = AdBlocker.isAd(request.getUrl().toString());
                adBlockCache.put(request.getUrl().toString(), ad);
            } else {
                ad = (Boolean) adBlockCache.get(request.getUrl().toString());
            }
        }
        return ad ? AdBlocker.emptyResponse() : super.shouldInterceptRequest(view, request);
    }

    /** The address bar shows what the URL-box setting asks for of the selected tab's page. */
    private void showAddress(WebView webView, String text) {
        if (webView == BrowserActivity.currentWebView) {
            host.activity.urlField.setText(text);
        }
    }
}
