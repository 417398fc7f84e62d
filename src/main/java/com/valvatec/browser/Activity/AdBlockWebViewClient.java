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

/**
 * Block decisions are cached per full URL string for this client's lifetime. Entries are never
 * removed.
 */
public final class AdBlockWebViewClient extends WebViewClient {

    public final BrowserActivity.NavigationCallbacks activityHolder;
    public ConcurrentHashMap adBlockCache = new ConcurrentHashMap();

    public AdBlockWebViewClient(BrowserActivity.NavigationCallbacks activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public final void onPageFinished(final WebView webView, final String url) {
        super.onPageFinished(webView, url);
        // After the menu's home the history left behind is cleared once the next page is in.
        if (activityHolder.activity.homeRequested) {
            activityHolder.activity.homeRequested = false;
            webView.clearHistory();
        }
        // A page that sent no icon is recorded in the history now, without one.
        if (activityHolder.activity.pendingHistorySave) {
            new BrowserChromeClient2(activityHolder).onReceivedIcon(webView, null);
        }
        switch (MyApplication.getUrlBoxMode()){
            case "Title":
                showAddress(webView, webView.getTitle());
                break;
            case "Domain (default)":
                showAddress(webView, Uri.parse(url).getHost());
                break;
            case "URL":
                showAddress(webView, url);
                break;
        }
    }

    @Override
    public final void onPageStarted(final WebView webView, final String url, final Bitmap icon) {
        super.onPageStarted(webView, url, icon);
        // Arms the single history save that onReceivedIcon performs for this load.
        activityHolder.activity.pendingHistorySave = true;
        activityHolder.activity.bookmarks.clear();
        activityHolder.activity.bookmarks.addAll(activityHolder.activity.database.getAllBookmarks());
        for (int i=0;i<activityHolder.activity.bookmarks.size();i++)
            activityHolder.activity.bookmarks.get(i).getUrl().equals(url);
        activityHolder.activity.urlField.setText(BrowserActivity.currentWebView.getTitle());
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
        boolean ad = false;
        // The preference is read on every request, so toggling adblock takes effect without a new
        // client. The default is off.
        if (MyApplication.preferences.getBoolean("adblock",false)){
            if (!adBlockCache.containsKey(request.getUrl().toString())) {
                ad = AdBlocker.isAd(request.getUrl().toString());
                // Both verdicts are cached, so each distinct URL reaches AdBlocker at most once.
                adBlockCache.put(request.getUrl().toString(), ad);
            } else {
                ad = (Boolean) adBlockCache.get(request.getUrl().toString());
            }
        }
        // Blocked requests get AdBlocker's substitute response; all others load normally.
        return ad ? AdBlocker.emptyResponse() : super.shouldInterceptRequest(view, request);
    }

    /** The address bar shows what the URL-box setting asks for of the selected tab's page. */
    private void showAddress(WebView webView, String text) {
        if (webView == BrowserActivity.currentWebView) {
            activityHolder.activity.urlField.setText(text);
        }
    }
}
