/*
 * Drives the navigation menu and the screens it leads to through Robolectric by clicking real
 * views, then checks what landed in the "appData" shared preferences, which intents were started
 * and which popups or toasts appeared. setUp puts every test in the same starting state: VPN flag
 * off, no owned purchases, device type "Mobile", auto-connect off and overlay on. The menu is
 * always reached through MainActivity's menu icon in openMenu, so the main screen's own start-up
 * runs first. Popups are read from the application shadow after a short settle, so each test must
 * open the popup it means just before reading it.
 */
package com.valvatec.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.MainActivity;
import com.valvatec.browser.Activity.NavigationActivity;
import com.valvatec.browser.Activity.RateUsActivity;
import com.valvatec.browser.Activity.SplashScreenActivity;
import com.valvatec.browser.Activity.UpgradePremiumActivity;
import com.valvatec.browser.Models.AdsApiModel;
import com.valvatec.browser.Models.DNSAPIModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.helpers.DeviceHelper;
import billing.VpnHelper;
import config.AppConfig;

/** The menu screen and what it leads to: switches, device type, share, rate, premium. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndPremiumTest {

    /**
     * Application context shared by the whole test; the preferences it opens are the same ones the
     * screens read and write.
     */
    private Context context;

    @Before
    public void setUp() {
        // Robolectric does not reset static fields between tests, so the next lines set the VPN
        // flag and the owned-purchase map explicitly.
        context = RuntimeEnvironment.getApplication();
        AppConfig.vpnConnected = false;
        // An empty map means the billing check finds nothing owned;
        // mainBillingCheckLeavesPremiumOffUnlessBought adds an entry to change that.
        VpnHelper.ownedForTest.clear();
        // The cancel path in deviceTypePopupSavesTvOrCancels expects "Mobile" to still be stored
        // afterwards, so it must be the starting value.
        DeviceHelper.setDeviceType(context, "Mobile");
        // commit is synchronous, so these values are written before any activity starts reading
        // them.
        context.getSharedPreferences("appData", Context.MODE_PRIVATE).edit()
                .putBoolean("sharedPrefAutoConnect", false).putBoolean("sharedPrefOverLay", true).commit();
    }

    /** Opens the menu the way the main screen's menu icon does. */
    private NavigationActivity openMenu() throws Exception {
        // setup() runs create, start, resume and visible, so the icon's click listener is attached
        // before performClick.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.topSectionMenu.performClick();
        // nextScreen waits up to 2000 ms for the screen the click started; the cast fails the test
        // if some other screen opened instead.
        return (NavigationActivity) AppTestSupport.nextScreen(main, 2000);
    }

    /**
     * Returns whatever popup window the app showed last, not necessarily one from the current
     * screen.
     */
    private PopupWindow latestPopup() throws Exception {
        AppTestSupport.settle(50);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void menuOpensFromMainAndBackClosesIt() throws Exception {
        NavigationActivity menu = openMenu();
        // The back arrow must both finish the menu and set the slide-out-left exit animation,
        // which the next assertion reads from the shadow.
        menu.navigationMenuTopBackImage.performClick();
        assertTrue(menu.isFinishing());
        assertEquals(R.anim.anim_slide_out_left, shadowOf(menu).getPendingTransitionExitAnimationResourceId());

        // A fresh menu is opened because the first one is already finishing; system back has to
        // close it too.
        menu = openMenu();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void statusRowsShowConnectionDnsAndNetwork() throws Exception {
        NavigationActivity menu = openMenu();
        assertEquals("Disconnected", menu.navigationMenuItems1Value.getText().toString());

        // These values are set before a new menu is opened, and that menu's rows are expected to
        // show them.
        AppConfig.vpnConnected = true;
        DeviceHelper.setSelectedDns(context, new DNSAPIModel("Quad9", "9.9.9.9", "149.112.112.112").toString());
        // a box with no mobile radio, Wi-Fi off, on a cable
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no mobile entry and Wi-Fi disconnected, ethernet is the only connected network, so
        // the third row should read "Ethernet".
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_ETHERNET, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        menu = openMenu();
        assertEquals("Connected", menu.navigationMenuItems1Value.getText().toString());
        assertEquals("Quad9", menu.navigationMenuItems2Value.getText().toString());
        assertEquals("Ethernet", menu.navigationMenuItems3Value.getText().toString());
    }

    @Test
    public void autoBootNeedsOverlayPermissionThenStoresTheChoice() throws Exception {
        NavigationActivity menu = openMenu();
        // Unchecking first makes the following setChecked(true) a real change, so the switch's
        // listener fires whatever the switch's initial state.
        menu.navigationMenuItems4Value.setChecked(false);
        menu.navigationMenuItems4Value.setChecked(true);
        // Without overlay permission the switch does not stay on; an "Auto Boot" popup asks for
        // the permission instead.
        PopupWindow popup = latestPopup();
        assertEquals("Auto Boot", ((TextView) popup.getContentView().findViewById(R.id.popUpTitle)).getText().toString());
        assertFalse(menu.navigationMenuItems4Value.isChecked());
        // The positive button sends the user to the system overlay-permission settings.
        popup.getContentView().findViewById(R.id.popUpBtnPositive).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(menu).getNextStartedActivity().getAction());

        // Once the shadow settings grant overlay permission, a click on the row can turn auto boot
        // on and store it.
        ShadowSettings.setCanDrawOverlays(true);
        menu.navigationMenuItem4Host.performClick();
        assertTrue(menu.navigationMenuItems4Value.isChecked());
        assertTrue(context.getSharedPreferences("appData", Context.MODE_PRIVATE).getBoolean("sharedPrefAutoBoot", false));
        // A newly opened menu reads the stored preference back, so its switch starts out checked.
        assertTrue(openMenu().navigationMenuItems4Value.isChecked());
    }

    @Test
    public void bootStartsTheSplashOnlyWithAutoBootOn() {
        // With the flag false, the boot broadcast must start nothing.
        context.getSharedPreferences("appData", Context.MODE_PRIVATE).edit().putBoolean("sharedPrefAutoBoot", false).commit();
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper lets the registered receiver handle the broadcast before started
        // activities are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        context.getSharedPreferences("appData", Context.MODE_PRIVATE).edit().putBoolean("sharedPrefAutoBoot", true).commit();
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), started.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a non-activity
        // context such as a receiver.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void autoBootPopupNoDismissesIt() throws Exception {
        NavigationActivity menu = openMenu();
        menu.navigationMenuItems4Value.setChecked(false);
        menu.navigationMenuItems4Value.setChecked(true);
        PopupWindow popup = latestPopup();
        popup.getContentView().findViewById(R.id.popUpBtnNegative).performClick();
        assertFalse(popup.isShowing());
        // The default of true means a missing key would also fail; only an explicitly stored false
        // passes.
        assertFalse(context.getSharedPreferences("appData", Context.MODE_PRIVATE).getBoolean("sharedPrefAutoBoot", true));
    }

    @Test
    public void autoConnectSwitchAndRowStoreTheSettingMainReads() throws Exception {
        NavigationActivity menu = openMenu();
        // The test works from whatever state the switch shows and checks that each click flips it.
        boolean before = menu.navigationMenuItems5Value.isChecked();
        menu.navigationMenuItem5Host.performClick();
        // The row host toggles the switch; reading with the default `before` means an unwritten
        // key fails, because the expected value is the opposite.
        assertEquals(!before, context.getSharedPreferences("appData", Context.MODE_PRIVATE).getBoolean("sharedPrefAutoConnect", before));
        // Clicking the switch itself toggles it back, so the stored value returns to `before`.
        menu.navigationMenuItems5Value.performClick();
        assertEquals(before, context.getSharedPreferences("appData", Context.MODE_PRIVATE).getBoolean("sharedPrefAutoConnect", !before));
    }

    @Test
    public void deviceTypePopupSavesTvOrCancels() throws Exception {
        NavigationActivity menu = openMenu();
        menu.navigationMenuItem6Host.performClick();
        PopupWindow popup = latestPopup();
        View content = popup.getContentView();
        // Cancel must close the popup and leave the stored device type unchanged.
        content.findViewById(R.id.deviceTypeBtnCancel).performClick();
        assertFalse(popup.isShowing());
        assertEquals("Mobile", DeviceHelper.getDeviceType(context));

        menu.navigationMenuItem6Host.performClick();
        content = latestPopup().getContentView();
        ((RadioButton) content.findViewById(R.id.deviceTypeRadioGroupTv)).setChecked(true);
        content.findViewById(R.id.deviceTypeBtnSubmit).performClick();
        assertEquals("TV", DeviceHelper.getDeviceType(context));
        assertEquals("TV", menu.navigationMenuItems6Value.getText().toString());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void shareAndStoreListingRowsBuildTheirIntents() throws Exception {
        NavigationActivity menu = openMenu();
        menu.navigationMenuSet2Item1Host.performClick();
        // The share row wraps its send intent in a chooser; the real share intent is carried in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.example.browser"));

        // Gson builds an ads config with only the privacy link set; the third row opens that link,
        // while the second opens the store listing.
        AdsApiModel config = new Gson().fromJson("{\"appPrivacyUrl\":\"https://policy.example/privacy\"}", AdsApiModel.class);
        DeviceHelper.saveAdsConfig(context, config);
        menu.navigationMenuSet2Item2Host.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.browser",
                shadowOf(menu).getNextStartedActivity().getData().toString());
        menu.navigationMenuSet2Item3Host.performClick();
        assertEquals("https://policy.example/privacy", shadowOf(menu).getNextStartedActivity().getData().toString());
    }

    @Test
    public void rateUsExitClosesAndAcceptOpensTheListing() {
        // The rate screen is built directly, not through the menu, and each button is tried on a
        // fresh instance.
        RateUsActivity rate = Robolectric.buildActivity(RateUsActivity.class).setup().get();
        rate.rateUsBtnAccept.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.browser",
                shadowOf(rate).getNextStartedActivity().getData().toString());
        rate = Robolectric.buildActivity(RateUsActivity.class).setup().get();
        rate.rateUsBtnExit.performClick();
        assertTrue(rate.isFinishing());
    }

    @Test
    public void upgradeScreenSelectsPlansFindsNoPurchaseAndCloses() throws Exception {
        UpgradePremiumActivity upgrade = Robolectric.buildActivity(UpgradePremiumActivity.class).setup().get();
        // Settling lets the purchase check finish; with nothing owned it shows the no-history
        // toast and leaves premium off.
        AppTestSupport.settle(100);
        assertEquals("No Purchase History Found!", ShadowToast.getTextOfLatestToast());
        assertFalse(DeviceHelper.getSharedPrefPremiumUser(context));

        // The plan cards behave as a single choice: selecting one clears whichever card was
        // selected before.
        upgrade.upgradePremiumScrollCard3.performClick();
        assertTrue(upgrade.upgradePremiumScrollCard3.isSelected());
        assertFalse(upgrade.upgradePremiumScrollCard2.isSelected());
        upgrade.upgradePremiumScrollCard1.performClick();
        assertTrue(upgrade.upgradePremiumScrollCard1.isSelected());
        assertFalse(upgrade.upgradePremiumScrollCard3.isSelected());

        // Upgrade only shows a "Coming Soon" toast here; no purchase starts.
        upgrade.upgradePremiumBtnUpgrade.performClick();
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
        upgrade.upgradePremiumBtnCancel.performClick();
        assertTrue(upgrade.isFinishing());
        // The close cross is tried on a fresh screen because the previous one is already
        // finishing.
        upgrade = Robolectric.buildActivity(UpgradePremiumActivity.class).setup().get();
        upgrade.upgradePremiumStickyCrossImage.performClick();
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void mainBillingCheckLeavesPremiumOffUnlessBought() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle(100);
        assertFalse(main.getPremiumUser());
        assertFalse(DeviceHelper.getSharedPrefPremiumUser(context));

        // Any value stored under "yearly" counts as owned; the test never looks at the value
        // itself.
        VpnHelper.ownedForTest.put("yearly", new Object());
        // A new MainActivity runs the billing check again at start-up and now stores premium as
        // true.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle(100);
        assertTrue(main.getPremiumUser());
        assertTrue(DeviceHelper.getSharedPrefPremiumUser(context));
    }

    @Test
    public void premiumEntriesSayComingSoon() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These entries say "Coming soon" with a lower-case s, unlike the upgrade screen's "Coming
        // Soon".
        main.bottomTabPremiumLayout.performClick();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
        // Resetting between clicks makes each assertion see the toast from its own click rather
        // than one left over.
        ShadowToast.reset();
        main.topSectionPremium.performClick();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        NavigationActivity menu = openMenu();
        menu.navigationMenuUnlockPremium.performClick();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
    }
}
