/*
 * Hands incognito downloads to the system DownloadManager. For an http or https URL it builds a
 * request, lets the media scanner index the file and shows a notification that stays after
 * completion. It names the file with URLUtil.guessFileName from the URL, Content-Disposition and
 * MIME type, then enqueues the request.
 */
package com.valvatec.browser.Activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.valvatec.browser.Utils.MyApplication;

public final class IncognitoDownloadListener implements DownloadListener {

    /**
     * Used only to reach the activity's DOWNLOAD_SERVICE.
     */
    public final IncognitoActivity.IncognitoActivityController host;


    public IncognitoDownloadListener(IncognitoActivity.IncognitoActivityController host) {
        this.host = host;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                      long contentLength) {
        final DownloadManager.Request request;
        // DownloadManager takes only http and https links; others, such as blob or data, are left.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }
        request = new DownloadManager.Request(Uri.parse(url));

        // Lets the finished file show up in media apps once the scanner indexes it.
        request.allowScanningByMediaScanner();
        // Keeps a notification visible while downloading and after the download ends.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // Either branch sends files to Downloads, as in the browser. The saved path itself is never
        // used as the destination.
        if (MyApplication.getDownloadPath().contains("/storage/emulated/0/")) {
            // For example, a URL ending in /report.pdf with no Content-Disposition header usually
            // gets the name report.pdf.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
            final DownloadManager dm = (DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
        } else {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
            final DownloadManager dm = (DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
        }

    }
}
