/*
 * Queues WebView downloads with the system DownloadManager into the public Downloads directory,
 * with a completion notification that stays after the download ends. Non-network URLs return
 * early.
 */
package com.valvatec.browser.Activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.valvatec.browser.Utils.MyApplication;

public final class DownloadStartListenerAlt implements DownloadListener
{
    public final BrowserActivity.NavigationCallbacks host;

    public DownloadStartListenerAlt(final BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
        // DownloadManager takes only http and https links; others, such as blob or data, are left.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }
        // The scheme check above is needed because DownloadManager.Request throws
        // IllegalArgumentException for any scheme other than http or https.
        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Lets the media scanner index the finished file after the download completes.
        request.allowScanningByMediaScanner();
        // The notification stays after the download finishes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        if (MyApplication.getDownloadPath().contains("/storage/emulated/0/")) {
            // guessFileName prefers a name from contentDisposition; without one, it uses the last
            // URL path segment plus an extension from the MIME type, falling back to downloadfile
            // when there is no segment.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
            ((DownloadManager)this.host.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            // The return keeps the request from being enqueued a second time by the lines below.
            return;
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
        ((DownloadManager)this.host.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);

    }
}
