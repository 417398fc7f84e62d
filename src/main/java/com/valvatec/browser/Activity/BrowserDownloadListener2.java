/*
 * Hands WebView download requests to the system DownloadManager for the browser activity. A
 * network URL becomes a request that the media scanner may index and that shows a notification
 * while running and after completion. The file is saved in the public Downloads directory under a
 * name guessed from the URL, content disposition and MIME type.
 */
package com.valvatec.browser.Activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.valvatec.browser.Utils.MyApplication;

public final class BrowserDownloadListener2 implements DownloadListener {
    public final BrowserActivity.NavigationCallbacks host;

    public BrowserDownloadListener2(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // DownloadManager takes only http and https links; others, such as blob or data, are left.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!

        // Both branches set the same destination and enqueue the same way, so the download path
        // setting does not change where the file is saved.
        if (MyApplication.getDownloadPath().contains("/storage/emulated/0/")){

            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
            // The system service is looked up through the host activity as a Context; the download
            // ID returned by enqueue is not kept.
            DownloadManager dm = (DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);

        } else {

            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));

            DownloadManager dm = (DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
        }
    }
}
