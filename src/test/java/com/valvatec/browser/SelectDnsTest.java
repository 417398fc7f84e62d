/*
 * Tests SelectDnsActivity opened from MainActivity's DNS row, after setUp stores a public-list
 * URL, two public entries, one premium entry and a running StubServer. The screen's tabs are
 * chosen by clicking option labels, which swap the adapter on its single recycler; row forces a
 * measure and layout pass so holders exist, and addOwnDns fills in the add sheet and presses OK.
 * Results are checked through DeviceHelper's stored selection and own-DNS list and through the
 * intents the screen starts.
 */
package com.valvatec.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.MainActivity;
import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Activity.UpgradePremiumActivity;
import com.valvatec.browser.Models.AppUrlAPIModel;
import com.valvatec.browser.Models.DNSAPIModel;
import com.valvatec.browser.Models.PrivateDNSApiModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.helpers.DeviceHelper;
import config.AppConfig;
import stubserver.StubServer;

/** The select-DNS screen as MainActivity opens it: its lists, picks, own entries and refresh. */
@RunWith(RobolectricTestRunner.class)
public class SelectDnsTest {

    private Context context;
    /**
     * Started fresh in setUp and stopped in tearDown for every test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        context = RuntimeEnvironment.getApplication();
        AppConfig.vpnConnected = false;
        DeviceHelper.setDeviceType(context, "Mobile");
        // The address the screen refreshes its public list from; the refresh test expects three
        // entries afterwards.
        DeviceHelper.saveAppUrl(context, new Gson().fromJson(
                "{\"public_dns_url\":\"https://endpoint.config-host.example/browser/gp/dns.json\"}", AppUrlAPIModel.class));
        // Two public entries stored as JSON; the public tab's count of 2 and its row order come
        // from here.
        context.getSharedPreferences("appData", Context.MODE_PRIVATE).edit()
                .putBoolean("sharedPrefAutoConnect", false)
                .putString("sharedPrefDNSList", "[{\"dnsName\":\"Google\",\"Primary\":\"8.8.8.8\",\"Secondary\":\"8.8.4.4\"},"
                        + "{\"dnsName\":\"Quad9\",\"Primary\":\"9.9.9.9\",\"Secondary\":\"149.112.112.112\"}]")
                .commit();
        ArrayList<PrivateDNSApiModel> premium = new ArrayList<>();
        PrivateDNSApiModel shield = new PrivateDNSApiModel();
        shield.title = "Family Shield";
        shield.server_ip = "192.0.2.10";
        shield.trial = 1;
        premium.add(shield);
        // The premium list is stored separately from the public one; only the premium tab shows
        // it.
        DeviceHelper.saveDnsList(context, premium);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the screen the way the main screen does. */
    private SelectDnsActivity open() throws Exception {
        // The screen is reached through MainActivity, and nextScreen waits up to 2000 ms for the
        // activity the click started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.homeSelectDnsLayout.performClick();
        return (SelectDnsActivity) AppTestSupport.nextScreen(main, 2000);
    }

    private View row(SelectDnsActivity screen, int position) {
        // Forcing a 1080x1920 measure and layout makes the recycler bind holders, so
        // findViewHolderForAdapterPosition has something to return.
        RecyclerView recycler = screen.selectDnsSearchRecycler;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        // Throws a NullPointerException, failing the test, when the position is not bound.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Lets own-DNS lists be compared by name only, e.g. ["Home"].
     */
    private List<String> names(List<DNSAPIModel> list) {
        List<String> names = new ArrayList<>();
        for (DNSAPIModel model : list) {
            names.add(model.getDNSName());
        }
        return names;
    }

    private Dialog addOwnDns(SelectDnsActivity screen, String name, String primary, String secondary) {
        screen.selectDnsTopRightAddImage.performClick();
        // The add icon opens a dialog, and ShadowDialog returns the most recent one.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.addCustomDnsInputDnsName)).setText(name);
        ((EditText) sheet.findViewById(R.id.addCustomDnsInputPrimaryIp)).setText(primary);
        ((EditText) sheet.findViewById(R.id.addCustomDnsInputSecondaryIp)).setText(secondary);
        sheet.findViewById(R.id.addCustomDnsButtonOk).performClick();
        // Idling runs work posted by the OK click, such as a toast or list refresh, before the
        // caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Returned so the caller can check whether it closed, or dismiss it after a rejected
        // input.
        return sheet;
    }

    @Test
    public void showsThePublicPremiumAndOwnListsInTabs() throws Exception {
        SelectDnsActivity screen = open();
        // The public tab is the default, so the shared recycler starts with publicDNSAdapter.
        assertSame(screen.publicDNSAdapter, screen.selectDnsSearchRecycler.getAdapter());
        assertEquals(2, screen.publicDNSAdapter.getItemCount());
        assertEquals("Google", ((TextView) row(screen, 0).findViewById(R.id.selectDnsItemViewTitle)).getText().toString());

        // Option 1 is the premium tab; clicking it swaps in privateDNSAdapter and marks the label
        // selected.
        screen.selectDnsOption1Text.performClick();
        assertSame(screen.privateDNSAdapter, screen.selectDnsSearchRecycler.getAdapter());
        assertEquals("Family Shield", ((TextView) row(screen, 0).findViewById(R.id.selectPrivateDnsItemViewTitle)).getText().toString());
        assertTrue(screen.selectDnsOption1Text.isSelected());

        // Option 3 is the own-DNS tab; it reuses publicDNSAdapter with the own list, which is
        // empty here, so the no-data view shows.
        screen.selectDnsOption3Text.performClick();
        assertEquals("my dns", screen.activeAdapterOption);
        assertEquals(0, screen.publicDNSAdapter.getItemCount());
        assertEquals(View.VISIBLE, screen.selectDnsSearchNoData.getVisibility());
    }

    @Test
    public void pickingAPublicDnsStoresItAndReturnsToMain() throws Exception {
        SelectDnsActivity screen = open();
        // Row 1 is the second stored public entry; its main layout is the click target.
        row(screen, 1).findViewById(R.id.selectDnsItemViewMainLayout).performClick();
        assertEquals("Quad9", DeviceHelper.getSelectedDns(context).getDNSName());
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // MainActivity is built from the returned intent to check that it shows the chosen primary
        // address.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertEquals("9.9.9.9", main.primaryAddressValue.getText().toString());
    }

    @Test
    public void pickingWhileConnectedAsksToDeactivateTheOldServerFirst() throws Exception {
        SelectDnsActivity screen = open();
        // Set after opening, so only the pick sees a connected VPN and MainActivity's start-up
        // does not.
        AppConfig.vpnConnected = true;
        row(screen, 0).findViewById(R.id.selectDnsItemViewMainLayout).performClick();
        AppTestSupport.settle(50);
        // Nothing is stored until the user confirms in the popup.
        assertEquals(null, DeviceHelper.getSelectedDns(context));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("Are you sure you want to deactivate old server?",
                ((TextView) popup.getContentView().findViewById(R.id.popUpMessage)).getText().toString());

        popup.getContentView().findViewById(R.id.popUpBtnPositive).performClick();
        // Confirming turns the VPN flag off, stores the pick and closes the screen.
        assertFalse(AppConfig.vpnConnected);
        assertEquals("Google", DeviceHelper.getSelectedDns(context).getDNSName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void premiumDnsNeedsPremiumAndThenSwitchesAfterConfirming() throws Exception {
        SelectDnsActivity screen = open();
        screen.selectDnsOption1Text.performClick();
        // Without premium, the pick opens the upgrade screen and stores nothing.
        row(screen, 0).findViewById(R.id.selectPrivateDnsItemViewMainLayout).performClick();
        assertEquals(UpgradePremiumActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, DeviceHelper.getSelectedDns(context));

        DeviceHelper.setPremium(context, true);
        screen = open();
        // Settling lets the reopened screen's start-up work finish before the tab click.
        AppTestSupport.settle(100);
        screen.selectDnsOption1Text.performClick();
        row(screen, 0).findViewById(R.id.selectPrivateDnsItemViewMainLayout).performClick();
        AppTestSupport.settle(50);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming stores the premium entry, with its server_ip as the primary address, and
        // returns to MainActivity.
        popup.getContentView().findViewById(R.id.popUpBtnPositive).performClick();
        DNSAPIModel selected = DeviceHelper.getSelectedDns(context);
        assertEquals("Family Shield", selected.getDNSName());
        assertEquals("192.0.2.10", selected.getPrimary());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addsAnOwnDnsAfterCheckingItsFields() throws Exception {
        SelectDnsActivity screen = open();
        screen.selectDnsOption3Text.performClick();

        // Each bad input breaks one field: an empty name, a primary with three parts, a secondary
        // octet above 255. Each shows its own toast and saves nothing.
        Dialog sheet = addOwnDns(screen, "", "1.1.1.1", "1.0.0.1");
        assertEquals("Enter Valid Name", ShadowToast.getTextOfLatestToast());
        // The sheet stays open after a rejected input, so it is dismissed before the next try.
        sheet.dismiss();
        sheet = addOwnDns(screen, "Home", "1.1.1", "1.0.0.1");
        assertEquals("Enter Valid Primary Ip Address", ShadowToast.getTextOfLatestToast());
        sheet.dismiss();
        sheet = addOwnDns(screen, "Home", "1.1.1.1", "300.0.0.1");
        assertEquals("Enter Valid Secondary Ip Address", ShadowToast.getTextOfLatestToast());
        sheet.dismiss();
        assertTrue(DeviceHelper.getSharedPrefAddedDNSList(context).isEmpty());

        // Valid input closes the sheet and saves the entry; the own tab's adapter then holds
        // exactly one.
        sheet = addOwnDns(screen, "Home", "1.1.1.1", "1.0.0.1");
        assertFalse(sheet.isShowing());
        assertEquals(List.of("Home"), names(DeviceHelper.getSharedPrefAddedDNSList(context)));
        assertEquals(1, screen.publicDNSAdapter.getItemCount());

        // A second entry reusing the name is refused even though its addresses differ.
        addOwnDns(screen, "Home", "8.8.8.8", "8.8.4.4");
        assertEquals("Name Already Used", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DeviceHelper.getSharedPrefAddedDNSList(context).size());
    }

    @Test
    public void editsAnOwnDnsInPlaceOrCancels() throws Exception {
        // Stored before the screen opens, so the own tab lists it.
        DeviceHelper.addDNS(context, new DNSAPIModel("Home", "1.1.1.1", "1.0.0.1"));
        SelectDnsActivity screen = open();
        screen.selectDnsOption3Text.performClick();
        row(screen, 0).findViewById(R.id.selectDnsItemViewEditButton).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText primary = sheet.findViewById(R.id.addCustomDnsInputPrimaryIp);
        assertEquals("1.1.1.1", primary.getText().toString());
        primary.setText("9.9.9.9");
        // Cancel must discard the edited primary address.
        sheet.findViewById(R.id.addCustomDnsButtonCancel).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertEquals("1.1.1.1", DeviceHelper.getSharedPrefAddedDNSList(context).get(0).getPrimary());

        row(screen, 0).findViewById(R.id.selectDnsItemViewEditButton).performClick();
        sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.addCustomDnsInputPrimaryIp)).setText("9.9.9.9");
        sheet.findViewById(R.id.addCustomDnsButtonOk).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        List<DNSAPIModel> saved = DeviceHelper.getSharedPrefAddedDNSList(context);
        assertEquals(1, saved.size());
        assertEquals("9.9.9.9", saved.get(0).getPrimary());
        assertEquals("9.9.9.9", screen.addedDnsList.get(0).getPrimary());
    }

    @Test
    public void deletesAnOwnDns() throws Exception {
        DeviceHelper.addDNS(context, new DNSAPIModel("Home", "1.1.1.1", "1.0.0.1"));
        DeviceHelper.addDNS(context, new DNSAPIModel("Work", "9.9.9.9", "149.112.112.112"));
        SelectDnsActivity screen = open();
        screen.selectDnsOption3Text.performClick();
        // Row 0 is "Home", the first one added, so only "Work" should remain.
        row(screen, 0).findViewById(R.id.selectDnsItemViewDeleteButton).performClick();
        assertEquals(List.of("Work"), names(DeviceHelper.getSharedPrefAddedDNSList(context)));
        assertEquals(1, screen.publicDNSAdapter.getItemCount());
    }

    @Test
    public void refreshFetchesTheListAgainOrSaysOffline() throws Exception {
        SelectDnsActivity screen = open();
        screen.selectDnsTopRightRefreshImage.performClick();
        // The progress bar shows as soon as refresh is clicked and is hidden once the fetch
        // completes.
        assertEquals(View.VISIBLE, screen.selectDnsProgress.getVisibility());
        AppTestSupport.settle(1500);
        assertEquals(View.GONE, screen.selectDnsProgress.getVisibility());
        // Three entries after refresh, where setUp stored two.
        assertEquals(3, screen.publicDNSAdapter.getItemCount());

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline: refresh only shows the "No Network Found"
        // toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        screen.selectDnsTopRightRefreshImage.performClick();
        assertEquals("No Network Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        SelectDnsActivity screen = open();
        screen.selectDnsTopBackImage.performClick();
        assertTrue(screen.isFinishing());
    }
}
