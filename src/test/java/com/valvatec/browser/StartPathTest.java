/*
 * Covers the start path against a StubServer. The splash fetches the config, then routes to
 * PrivacyPolicyActivity until consent is stored in the "appData" preferences, and after that
 * returns to splash and on to MainActivity. The main screen fetches its own config and DNS list
 * and stores them through DeviceHelper. setUp starts a server and resets the AppConfig statics
 * vpnConnected and adVastList, which outlive a single test. One test replaces the server, and
 * tearDown stops whichever server the field holds last.
 */
package com.valvatec.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.MainActivity;
import com.valvatec.browser.Activity.PrivacyPolicyActivity;
import com.valvatec.browser.Activity.SplashScreenActivity;
import com.valvatec.browser.Models.AdsApiModel;
import com.valvatec.browser.Models.DNSAPIModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.helpers.DeviceHelper;
import config.AppConfig;
import stubserver.StubServer;

/** The start path: splash, consent, main screen, and the configs they fetch and store. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        context = RuntimeEnvironment.getApplication();
        AppConfig.vpnConnected = false;
        // Clearing the list means splashParsesAndSavesTheConfig can only see entries parsed in its
        // own run.
        AppConfig.adVastList = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SharedPreferences appData() {
        // The consent flag is kept in the "appData" preferences file.
        return context.getSharedPreferences("appData", Context.MODE_PRIVATE);
    }

    @Test
    public void splashRoutesToConsentThenToMainAfterAcceptance() throws Exception {
        // The splash has a longer wait of 30000, as it must finish its fetches before it moves on.
        Activity screen = AppTestSupport.nextScreen(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), 30000);
        assertTrue(screen instanceof PrivacyPolicyActivity);
        // The privacy link from the config reaches the consent screen as the "privacyLink" extra.
        assertEquals("https://policy.example/privacy", screen.getIntent().getStringExtra("privacyLink"));

        ((CheckBox) screen.findViewById(R.id.privacyPolicyTnCCheckBox)).setChecked(true);
        screen.findViewById(R.id.privacyPolicyBtnAccept).performClick();
        // With the box ticked, accepting returns to splash, which now passes on to MainActivity.
        Activity splash = AppTestSupport.nextScreen(screen, 15000);
        assertTrue(splash instanceof SplashScreenActivity);
        assertTrue(AppTestSupport.nextScreen(splash, 30000) instanceof MainActivity);
    }

    @Test
    public void consentNeedsTheTickBeforeItStoresTheFlag() throws Exception {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Accepting without the tick only shows a toast: no flag is stored and no activity is
        // started.
        policy.findViewById(R.id.privacyPolicyBtnAccept).performClick();
        assertEquals("Accept Terms and Conditions", ShadowToast.getTextOfLatestToast());
        assertFalse(appData().getBoolean("sharedPrefPrivacyPolicy", false));
        assertNull(shadowOf(policy).getNextStartedActivity());

        ((CheckBox) policy.findViewById(R.id.privacyPolicyTnCCheckBox)).setChecked(true);
        policy.findViewById(R.id.privacyPolicyBtnAccept).performClick();
        assertTrue(appData().getBoolean("sharedPrefPrivacyPolicy", false));
        // Exit finishes the consent screen.
        policy.findViewById(R.id.privacyPolicyBtnExit).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void offlineSplashShowsNoInternetAndExitCloses() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the splash is made to see no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // settle(1500) gives the splash time to show its popup.
        AppTestSupport.settle(1500);

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        View content = popup.getContentView();
        assertEquals("No Internet", ((TextView) content.findViewById(R.id.popUpTitle)).getText().toString());
        // The offline popup offers only the negative button, which closes the popup and finishes
        // the splash.
        assertEquals(View.GONE, content.findViewById(R.id.popUpBtnPositive).getVisibility());
        content.findViewById(R.id.popUpBtnNegative).performClick();
        assertFalse(popup.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashParsesAndSavesTheConfig() throws Exception {
        AppTestSupport.nextScreen(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), 30000);
        // The splash stores the config as an AdsApiModel and records the device type as "Mobile".
        AdsApiModel saved = DeviceHelper.getSharedPreAdsConfig(context);
        assertNotNull(saved);
        assertEquals("ca-app-pub-0000000000000000~0000000001", saved.getAdAppId());
        assertEquals("https://policy.example/privacy", saved.getAppPrivacyUrl());
        assertEquals("Mobile", DeviceHelper.getDeviceType(context));
        // The served config holds two VAST entries; the first one's id is its URL.
        assertEquals(2, AppConfig.adVastList.size());
        assertEquals("https://ads.example/vast/1.xml", AppConfig.adVastList.get(0).getAdId());
    }

    @Test
    public void mainShowsTheStoredDnsOrThePrompt() {
        // A device type is stored first, as the splash would have done before starting
        // MainActivity.
        DeviceHelper.setDeviceType(context, "Mobile");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no stored DNS, the primary field shows the select prompt and the name is hidden.
        assertEquals(context.getString(R.string.str_select_dns), main.primaryAddressValue.getText().toString());
        assertEquals(View.GONE, main.selectDnsTextValue.getVisibility());

        // The DNS is stored as the model's toString text, and the next MainActivity shows its
        // name, primary address and secondary address from it.
        DeviceHelper.setSelectedDns(context, new DNSAPIModel("Quad9", "9.9.9.9", "149.112.112.112").toString());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Quad9", main.selectDnsTextValue.getText().toString());
        assertEquals("9.9.9.9", main.primaryAddressValue.getText().toString());
        assertEquals("149.112.112.112", main.secondaryAddressValue.getText().toString());
    }

    @Test
    public void mainFetchesAndStoresTheMainConfigAndTheDnsList() throws Exception {
        DeviceHelper.setDeviceType(context, "Mobile");
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.settle(2000);

        // After settle(2000), the app URL, two private DNS entries and three DNS entries are
        // stored, the first of these being Cloudflare at 1.1.1.1.
        assertNotNull(DeviceHelper.getAppUrl(context));
        assertEquals(2, DeviceHelper.getPrivateDnsList(context).size());
        assertEquals(3, DeviceHelper.getDnsList(context).size());
        assertEquals("Cloudflare", DeviceHelper.getDnsList(context).get(0).getDNSName());
        assertEquals("1.1.1.1", DeviceHelper.getDnsList(context).get(0).getPrimary());
    }

    @Test
    public void mainTellsOfAConfigThatDoesNotParse() throws Exception {
        // The shared server is replaced by one serving a config whose "about" section is a string.
        server.stop();
        File config = new File(Files.createTempDirectory("config").toFile(), "browser/gp/config.json");
        config.getParentFile().mkdirs();
        // a section of another type than the one read
        Files.write(config.toPath(), "{\"about\": \"text\"}".getBytes("UTF-8"));
        // Three getParentFile calls climb from browser/gp to the temporary root, so the new server
        // serves the file under the same browser/gp/config.json path.
        server = StubServer.start(config.getParentFile().getParentFile().getParentFile(), 0);
        // The app.server property points the app at the new server's address.
        System.setProperty("app.server", server.url());
        DeviceHelper.setDeviceType(context, "Mobile");
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.settle(2000);
        assertEquals(context.getString(R.string.str_internal_error), ShadowToast.getTextOfLatestToast());
        // A config that fails to parse shows the internal error toast and stores no DNS list.
        assertEquals(0, DeviceHelper.getDnsList(context).size());
    }
}
