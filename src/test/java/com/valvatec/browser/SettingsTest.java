/*
 * Drives the settings screens under Robolectric. Each test builds SettingActivity, clicks one of
 * its rows to reach a sub-screen, then clicks switches or dialog choices. It then checks three
 * things: the values in MyApplication's preferences, what the screens and dialogs show, and the
 * settings of the shared WebView. setUp re-initialises MyApplication and puts a fresh WebView in
 * BrowserActivity.currentWebView, so settings that apply to the page have a target; tearDown
 * clears it again. A test proves that a stored value is read back by opening the screen anew,
 * because a fresh activity can only show what it reads from storage.
 */
package com.valvatec.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.AdavanceActivity;
import com.valvatec.browser.Activity.AdblockActivity;
import com.valvatec.browser.Activity.BookmarkSettings;
import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Activity.DisplaySettings;
import com.valvatec.browser.Activity.GeneralActivity;
import com.valvatec.browser.Activity.SettingActivity;
import com.valvatec.browser.Models.BookmarkData;
import com.valvatec.browser.Utils.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.database.BookmarkDatabase;

/** The browser's settings screens, opened through SettingActivity as the browser's menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        // Each test has a fresh app; the static preferences must follow it.
        MyApplication.preferences = null;
        MyApplication.init(RuntimeEnvironment.getApplication());
        // The user-agent, text-size, JavaScript and image tests read their results back from this
        // WebView, so it must exist before any screen applies a setting.
        BrowserActivity.currentWebView = new WebView(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Clearing the static keeps one test's WebView from reaching the next test's fresh
        // application.
        BrowserActivity.currentWebView = null;
    }

    /**
     * Builds a new SettingActivity through create, start and resume on every call; nothing is
     * reused, so each screen starts from stored state only.
     */
    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Clicks a row of a fresh settings screen and returns the activity that
     * AppTestSupport.nextScreen reports after it, with 2000 as its wait. The launching settings
     * screen stays alive; only the returned screen is used.
     */
    private static Activity open(int row) throws Exception {
        SettingActivity settings = settings();
        settings.findViewById(row).performClick();
        return AppTestSupport.nextScreen(settings, 2000);
    }

    private static void clickBack(Activity activity) {
        // The settings screen's toolbar has the id setting_tool, while every sub-screen uses
        // toolbar.
        ViewGroup toolbar = activity.findViewById(activity instanceof SettingActivity ? R.id.setting_tool : R.id.toolbar);
        // Every ImageButton child is clicked, which reaches the navigation icon; if there is none,
        // nothing is clicked and the caller's finishing check fails.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    private static Dialog clickForDialog(Activity activity, int row) {
        activity.findViewById(row).performClick();
        // Takes the most recent dialog of any kind, so a row that opens nothing would hand back an
        // older dialog; the showing check below catches a dismissed one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Picks a choice of an open setting dialog and presses OK. */
    private static void choose(Dialog dialog, int choice) {
        dialog.findViewById(choice).performClick();
        dialog.findViewById(R.id.ok).performClick();
        // A dialog still open after OK means the choice was not taken, and the value checks that
        // follow would then test the old value.
        assertFalse(dialog.isShowing());
    }

    private static int checked(Dialog dialog) {
        // RadioGroup returns -1 when nothing is checked, which never equals a real id, so a dialog
        // that fails to preselect the stored value fails the compare.
        return ((RadioGroup) dialog.findViewById(R.id.radio_group)).getCheckedRadioButtonId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachRowOpensItsScreenAndEachBackReturns() throws Exception {
        // rows and screens are parallel: rows[i] must open screens[i], so both arrays must change
        // together.
        int[] rows = {R.id.ad_block, R.id.general, R.id.bookmark, R.id.display, R.id.advance};
        Class<?>[] screens = {AdblockActivity.class, GeneralActivity.class, BookmarkSettings.class,
                DisplaySettings.class, AdavanceActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Activity screen = open(rows[i]);
            assertNotNull(screen);
            assertEquals(screens[i], screen.getClass());
            clickBack(screen);
            // The sub-screen's simple name is the failure message, so a failure names the screen
            // whose back button did not finish it.
            assertTrue(screens[i].getSimpleName(), screen.isFinishing());
        }
        // Last, the settings screen itself is checked: its title and its own back button.
        SettingActivity settings = settings();
        assertEquals("Settings", settings.toolbar.getTitle().toString());
        clickBack(settings);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void adblockSwitchIsStoredAndShownAgain() throws Exception {
        AdblockActivity screen = (AdblockActivity) open(R.id.ad_block);
        SwitchCompat adblock = screen.findViewById(R.id.adblock_switch);
        // Preferences are fresh from setUp with no adblock key, so the switch shows off.
        assertFalse(adblock.isChecked());
        adblock.performClick();
        // Each default passed to getBoolean here and below is the opposite of the expected value,
        // so a key that was never written fails instead of passing.
        assertTrue(MyApplication.preferences.getBoolean("adblock", false));
        // A second, fresh screen must show the switch on, which it can only take from preferences.
        assertTrue(((SwitchCompat) open(R.id.ad_block).findViewById(R.id.adblock_switch)).isChecked());
        ((SwitchCompat) open(R.id.ad_block).findViewById(R.id.adblock_switch)).performClick();
        assertFalse(MyApplication.preferences.getBoolean("adblock", true));
    }

    @Test
    public void homePageDialogShowsAndStoresTheChoice() throws Exception {
        GeneralActivity screen = (GeneralActivity) open(R.id.general);
        // With nothing stored, the row shows Default and the dialog preselects r_default.
        assertEquals("Default", text(screen, R.id.home_page_value));
        Dialog dialog = clickForDialog(screen, R.id.home_page);
        assertEquals(R.id.r_default, checked(dialog));
        choose(dialog, R.id.r_bookmark);
        // The stored value and the row's label are the same text, "Bookmarks".
        assertEquals("Bookmarks", MyApplication.getHomePage());
        assertEquals("Bookmarks", text(screen, R.id.home_page_value));
        // Reopening the dialog on the same screen must preselect the new choice.
        assertEquals(R.id.r_bookmark, checked(clickForDialog(screen, R.id.home_page)));
    }

    @Test
    public void searchEngineDialogShowsAndStoresTheChoice() throws Exception {
        GeneralActivity screen = (GeneralActivity) open(R.id.general);
        assertEquals("Google", text(screen, R.id.search_engine_value));
        Dialog dialog = clickForDialog(screen, R.id.search_engine);
        assertEquals(R.id.r_google, checked(dialog));
        choose(dialog, R.id.r_bing);
        assertEquals("Bing", MyApplication.getSearchEngine());
        assertEquals("Bing", text(screen, R.id.search_engine_value));
        // A fresh GeneralActivity must read Bing back from storage for both its row and its
        // dialog.
        GeneralActivity again = (GeneralActivity) open(R.id.general);
        assertEquals("Bing", text(again, R.id.search_engine_value));
        assertEquals(R.id.r_bing, checked(clickForDialog(again, R.id.search_engine)));
    }

    @Test
    public void userAgentDialogStoresTheChoiceAndAppliesItToTheWebView() throws Exception {
        GeneralActivity screen = (GeneralActivity) open(R.id.general);
        assertEquals("Default", text(screen, R.id.user_agent_value));
        Dialog dialog = clickForDialog(screen, R.id.user_agent);
        assertEquals(R.id.r_default, checked(dialog));
        choose(dialog, R.id.r_desktop);
        assertEquals("Desktop", MyApplication.getUserAgent());
        assertEquals("Desktop", text(screen, R.id.user_agent_value));
        // After the Desktop choice, the test expects the WebView's user agent string to be exactly
        // "Android".
        assertEquals("Android", BrowserActivity.currentWebView.getSettings().getUserAgentString());

        // Reopened, the dialog shows Desktop; OK alone keeps it.
        dialog = clickForDialog(screen, R.id.user_agent);
        assertEquals(R.id.r_desktop, checked(dialog));
        // Pressing OK without touching the radios keeps Desktop stored.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("Desktop", MyApplication.getUserAgent());

        choose(clickForDialog(screen, R.id.user_agent), R.id.r_mobile);
        assertEquals("Mobile", MyApplication.getUserAgent());
        // Choosing Mobile must change the WebView's agent away from the value set for Desktop.
        assertNotEquals("Android", BrowserActivity.currentWebView.getSettings().getUserAgentString());
    }

    @Test
    public void textSizeDialogOpensOnTheDefaultPreviewsAndApplies() throws Exception {
        DisplaySettings screen = (DisplaySettings) open(R.id.display);
        Dialog dialog = clickForDialog(screen, R.id.text_size);
        SeekBar seekBar = dialog.findViewById(R.id.size_seekbar);
        TextView preview = dialog.findViewById(R.id.check);
        // With no stored size, the bar opens on 16.
        assertEquals(16, seekBar.getProgress());
        seekBar.setProgress(24);
        // getTextSize returns pixels; dividing by scaledDensity gives sp, so a bar at 24 must show
        // a 24 sp preview, within 0.01, before OK is pressed.
        assertEquals(24, preview.getTextSize() / screen.getResources().getDisplayMetrics().scaledDensity, 0.01);
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        // OK both stores the bar's value and applies it as the WebView's default font size.
        assertEquals(24, MyApplication.getTextSize());
        assertEquals(24, BrowserActivity.currentWebView.getSettings().getDefaultFontSize());
        // A new display screen's dialog must open on the stored 24, not the default 16.
        SeekBar again = clickForDialog(open(R.id.display), R.id.text_size).findViewById(R.id.size_seekbar);
        assertEquals(24, again.getProgress());
    }

    @Test
    public void displaySwitchesAreStoredAndShownAgain() throws Exception {
        DisplaySettings screen = (DisplaySettings) open(R.id.display);
        screen.findViewById(R.id.full_screen).performClick();
        screen.findViewById(R.id.black_status).performClick();
        assertTrue(MyApplication.preferences.getBoolean("full_screen", false));
        assertTrue(MyApplication.preferences.getBoolean("black_status", false));
        // Clicking full_screen and black_status must leave hide_status untouched.
        assertFalse(MyApplication.preferences.getBoolean("hide_status", false));
        screen.findViewById(R.id.hide_status).performClick();
        assertTrue(MyApplication.preferences.getBoolean("hide_status", false));
        // A fresh screen reads each switch back from preferences.
        DisplaySettings again = (DisplaySettings) open(R.id.display);
        assertTrue(again.fullScreenSwitch.isChecked());
        assertTrue(again.hideStatusSwitch.isChecked());
        again.fullScreenSwitch.performClick();
        // Clicking a switch that is on turns its key off.
        assertFalse(MyApplication.preferences.getBoolean("full_screen", true));
    }

    @Test
    public void urlBoxDialogShowsAndStoresTheMode() throws Exception {
        AdavanceActivity screen = (AdavanceActivity) open(R.id.advance);
        // Before anything is stored, the label is "Domain (default)", while a stored Title shows
        // as plain "Title".
        assertEquals("Domain (default)", text(screen, R.id.url_box_value));
        Dialog dialog = clickForDialog(screen, R.id.url_box);
        assertEquals(R.id.r_domain, checked(dialog));
        choose(dialog, R.id.r_title);
        assertEquals("Title", MyApplication.getUrlBoxMode());
        assertEquals("Title", text(screen, R.id.url_box_value));
        // A fresh advanced screen's dialog must preselect the stored mode, and OK alone keeps it.
        dialog = clickForDialog(open(R.id.advance), R.id.url_box);
        assertEquals(R.id.r_title, checked(dialog));
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("Title", MyApplication.getUrlBoxMode());
    }

    @Test
    public void advancedSwitchesAreStoredAndAppliedToTheWebView() throws Exception {
        AdavanceActivity screen = (AdavanceActivity) open(R.id.advance);
        // JavaScript is the switch here that starts on.
        assertTrue(screen.javaSwitch.isChecked());
        screen.javaSwitch.performClick();
        // Each click writes enable_java and applies it to the WebView at once; the second click
        // restores both.
        assertFalse(MyApplication.preferences.getBoolean("enable_java", true));
        assertFalse(BrowserActivity.currentWebView.getSettings().getJavaScriptEnabled());
        screen.javaSwitch.performClick();
        assertTrue(BrowserActivity.currentWebView.getSettings().getJavaScriptEnabled());

        screen.blockImageSwitch.performClick();
        assertTrue(MyApplication.preferences.getBoolean("block_image", false));
        // Blocking images turns off the WebView's automatic image loading.
        assertFalse(BrowserActivity.currentWebView.getSettings().getLoadsImagesAutomatically());

        // Cookies start on and the other two switches start off, so one click each flips all
        // three.
        screen.cookiesSwitch.performClick();
        screen.allowSiteSwitch.performClick();
        screen.requestDataSwitch.performClick();
        assertFalse(MyApplication.preferences.getBoolean("cookies", true));
        assertTrue(MyApplication.preferences.getBoolean("allow_site", false));
        assertTrue(MyApplication.preferences.getBoolean("request_data", false));
        AdavanceActivity again = (AdavanceActivity) open(R.id.advance);
        assertTrue(again.blockImageSwitch.isChecked());
        assertFalse(again.cookiesSwitch.isChecked());
        // CookieManager is checked only after a BrowserActivity is built, which the test expects
        // to take the stored cookies value into CookieManager; the switch alone is not checked
        // against it.
        Robolectric.buildActivity(BrowserActivity.class).setup();
        assertFalse(CookieManager.getInstance().acceptCookie());
        again.cookiesSwitch.performClick();
        Robolectric.buildActivity(BrowserActivity.class).setup();
        assertTrue(CookieManager.getInstance().acceptCookie());
    }

    /**
     * Writes two bookmarks through its own BookmarkDatabase and closes it before the screen opens,
     * so the screen's database sees both rows.
     */
    private static BookmarkSettings bookmarkScreenWithTwoBookmarks() throws Exception {
        BookmarkDatabase database = new BookmarkDatabase(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"one", "two"}) {
            BookmarkData bookmark = new BookmarkData();
            bookmark.setName(name);
            bookmark.setUrl("https://" + name + ".example/");
            database.addBookmark(bookmark);
        }
        database.close();
        return (BookmarkSettings) open(R.id.bookmark);
    }

    @Test
    public void deleteAllBookmarksAfterTheConfirmDialog() throws Exception {
        BookmarkSettings screen = bookmarkScreenWithTwoBookmarks();
        AlertDialog dialog = (AlertDialog) clickForDialog(screen, R.id.delete_bookmarks);
        assertEquals("Do you want to delete all bookmark",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancel must close the dialog and keep both bookmarks; settle(0) runs pending work before
        // the checks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.settle(0);
        assertFalse(dialog.isShowing());
        assertEquals(2, screen.bookmarkDatabase.getAllBookmarks().size());

        dialog = (AlertDialog) clickForDialog(screen, R.id.delete_bookmarks);
        // Confirming deletes every bookmark, counted through the screen's own database.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle(0);
        assertFalse(dialog.isShowing());
        assertEquals(0, screen.bookmarkDatabase.getAllBookmarks().size());
    }

    @Test
    public void exportCopiesTheBookmarksDatabaseToTheExportPath() throws Exception {
        BookmarkSettings screen = bookmarkScreenWithTwoBookmarks();
        // The export copy has the same name as the app's database file, light_browser.db.
        File exported = new File(MyApplication.getExportPath(), "light_browser.db");
        assertFalse(exported.exists());
        screen.findViewById(R.id.export_bookmarks).performClick();
        assertEquals("Exported successfully...!", ShadowToast.getTextOfLatestToast());
        assertTrue(exported.length() > 0);
        // Equal lengths show that the whole database file was copied.
        assertEquals(screen.getDatabasePath("light_browser.db").length(), exported.length());
    }

    @Test
    public void exportThatCannotWriteShowsNoSuccess() throws Exception {
        BookmarkSettings screen = bookmarkScreenWithTwoBookmarks();
        // A plain file where the export folder should be: the copy cannot be written.
        File exportPath = new File(MyApplication.getExportPath());
        // The parent is created so that createNewFile can succeed; the assert fails if something
        // already exists at the path.
        exportPath.getParentFile().mkdirs();
        assertTrue(exportPath.createNewFile());
        screen.findViewById(R.id.export_bookmarks).performClick();
        assertEquals(screen.getString(R.string.str_internal_error), ShadowToast.getTextOfLatestToast());
        // After the failed copy, the error toast is shown and the plain file is left in place.
        assertTrue(exportPath.isFile());
    }
}
