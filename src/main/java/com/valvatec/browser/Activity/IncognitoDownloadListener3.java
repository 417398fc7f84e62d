/*
 * Hands WebView download requests from the incognito activity to the system DownloadManager. Only
 * network URLs are accepted. The request may be indexed by the media scanner and shows a
 * notification while running and after completion. The file goes to the public Downloads directory
 * under a name guessed from the URL, content disposition and MIME type, and the system service is
 * obtained through the host activity.
 */
package com.valvatec.browser.Activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.valvatec.browser.Utils.MyApplication;

public final class IncognitoDownloadListener3 implements DownloadListener {
    public final IncognitoActivity.IncognitoActivityController host;

    public IncognitoDownloadListener3(IncognitoActivity.IncognitoActivityController host) {
        this.host = host;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // DownloadManager takes only http and https links; others, such as blob or data, are left.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }
        DownloadManager.Request
                request = new DownloadManager.Request(Uri.parse(url));
        // Lets the media scanner index the finished file, so apps that browse media can find it.
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
        {
            // Both branches set the same public Downloads destination and enqueue the same
            // request, so the configured download path does not change where the file lands.
            if (MyApplication.getDownloadPath().contains("/storage/emulated/0/")) {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));

                DownloadManager dm3 = (DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE);
                dm3.enqueue(request);

            } else {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));

                DownloadManager dm4 = (DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE);
                dm4.enqueue(request);
            }
        }
    }
}
