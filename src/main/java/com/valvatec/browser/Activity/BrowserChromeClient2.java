/*
 * Reports page loading to the browser activity. Progress drives the bar, title changes go to the
 * activity title, and the icon callback writes at most one history entry per load. The history
 * write is gated by pendingHistorySave. AdBlockWebViewClient raises that flag at page start, and
 * at page finish it calls onReceivedIcon with a null icon when no icon came.
 */
package com.valvatec.browser.Activity;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.valvatec.browser.Models.HistoryData;
import com.valvatec.browser.Utils.MyApplication;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class BrowserChromeClient2 extends WebChromeClient {

    public final BrowserActivity.NavigationCallbacks host;

    public BrowserChromeClient2(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onProgressChanged(final WebView view, final int newProgress) {
        super.onProgressChanged(view, newProgress);
        host.activity.progressBar.setVisibility(View.VISIBLE);
        host.activity.progressBar.setProgress(newProgress);
        // At 100 the home view is hidden and the selected tab's WebView is shown, even when view
        // belongs to another tab.
        if (newProgress==100) {
            host.activity.progressBar.setVisibility(View.INVISIBLE);
            host.activity.homeView.setVisibility(View.GONE);
            BrowserActivity.currentWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onReceivedIcon(final WebView view, final Bitmap icon) {
        super.onReceivedIcon(view, icon);
        // Set in onPageStarted and cleared here, so at most one entry is written per load. A page
        // that sends no icon is recorded when it finishes (icon null, image "null").
        if (host.activity.pendingHistorySave) {
            host.activity.pendingHistorySave = false;
            HistoryData data = new HistoryData();
            data.setName(view.getTitle());
            // getOriginalUrl gives the address the load began with, before any redirects.
            data.setUrl(view.getOriginalUrl());
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            if (icon != null) {
                icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
                data.setImage(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
            } else {
                data.setImage("null");
            }
            // Date only, as a two-digit day and month and a four-digit year joined by hyphens.
            SimpleDateFormat sdFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date currentDate = Calendar.getInstance().getTime();
            data.setDate(sdFormat.format(currentDate));
            // With history off, the entry is still built and the flag cleared, so nothing is
            // stored for this load.
            if (MyApplication.isHistoryEnabled()) {
                host.activity.database.addHistory(data);
                host.activity.refreshHistory();
            }
        }
    }

    @Override
    public final void onReceivedTitle(final WebView view, final String title) {
        super.onReceivedTitle(view, title);
        host.activity.setTitle(title);
    }
}
