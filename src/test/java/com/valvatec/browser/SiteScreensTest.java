/*
 * Checks TwitActivity, YouActivity and instaActivity with one shared routine. Each screen is built
 * through its lifecycle, then its window flags, its WebView's last loaded URL and its JavaScript
 * setting are read. A pause and resume after FLAG_NOT_TOUCHABLE was added by hand shows that
 * resume clears the flag, and the back image must finish the screen.
 */
package com.valvatec.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.WindowManager;
import android.webkit.WebView;

import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.TwitActivity;
import com.valvatec.browser.Activity.YouActivity;
import com.valvatec.browser.Activity.instaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The three site screens: one site each, full screen, back closes, a resume makes the window touchable. */
@RunWith(RobolectricTestRunner.class)
public class SiteScreensTest {

    @Test
    public void twitterScreen() {
        check(TwitActivity.class, "https://www.twitter.com/");
    }

    @Test
    public void youtubeScreen() {
        check(YouActivity.class, "https://www.youtube.com/");
    }

    @Test
    public void instagramScreen() {
        check(instaActivity.class, "https://www.instagram.com/");
    }

    private static void check(Class<? extends Activity> type, String site) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
        Activity screen = controller.get();
        WindowManager.LayoutParams attributes = screen.getWindow().getAttributes();
        // The mask isolates the full-screen bit, so other window flags don't affect the check.
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        WebView webView = screen.findViewById(R.id.webView);
        assertEquals(site, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // The flag is set by hand so its clearing can be seen; without it, a resume that does
        // nothing would also pass.
        screen.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        controller.pause().resume();
        assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        screen.findViewById(R.id.imgback).performClick();
        assertTrue(screen.isFinishing());
    }
}
