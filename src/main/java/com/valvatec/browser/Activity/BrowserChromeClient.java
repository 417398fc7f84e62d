/*
 * Reflects page loading in the browser's web view back onto the activity. It drives the progress
 * bar, copies the page title into the activity title, and records a history entry when a favicon
 * arrives. A history entry is written once per load, gated by the activity's pendingHistorySave
 * flag, which this class clears. The entry is stored only when MyApplication reports history as
 * enabled.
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

public final class BrowserChromeClient extends WebChromeClient {
    public final BrowserActivity.NavigationCallbacks host;

    public BrowserChromeClient(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Every progress update makes the bar visible again, so a new load after a finished one
        // brings it back.
        this.host.activity.progressBar.setVisibility(View.VISIBLE);
        this.host.activity.progressBar.setProgress(newProgress);
        // When loading finishes, homeView hides and the web view shows.
        if (newProgress == 100) {
            this.host.activity.progressBar.setVisibility(View.INVISIBLE);
            this.host.activity.homeView.setVisibility(View.GONE);
            BrowserActivity.currentWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        this.host.activity.setTitle(title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        // The flag is cleared before saving, so later icon callbacks for the same page add no
        // second entry. It is cleared even when history is disabled.
        if (this.host.activity.pendingHistorySave) {
            this.host.activity.pendingHistorySave = false;
            HistoryData history = new HistoryData();
            history.setName(view.getTitle());
            history.setUrl(view.getOriginalUrl());
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
            history.setImage(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
            // The date is stored as text: day, month and four-digit year, separated by dashes.
            history.setDate(new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime()));
            if (MyApplication.isHistoryEnabled()) {
                this.host.activity.database.addHistory(history);
                // refreshHistory runs after the insert so the shown list includes the new entry.
                this.host.activity.refreshHistory();
            }
        }
    }
}
