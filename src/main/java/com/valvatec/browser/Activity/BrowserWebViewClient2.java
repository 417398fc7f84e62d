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
    public final BrowserActivity.NavigationCallbacks holder;
    /**
     * Maps a request URL string to the Boolean ad verdict, so AdBlocker runs once per URL.
     */
    public ConcurrentHashMap requestCache;

    public BrowserWebViewClient2(final BrowserActivity.NavigationCallbacks holder) {
        this.requestCache = new ConcurrentHashMap();
        this.holder = holder;
    }

    @Override
    public final void onPageFinished(final WebView webView, final String s) {
        super.onPageFinished(webView, s);
        // The title display setting is read but no case acts on it
        switch (MyApplication.getUrlBoxMode()) {
            case "URL":
            case "Title":
            case "Domain (default)":
                break;
        }
    }

    @Override
    public final void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        // Makes onReceivedIcon record the next icon for this page as a history entry.
        holder.activity.pendingHistorySave = true;

        holder.activity.bookmarks.clear();
        // The list is rebuilt from the database on every page start.
        holder.activity.bookmarks.addAll(holder.activity.database.getAllBookmarks());
        for (int i = 0; i < holder.activity.bookmarks.size(); ++i) {
            holder.activity.bookmarks.get(i).getUrl().equals(s);
        }
        this.holder.activity.urlField.setText(BrowserActivity.currentWebView.getTitle());
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView webView, final WebResourceRequest webResourceRequest) {
        boolean b = false;
        // With the preference off, the cache is neither read nor written and nothing is blocked.
        if (MyApplication.preferences.getBoolean("adblock", false)) {
            // Results are cached per URL string
            if (!this.requestCache.containsKey(webResourceRequest.getUrl().toString())) {
                b = AdBlocker.isAd(webResourceRequest.getUrl().toString());
                this.requestCache.put(webResourceRequest.getUrl().toString(), b);
            }
            else {
                b = (Boolean)this.requestCache.get(webResourceRequest.getUrl().toString());
            }
        }
        if (b) {
            // Replaces the ad resource with an empty response instead of fetching it.
            return AdBlocker.emptyResponse();
        }
        // Non-ads fall through to WebView's default loading.
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }
}
