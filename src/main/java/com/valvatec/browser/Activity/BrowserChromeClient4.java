/*
 * Reflects WebView page events in the browser activity. It drives the progress bar, swaps the home
 * view for the current WebView when loading reaches 100, and copies the page title into the
 * activity title. When a favicon arrives, it writes one history entry for each time the
 * pending-save flag was set.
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

public final class BrowserChromeClient4 extends WebChromeClient {

    public final BrowserActivity.NavigationCallbacks host;

    public BrowserChromeClient4(BrowserActivity.NavigationCallbacks host){
        this.host = host;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        host.activity.progressBar.setVisibility(View.VISIBLE);
        host.activity.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            // INVISIBLE rather than GONE keeps the bar's layout space. At 100 the static
            // currentWebView is shown, which is not necessarily the view that reported progress.
            host.activity.progressBar.setVisibility(View.INVISIBLE);

            host.activity.homeView.setVisibility(View.GONE);
            BrowserActivity.currentWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        if(host.activity.pendingHistorySave){
            // The flag is cleared before the history setting is checked, so with history off the
            // pending save is dropped rather than retried on the next icon.
            host.activity.pendingHistorySave = false;
            HistoryData model = new HistoryData();
            model.setName(view.getTitle());
            model.setUrl(view.getOriginalUrl());
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.PNG, 100, os);
            model.setImage(Base64.encodeToString(os.toByteArray(), Base64.DEFAULT));
            // The date is stored as day-month-year text with a two-digit day and month.
            String date = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
            model.setDate(date);
            if (MyApplication.isHistoryEnabled()) {
                host.activity.database.addHistory(model);
                host.activity.refreshHistory();
            }
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        host.activity.setTitle(title);
    }
}
