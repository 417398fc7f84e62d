/*
 * Feeds WebView page events back into the browser activity, which it reaches through the host
 * callbacks object. Load progress drives the progress bar, and at 100 the home view is swapped for
 * the current WebView. The first favicon after a page start becomes a history record, and each
 * page title becomes the activity title. A record is written only after the web view client sets
 * the activity's pendingHistorySave flag on page start; this class clears that flag.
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

public final class BrowserChromeClient3 extends WebChromeClient
{
    /**
     * Gives access to the activity whose progress bar, home view, database and flags are changed
     * here.
     */
    public final BrowserActivity.NavigationCallbacks host;

    public BrowserChromeClient3(final BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onProgressChanged(final WebView view, final int newProgress) {
        super.onProgressChanged(view, newProgress);
        // This runs on every progress step, so a bar hidden at 100 shows again as soon as the next
        // load reports progress.
        this.host.activity.progressBar.setVisibility(View.VISIBLE);
        this.host.activity.progressBar.setProgress(newProgress);

        // 100 means the page is fully loaded, so the home view gives way to the WebView.
        if (newProgress == 100)
        {
            host.activity.progressBar.setVisibility(View.INVISIBLE);

            host.activity.homeView.setVisibility(View.GONE);
            // currentWebView is a static field of BrowserActivity, so this shows whichever WebView
            // is current, not necessarily the view passed in.
            BrowserActivity.currentWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onReceivedIcon(final WebView view, final Bitmap icon) {
        super.onReceivedIcon(view, icon);
        // pendingHistorySave is set in onPageStarted; clearing it first records at most one entry per
        // page load.
        if (this.host.activity.pendingHistorySave)
        {
            host.activity.pendingHistorySave = false;
            HistoryData historyData = new HistoryData();
            historyData.setName(view.getTitle());
            historyData.setUrl(view.getOriginalUrl());
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect.
            icon.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            // Base64.DEFAULT inserts line breaks into long output.
            historyData.setImage(Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
            // Only the day is kept, as a two-digit day, a two-digit month and a four-digit year
            // joined by hyphens, with no time of day.
            historyData.setDate(new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime()));
            // The record is built before this check, so with history off the flag is still cleared
            // and the record is dropped.
            if (MyApplication.isHistoryEnabled())
            {
                host.activity.database.addHistory(historyData);
                this.host.activity.refreshHistory();
            }
        }
    }

    @Override
    public final void onReceivedTitle(final WebView view, final String title) {
        super.onReceivedTitle(view, title);
        this.host.activity.setTitle(title);
    }
}
