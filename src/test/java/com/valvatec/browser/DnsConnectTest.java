/*
 * Drives MainActivity under Robolectric through connecting and disconnecting the DNS service. A
 * DNS choice is stored through DeviceHelper, the connect button is clicked, the VPN consent
 * activity that the app starts for a result is answered, and then the DNSServices start that the
 * app asked for is run by hand with a ServiceController. setUp clears the static
 * AppConfig.vpnConnected flag, the device type and the auto-connect preference, so every test
 * begins disconnected. The helpers must be called in order: selectDns before the activity is
 * built, connect before runStartedService.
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
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.MainActivity;
import com.valvatec.browser.Models.DNSAPIModel;
import com.valvatec.browser.services.DNSServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import app.helpers.DeviceHelper;
import config.AppConfig;

/** Connecting and disconnecting the DNS service from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DnsConnectTest {

    /**
     * The Robolectric application, used both for string resources and for the "appData" shared
     * preferences that the app reads.
     */
    private Context context;

    @Before
    public void setUp() {
        // A non-null prepare result means VpnService.prepare hands back an intent, so the app must
        // ask for consent before connecting; connect() answers that request.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        context = RuntimeEnvironment.getApplication();
        // This static flag keeps its value from one test to the next, so it is cleared here to
        // stop an earlier connection from leaking in.
        AppConfig.vpnConnected = false;
        DeviceHelper.setDeviceType(context, "Mobile");
        // Auto-connect is tested on its own; here the user connects by hand.
        context.getSharedPreferences("appData", Context.MODE_PRIVATE).edit().putBoolean("sharedPrefAutoConnect", false).commit();
    }

    @After
    public void tearDown() {
        // Clears the prepare result so it does not carry into later tests.
        ShadowVpnService.reset();
    }

    private void selectDns() {
        // Stores the model in its toString form; the tests later read these same two addresses
        // back from the service intent.
        DeviceHelper.setSelectedDns(context, new DNSAPIModel("Quad9", "9.9.9.9", "149.112.112.112").toString());
    }

    /** Taps connect and grants the VPN consent the app asks for. */
    private void connect(MainActivity main) {
        main.homeConnectBtn.performClick();
        // Fails here if the tap did not start a consent activity for a result.
        ShadowActivity.IntentForResult consent = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(consent);
        // Returning RESULT_OK to the activity is what lets it go on and start the service.
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null);
    }

    /** Runs the DNS service the app asked to start, as the system would. */
    private ServiceController<DNSServices> runStartedService() {
        // Takes the first intent the app passed to startService; null means nothing was started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(DNSServices.class.getName(), started.getComponent().getClassName());
        // The service is built with the app's own intent so its extras can be read back;
        // startCommand(0, 1) sends flags 0 and start id 1 after create, as the system would.
        ServiceController<DNSServices> service = Robolectric.buildService(DNSServices.class, started).create();
        service.startCommand(0, 1);
        return service;
    }

    /**
     * Checks three signs that must agree: the status text, the button drawable's resource id and
     * whether the pulse is visible. For false it expects the not-connected text, connect_btn_tv
     * and a pulse that is not visible.
     */
    private void assertConnectedUi(MainActivity main, boolean connected) {
        assertEquals(context.getString(connected ? R.string.str_connected : R.string.str_no_connected),
                main.homeConnectionStatus.getText().toString());
        assertEquals(connected ? R.drawable.connected_btn_tv : R.drawable.connect_btn_tv,
                shadowOf(main.homeConnectBtn.getDrawable()).getCreatedFromResId());
        assertEquals(connected, main.homeConnectPulse.getVisibility() == View.VISIBLE);
    }

    @Test
    public void tapConnectsThroughTheDnsServiceWithTheSelectedDns() {
        selectDns();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        connect(main);

        ServiceController<DNSServices> service = runStartedService();
        // The selected model reaches the service as a parcelable extra under "DNSModelIntent".
        DNSAPIModel model = service.getIntent().getParcelableExtra("DNSModelIntent");
        assertEquals("9.9.9.9", model.getPrimary());
        assertEquals("149.112.112.112", model.getSecondary());
        // The flag becomes true only once the service has run, not at consent.
        assertTrue(AppConfig.vpnConnected);
        assertConnectedUi(main, true);
    }

    @Test
    public void tapWithoutSelectionAsksToSelectAndConnectsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No DNS was selected, so the tap must only show a toast.
        main.homeConnectBtn.performClick();
        assertEquals(context.getString(R.string.str_select_dns), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertConnectedUi(main, false);
    }

    @Test
    public void tapWhileConnectedStopsTheService() throws Exception {
        selectDns();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        connect(main);
        // The controller is thrown away on purpose; the second tap has to stop the service through
        // the app.
        runStartedService();
        assertTrue(AppConfig.vpnConnected);

        main.homeConnectBtn.performClick();
        // The flag is read only after settle, so any work the tap posted has had time to run.
        AppTestSupport.settle(100);
        assertFalse(AppConfig.vpnConnected);
        assertEquals(context.getString(R.string.str_no_connected), main.homeConnectionStatus.getText().toString());
        assertEquals(View.GONE, main.homeConnectPulse.getVisibility());
    }

    @Test
    public void connectionDroppedWhileAwayResetsTheScreenOnResume() {
        selectDns();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        connect(main);
        ServiceController<DNSServices> service = runStartedService();
        // The screen is paused and stopped first, as if the user had left it before the connection
        // dropped.
        controller.pause().stop();

        // onRevoke is the system callback for losing VPN permission; it clears the flag while the
        // screen is not showing.
        service.get().onRevoke();
        assertFalse(AppConfig.vpnConnected);
        // On return, restart and resume must rebuild the UI from the cleared flag.
        controller.restart().resume();
        assertConnectedUi(main, false);
        // The default is true, so this passes only if the app wrote false under
        // "DisconnectFromAdapter".
        assertFalse(context.getSharedPreferences("appData", Context.MODE_PRIVATE).getBoolean("DisconnectFromAdapter", true));
    }

    @Test
    public void refusedConsentLeavesTheScreenNotConnected() {
        selectDns();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.homeConnectBtn.performClick();

        Intent consent = shadowOf(main).getNextStartedActivityForResult().intent;
        // Refusing consent must start no service and leave the UI as not connected.
        shadowOf(main).receiveResult(consent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertConnectedUi(main, false);

        // The same activity can still connect afterwards, because connect() asks for consent
        // again.
        connect(main);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertConnectedUi(main, true);
    }

    @Test
    public void autoConnectsOnOpenWhenOnAndADnsIsSelected() {
        selectDns();
        // The key is removed rather than set to true, so this part checks that a missing value
        // means auto-connect is on.
        context.getSharedPreferences("appData", Context.MODE_PRIVATE).edit().remove("sharedPrefAutoConnect").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The consent request was made during setup, with no tap at all.
        ShadowActivity.IntentForResult consent = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null);
        runStartedService();
        assertTrue(AppConfig.vpnConnected);

        context.getSharedPreferences("appData", Context.MODE_PRIVATE).edit().putBoolean("sharedPrefAutoConnect", false).commit();
        // Clearing the flag makes the second activity start disconnected, so only the preference
        // decides whether it connects.
        AppConfig.vpnConnected = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void backAsksToQuitAndYesLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back does not finish at once; it shows a popup whose title is "Quit?".
        main.onBackPressed();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("Quit?", ((TextView) popup.getContentView().findViewById(R.id.popUpTitle)).getText().toString());
        // The negative button closes the popup and keeps the activity.
        popup.getContentView().findViewById(R.id.popUpBtnNegative).performClick();
        assertFalse(popup.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The positive button finishes the activity.
        popup.getContentView().findViewById(R.id.popUpBtnPositive).performClick();
        assertTrue(main.isFinishing());
    }
}
