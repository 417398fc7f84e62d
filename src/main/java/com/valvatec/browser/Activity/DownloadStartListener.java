package com.valvatec.browser.Activity;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.valvatec.browser.Utils.MyApplication;

/**
 * Hands WebView downloads to the system DownloadManager, which saves them under the public
 * Downloads directory.
 */
public final class DownloadStartListener implements DownloadListener
{
    public final BrowserActivity.NavigationCallbacks holder;

    public DownloadStartListener(final BrowserActivity.NavigationCallbacks activityHolder) {
        this.holder = activityHolder;
    }

    @Override
    public final void onDownloadStart(final String s, final String s2, final String s3, final String s4, final long n) {
        // DownloadManager takes only http and https links; others, such as blob or data, are left.
        if (!URLUtil.isNetworkUrl(s)) {
            return;
        }
        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(s));
        request.allowScanningByMediaScanner();
        // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED: the notification stays after the download
        // finishes.
        request.setNotificationVisibility(1);
        if (MyApplication.getDownloadPath().contains("/storage/emulated/0/")) {
            // The file name is guessed from the URL, content disposition and MIME type.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(s, s3, s4));
            ((DownloadManager)this.holder.activity.getSystemService("download")).enqueue(request);
        }
        else {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(s, s3, s4));
            ((DownloadManager)this.holder.activity.getSystemService("download")).enqueue(request);

        }
    }
}
