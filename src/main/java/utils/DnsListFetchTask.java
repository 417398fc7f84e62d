/*
 * Reads the stored app URL config and, when it has a public DNS URL, hands that URL to
 * ConfigFetchTask. It relays the fetch's response body or error to the caller's Callback. With no
 * stored config or no such URL, onError runs at once inside execute and nothing is fetched.
 */
package utils;

import android.content.Context;

import com.valvatec.browser.Models.AppUrlAPIModel;

import app.helpers.DeviceHelper;
import helpers.ConfigFetchTask;

/** Fetches the public DNS list from the stored config's public_dns_url. */
public class DnsListFetchTask {

    public interface Callback {
        void onSuccess(String result);

        void onError();
    }

    private final Callback callback;
    private final Context context;

    public DnsListFetchTask(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    public void execute() {
        AppUrlAPIModel appUrl = DeviceHelper.getAppUrl(context);
        if (appUrl == null || appUrl.getPublic_dns_url() == null) {
            callback.onError();
            return;
        }
        new ConfigFetchTask(context, new ConfigFetchTask.ConfigCallback() {
            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError() {
                callback.onError();
            }
        }, appUrl.getPublic_dns_url()).execute();
    }
}
