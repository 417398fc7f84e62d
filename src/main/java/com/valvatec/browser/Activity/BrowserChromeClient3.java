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

/**
 * Drives the progress bar, the activity title and history recording for the main browser WebView.
 */
public final class BrowserChromeClient3 extends WebChromeClient
{
    public final BrowserActivity.NavigationCallbacks holder;

    public BrowserChromeClient3(final BrowserActivity.NavigationCallbacks holder) {
        this.holder = holder;
    }

    @Override
    public final void onProgressChanged(final WebView webView, final int n) {
        super.onProgressChanged(webView, n);
        this.holder.activity.progressBar.setVisibility(View.VISIBLE);
        this.holder.activity.progressBar.setProgress(n);

        // 100 means the page is fully loaded, so the loading view gives way to the WebView.
        if (n == 100)
        {
            holder.activity.progressBar.setVisibility(View.INVISIBLE);

            holder.activity.homeView.setVisibility(View.GONE);
            BrowserActivity.currentWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onReceivedIcon(final WebView webView, final Bitmap bitmap) {
        super.onReceivedIcon(webView, bitmap);
        // pendingHistorySave is set in onPageStarted; clearing it first records at most one entry per
        // page load.
        if (this.holder.activity.pendingHistorySave)
        {
            // Cleared even when history is disabled, so the next icon is not recorded either.
            holder.activity.pendingHistorySave = false;
            HistoryData historyData = new HistoryData();
            historyData.setName(webView.getTitle());
            historyData.setUrl(webView.getOriginalUrl());
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
            historyData.setImage(Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0));
            // Stored as day-month-year text with two-digit day and month, not as a timestamp.
            historyData.setDate(new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime()));
            if (MyApplication.isHistoryEnabled())
            {
                holder.activity.database.addHistory(historyData);
                this.holder.activity.refreshHistory();
            }
        }
    }

    @Override
    public final void onReceivedTitle(final WebView webView, final String title) {
        super.onReceivedTitle(webView, title);
        this.holder.activity.setTitle(title);
    }
}
