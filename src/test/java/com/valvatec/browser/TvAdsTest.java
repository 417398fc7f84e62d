/*
 * Robolectric tests of the TV main screen's three video-ad slots and of the connect button, which
 * plays a ready ad before connecting. setUp puts the app into a non-premium TV state with
 * auto-connect off and loads a three-tag queue into the static AppConfig.adVastList. tearDown
 * clears that list and the VPN shadow so one test's ads cannot leak into the next. Tests build
 * MainActivity through ActivityController and move the paused main looper forward with idle, so
 * timed steps run only when a test advances the clock. An activity started for result is taken as
 * the sign that connecting began.
 */
package com.valvatec.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.MainActivity;
import com.valvatec.browser.Activity.SplashScreenActivity;
import com.valvatec.browser.Models.AdsItemApiModel;
import com.valvatec.browser.Models.DNSAPIModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;
import java.util.ArrayList;

import app.helpers.DeviceHelper;
import config.AppConfig;
import stubserver.StubServer;

/** The TV main screen's video ads and "watch the ad, then connect". */
@RunWith(RobolectricTestRunner.class)
public class TvAdsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Static state outlives a single test, so it is reset before each one.
        AppConfig.vpnConnected = false;
        DeviceHelper.setDeviceType(context, "TV");
        DeviceHelper.setSelectedDns(context, new DNSAPIModel("Quad9", "9.9.9.9", "149.112.112.112").toString());
        // commit writes before returning, unlike apply, so an activity built later in the test
        // reads these values; auto-connect off means nothing connects before a click.
        context.getSharedPreferences("appData", Context.MODE_PRIVATE).edit()
                .putBoolean("sharedPrefAutoConnect", false).putBoolean("sharedPrefOverLay", true).commit();
        // prepare now returns an intent instead of null, so a connect attempt starts that intent
        // for result, which is what the connect tests look for.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        // Three tags, one per slot in the order mid, left, right.
        vastAds("https://ads.example/vast/1.xml", "https://ads.example/vast/2.xml", "https://ads.example/vast/3.xml");
    }

    @After
    public void tearDown() {
        ShadowVpnService.reset();
        AppConfig.adVastList = null;
    }

    /**
     * Replaces the whole queue rather than appending; getAdId on an item gives back its tag, as
     * the assertion on rightAdItem shows.
     */
    private void vastAds(String... tags) {
        AppConfig.adVastList = new ArrayList<>();
        for (String tag : tags) {
            AppConfig.adVastList.add(new AdsItemApiModel(true, tag));
        }
    }

    /**
     * Runs only the main-looper tasks that fall due within millis; work on other threads is not
     * advanced.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aTvChosenInTheMenuLastsThroughTheNextLaunch() throws Exception {
        StubServer server = AppTestSupport.startServer();
        // Stopping in finally keeps a failed assertion from leaving the server running.
        try {
            context.getSharedPreferences("appData", Context.MODE_PRIVATE).edit().putBoolean("sharedPrefPrivacyPolicy", true).commit();
            // Follows the splash to the screen it opens, waiting up to 30000.
            Activity screen = AppTestSupport.nextScreen(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), 30000);
            assertTrue(screen instanceof MainActivity);
            assertEquals("TV", DeviceHelper.getDeviceType(context));
            assertNotNull(((MainActivity) screen).getAdMidPlayer());
        } finally {
            server.stop();
        }
    }

    @Test
    public void tvSetsUpThreePlayersEachAskingForTheNextAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals("https://ads.example/vast/1.xml", main.getAdMidPlayer().adTagUrl);
        assertEquals("https://ads.example/vast/2.xml", main.getAdLeftPlayer().adTagUrl);
        assertEquals("https://ads.example/vast/3.xml", main.getAdRightPlayer().adTagUrl);
        assertEquals("https://ads.example/vast/3.xml", main.rightAdItem.getAdId());
    }

    /**
     * With eight tags there are enough for a slot to advance twice; the third request is ignored
     * until pause and resume reset the count.
     */
    @Test
    public void eachSlotLoadsAtMostTwiceBetweenResumes() {
        vastAds("https://ads.example/vast/1.xml", "https://ads.example/vast/2.xml", "https://ads.example/vast/3.xml",
                "https://ads.example/vast/4.xml", "https://ads.example/vast/5.xml", "https://ads.example/vast/6.xml",
                "https://ads.example/vast/7.xml", "https://ads.example/vast/8.xml");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        String before = main.midAdItem.getAdId();
        main.requestMidAd();
        main.requestMidAd();
        String afterTwo = main.midAdItem.getAdId();
        assertNotEquals(before, afterTwo);
        main.requestMidAd();
        assertEquals(afterTwo, main.midAdItem.getAdId());

        controller.pause().resume();
        main.requestMidAd();
        assertNotEquals(afterTwo, main.midAdItem.getAdId());
    }

    @Test
    public void sideSlotsShowAReadyAdAndAskForTheNextWhenOneFails() {
        // The bad tag sits second, so it lands in the left slot.
        vastAds("https://ads.example/vast/1.xml", "not-an-ad-tag", "https://ads.example/vast/3.xml");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(200);
        assertTrue(main.getAdRightPlayer().adPlaying);
        assertEquals(View.VISIBLE, main.getAdPlayerRightView().getVisibility());
        // The left slot's ad failed to load, so it asked for the next one in the queue.
        assertNotEquals("not-an-ad-tag", main.leftAdItem.getAdId());
    }

    @Test
    public void connectWithAReadyAdCountsDownShowsTheAdAndConnectsWhenItEnds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(200);
        assertTrue(main.getAdMidPlayer().adPlaying);
        // The countdown is traced at these looper times: after 50 it shows 3, after 1050 it shows
        // 2, after 2050 it shows 1 with nothing started yet, and after 3150 it is dismissed and
        // the ad view shows.
        main.homeConnectBtn.performClick();
        PopupWindow countdown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView counter = countdown.getContentView().findViewById(R.id.loadVastAdsCounterText);
        idle(50);
        assertEquals("3", counter.getText().toString());
        idle(1000);
        assertEquals("2", counter.getText().toString());
        idle(1000);
        assertEquals("1", counter.getText().toString());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        idle(1100);
        assertFalse(countdown.isShowing());
        assertEquals(View.VISIBLE, main.getAdPlayerView().getVisibility());

        // The ad plays on the player's own thread: give it real time as well as looper time.
        for (int i = 0; i < 400 && shadowOf(main).peekNextStartedActivityForResult() == null; i++) {
            idle(100);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void connectWithoutAReadyAdConnectsAtOnce() {
        // An empty list and a null list must both connect straight away.
        AppConfig.adVastList = new ArrayList<>();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.homeConnectBtn.performClick();
        assertNotNull(shadowOf(main).getNextStartedActivityForResult());

        // no ad list at all: the config never came, or the app was restarted on this screen
        AppConfig.adVastList = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.homeConnectBtn.performClick();
        assertNotNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void premiumUsersAndMobileDevicesGetNoAdPlayers() {
        // A premium user on TV gets no mid player. A non-premium mobile device gets no left
        // player.
        DeviceHelper.setPremium(context, true);
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().getAdMidPlayer());
        DeviceHelper.setPremium(context, false);
        DeviceHelper.setDeviceType(context, "Mobile");
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().getAdLeftPlayer());
    }

    @Test
    public void stopAndDestroyReleaseThePlayers() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle(200);
        // Stop releases only the side players; the mid player is released on destroy, which also
        // hides its view.
        controller.pause().stop();
        assertNull(main.getAdLeftPlayer().player);
        assertNull(main.getAdRightPlayer().player);
        controller.destroy();
        assertNull(main.getAdMidPlayer().player);
        assertEquals(View.GONE, main.getAdPlayerView().getVisibility());
    }
}
