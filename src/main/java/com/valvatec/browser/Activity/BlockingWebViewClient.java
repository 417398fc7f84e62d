/*
 * Routes WebView page events and resource requests for the browser activity reached through the
 * host callbacks. Each page start marks history for saving, reloads the activity's bookmark list
 * from its database and puts the current WebView's title in the URL field. Each resource request
 * is checked against the ad blocker when the "adblock" preference is on. The verdict for each URL
 * is kept in a shared map so a URL is classified once, and blocked requests get the blocker's
 * empty response.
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

public final class BlockingWebViewClient extends WebViewClient {


    public final BrowserActivity.NavigationCallbacks host;

    public BlockingWebViewClient(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    // Ad-block decisions cached per request URL
    public ConcurrentHashMap adBlockCache = new ConcurrentHashMap();

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String urlBoxMode = MyApplication.getUrlBoxMode();
        switch (urlBoxMode.hashCode()) {
            case 1751015924: {
                if (urlBoxMode.equals("Domain (default)")) {
                }

                break;
            }
            case 80818744: {
                if (urlBoxMode.equals("Title")) {
                }

                break;
            }
            case 84303: {
                if (urlBoxMode.equals("URL")) {
                }

                break;
            }
            default: {
            }
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        host.activity.pendingHistorySave = true;
        // Cleared and then refilled, so the list matches the database at each page start without
        // piling up entries from earlier starts.
        host.activity.bookmarks.clear();
        host.activity.bookmarks.addAll(host.activity.database.getAllBookmarks());
        for (int index = 0; index < host.activity.bookmarks.size(); index++) {
            host.activity.bookmarks.get(index).getUrl().equals(url);
        }
        // Reads the static currentWebView rather than the view passed to this callback.
        host.activity.urlField.setText(BrowserActivity.currentWebView.getTitle());
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {

        // 如果adblock开启即adblock为true，则每读取一个url，检测url是否在HashMap()中；不在：检测url是否是广告，同时加入到HashMap中
        boolean adBlock = false;
        // With the preference off, adBlock stays false and every request goes to the default
        // handling.
        if (MyApplication.preferences.getBoolean("adblock", false)) {
            // Check and put are separate steps, so concurrent requests for one URL may each call
            // isAd before a result is stored; the later put replaces the earlier.
            if (!adBlockCache.containsKey(request.getUrl().toString())){
                adBlock = AdBlocker.isAd(request.getUrl().toString());
                adBlockCache.put(request.getUrl().toString(), adBlock);
            } else {
                // Cast back from the raw map; this class only puts Boolean values.
                adBlock = (Boolean) adBlockCache.get(request.getUrl().toString());
            }
        }
        if (adBlock) {
            // Returning a response makes WebView use it instead of fetching the resource.
            return AdBlocker.emptyResponse();
        } else {
            // The base class returns null, so WebView loads the resource normally.
            return super.shouldInterceptRequest(view, request);
        }
    }
}
