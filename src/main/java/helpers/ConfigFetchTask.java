/*
 * Each execute starts a new thread, which calls fetch and turns any exception or non-200 answer
 * into null. It then posts the outcome to the main looper, so the callback always runs on the main
 * thread. resolve is also used on its own by SvgImageLoader.
 */
package helpers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a config text by HTTP GET off the main thread and reports on the main thread: on
 * success onResponse then onSuccess with the body, on any failure onError.
 * The system property "app.server" (for example http://127.0.0.1:8080) replaces the scheme, host
 * and port of every URL fetched, so that a local server can answer in place of the fixed hosts.
 */
public class ConfigFetchTask {

    public interface ConfigCallback {
        /**
         * A default no-op, so a callback only needs onSuccess and onError; when overridden it runs
         * just before onSuccess with the same text.
         */
        default void onResponse(String response) {
        }

        void onSuccess(String response);

        void onError();
    }

    private final Context context;
    private final ConfigCallback callback;
    private final String url;

    public ConfigFetchTask(Context context, ConfigCallback callback, String url) {
        this.context = context;
        this.callback = callback;
        this.url = url;
    }

    public void execute() {
        // The Handler is created on the calling thread but bound to the main looper, so execute
        // may be called from any thread.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String body;
            try {
                body = fetch(url);
            } catch (Exception e) {
                body = null;
            }
            // The lambda below can only capture an effectively final variable, hence this copy.
            final String response = body;
            handler.post(() -> {
                if (response == null) {
                    callback.onError();
                } else {
                    callback.onResponse(response);
                    callback.onSuccess(response);
                }
            });
        }).start();
    }

    /**
     * Without the property the URL is returned unchanged. With it, only the path and query are
     * kept: a URL whose file part is /list.json?v=2 becomes the property value followed by
     * /list.json?v=2. Any #fragment is dropped.
     */
    public static String resolve(String url) throws Exception {
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        URL fixed = new URL(url);
        return server + fixed.getFile();
    }

    public static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
        // Connecting and each read may wait up to 10 seconds before throwing.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Any status other than 200, including redirects that were not followed, returns null,
            // which execute reports as onError.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, which ends the loop; it cannot return 0 here
                // because the buffer is not empty.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // The body is always decoded as UTF-8, whatever charset the server declares.
                return out.toString("UTF-8");
            }
        } finally {
            // The finally block disconnects on every path, including the early null return and any
            // exception.
            connection.disconnect();
        }
    }
}
