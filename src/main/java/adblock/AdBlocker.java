/*
 * Decides whether a WebView request should be blocked: init loads a host list from a raw resource
 * into a static set, isAd checks a URL's host and its parent domains against that set, and
 * emptyResponse supplies the zero-byte reply used in place of a blocked resource. init and isAd
 * both lock the class, so a lookup never sees a half-filled set, and isAd answers false for every
 * URL until init has filled it.
 */
package adblock;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import com.purple.privacy.browser.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

/**
 * Tells ad requests by their host: a URL is an ad when its host or one of its parent domains is in
 * the host list shipped with the app (res/raw/adblock_hosts.txt, one host per line).
 */
public final class AdBlocker {

    /**
     * Holds trimmed, lower-cased entries; only init adds to it.
     */
    private static final Set<String> HOSTS = new HashSet<>();

    private AdBlocker() {
    }

    /** Reads the host list once. */
    public static synchronized void init(Context context) {
        // A non-empty set means the list was already read, so later calls return at once; if the
        // resource gave no usable lines, the next call reads it again.
        if (!HOSTS.isEmpty()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.adblock_hosts), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    HOSTS.add(line.toLowerCase());
                }
            }
        } catch (IOException e) {
            // Without the list nothing is blocked.
        }
    }

    public static synchronized boolean isAd(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // Drops one leading label per pass: a.b.c is checked as a.b.c, then b.c, then c, and the
        // loop stops once no dot is left.
        for (host = host.toLowerCase(); ; host = host.substring(host.indexOf('.') + 1)) {
            if (HOSTS.contains(host)) {
                return true;
            }
            if (host.indexOf('.') < 0) {
                return false;
            }
        }
    }

    /** The empty answer a blocked request gets instead of the resource. */
    public static WebResourceResponse emptyResponse() {
        // Each call builds a new empty stream, because a stream can only be read once.
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
    }
}
