/*
 * Drives the app's activities under Robolectric. startServer serves the files folder on loopback
 * and publishes its address as a system property. nextScreen and settle alternate main-looper
 * idling with short sleeps, so background fetches can finish and post back. texts flattens a view
 * tree into the strings a user would see. Tests start the server in setup, before building any
 * activity, and stop it in teardown.
 */
package com.valvatec.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Runs the app's screens under Robolectric with the stand-in servers on this machine. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the stand-in server on a free loopback port and points the app's fetches at it. */
    public static StubServer startServer() throws Exception {
        // Port 0 lets the server choose a free port. Files come from the files folder under the
        // stubs.dir property, or under stubs when that property is unset.
        StubServer server = StubServer.start(new File(System.getProperty("stubs.dir", "stubs"), "files"), 0);
        System.setProperty("app.server", server.url());
        return server;
    }

    /**
     * Lets the main looper and the fetch threads run until the activity starts another screen
     * (which is then created and returned) or the time runs out (null).
     */
    public static Activity nextScreen(Activity activity, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns. An intent with no component,
            // such as an implicit view intent, is therefore dropped and the wait goes on.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                // setup takes the new activity through create, start and resume before returning
                // it. It is built from the same intent, so its extras arrive.
                return Robolectric.buildActivity(type, next).setup().get();
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the main looper and background fetches for a while. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle after the deadline runs whatever a fetch thread posted during the last
        // sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view, whether INVISIBLE or GONE, prunes its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are skipped, while subclasses such as buttons and edit fields
        // count. Views are visited parent first, then children in index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
