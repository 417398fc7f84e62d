/*
 * Passes downloads from the incognito web view to the system DownloadManager. Only http and https
 * URLs are queued, with media scanning allowed and a notification kept after completion. The saved
 * name is guessed from the URL, the Content-Disposition header and the MIME type. The service is
 * looked up through the host's activity.
 */
package com.valvatec.browser.Activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.valvatec.browser.Utils.MyApplication;

public final class IncognitoDownloadListener22 implements DownloadListener {
    public final IncognitoActivity.IncognitoActivityController host;

    public IncognitoDownloadListener22(IncognitoActivity.IncognitoActivityController host) {
        this.host = host;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // DownloadManager takes only http and https links; others, such as blob or data, are left.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        // The notification stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Either branch sets the same destination, so whatever download path MyApplication holds,
        // the file lands in the public Downloads directory. The return stops the request from
        // being queued twice.
        if (MyApplication.getDownloadPath().contains("/storage/emulated/0/")) {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
            ((DownloadManager) this.host.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            return;
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
        ((DownloadManager) this.host.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
