package com.valvatec.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.helpers.DeviceHelper;
import stubserver.StubServer;

/** The web browser, opened from the main screen's browser tab. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    private StubServer server;
    private BrowserActivity browser;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        Context context = RuntimeEnvironment.getApplication();
        DeviceHelper.setDeviceType(context, "Mobile");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottomTabBrowserLayout).performClick();
        Activity next = AppTestSupport.nextScreen(main, 5000);
        assertTrue(next instanceof BrowserActivity);
        browser = (BrowserActivity) next;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensOnTheStartPageOfOneTab() {
        assertEquals(1, browser.tabSwitcher.getCount());
        assertNotNull(BrowserActivity.currentWebView);
        assertEquals(View.VISIBLE, browser.homeView.getVisibility());
        assertEquals("1", browser.tabsButton.getText().toString());
    }
}
