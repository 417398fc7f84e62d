/*
 * Tests IncognitoActivity after reaching it the way a user does: setUp builds MainActivity, taps
 * the browser tab, opens the menu popup in BrowserActivity, picks the private tab item and takes
 * the next screen that starts. Pages are never really fetched; load() adds the URL to the WebView
 * shadow's history and then calls the client and chrome-client callbacks in the order a finished
 * load would, so the activity's own listeners update its views. IncognitoActivity.webView is
 * static and changes with the selected tab, so web() is read again after every switch. The
 * RecordingWebView shadow logs find calls so their order can be checked, and a StubServer runs for
 * each test and is stopped in tearDown.
 */
package com.valvatec.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Activity.IncognitoActivity;
import com.valvatec.browser.Activity.MainActivity;
import com.valvatec.browser.Utils.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.database.BookmarkDatabase;
import app.fragments.SearchFragment;
import app.helpers.DeviceHelper;
import de.mrapp.android.tabswitcher.Tab;
import stubserver.StubServer;

/** Private browsing, opened from the browser's menu as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserTest.RecordingWebView.class)
public class IncognitoTest {

    /**
     * Started fresh for each test and stopped in tearDown.
     */
    private StubServer server;
    private BrowserActivity browser;
    private IncognitoActivity incognito;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // This static field is cleared here; by the time the history check reads it, the app has
        // set it again.
        MyApplication.preferences = null;
        DeviceHelper.setDeviceType(RuntimeEnvironment.getApplication(), "Mobile");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottomTabBrowserLayout).performClick();
        // The private screen is reached through the browser, so the browser has to be open first.
        browser = (BrowserActivity) AppTestSupport.nextScreen(main, 5000);
        browser.findViewById(R.id.menu_button).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.private_tab).performClick();
        Activity next = AppTestSupport.nextScreen(browser, 5000);
        // Checked before the cast so a wrong screen fails with an assertion, not a
        // ClassCastException.
        assertTrue(next instanceof IncognitoActivity);
        incognito = (IncognitoActivity) next;
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance; tearing it down stops state from one test reaching
        // the next.
        Glide.tearDown();
        server.stop();
    }

    private static WebView web() {
        // Static and swapped whenever a different tab is selected, so callers must not hold an
        // older value across a tab switch.
        return IncognitoActivity.webView;
    }

    private static void idle() {
        // Moves the main looper's clock forward two seconds and runs every task due by then,
        // including those the tab switcher posts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** Loads a page in the private tab the way a finished load leaves it. */
    private void load(String url, String title) {
        web().loadUrl(url);
        // The shadow does not record history from loadUrl, so the entry is added by hand.
        shadowOf(web()).pushEntryToHistory(url);
        shadowOf(web()).getWebViewClient().onPageStarted(web(), url, null);
        // Progress 100 is what makes the activity hide the start page and show the WebView.
        shadowOf(web()).getWebChromeClient().onProgressChanged(web(), 100);
        shadowOf(web()).getWebChromeClient().onReceivedTitle(web(), title);
    }

    @Test
    public void opensAndClosesWithTheFade() {
        // The browser set these fade animations when it opened the private screen.
        assertEquals(R.anim.fadein, shadowOf(browser).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fadeout, shadowOf(browser).getPendingTransitionExitAnimationResourceId());
        // The private tab uses its own WebView, not the browser's current one.
        assertNotSame(BrowserActivity.currentWebView, web());
        assertEquals(View.VISIBLE, incognito.homeView.getVisibility());
        assertEquals("", incognito.urlField.getText().toString());

        incognito.findViewById(R.id.close_button).performClick();
        assertTrue(incognito.isFinishing());
        assertEquals(R.anim.fadein, shadowOf(incognito).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fadeout, shadowOf(incognito).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void backStepsToTheStartPageThenCloses() {
        load("https://a.example/", "A");
        // The first back hides the page and shows the start page; only the second back finishes
        // the activity.
        incognito.onBackPressed();
        assertEquals(View.VISIBLE, incognito.homeView.getVisibility());
        assertEquals(View.GONE, web().getVisibility());
        assertFalse(incognito.isFinishing());
        incognito.onBackPressed();
        assertTrue(incognito.isFinishing());
    }

    @Test
    public void privateTabsAreAddedSwitchedClosedAndRestored() {
        // The tabs button text shows the tab count.
        assertEquals(1, incognito.tabSwitcher.getCount());
        assertEquals("1", incognito.tabsButton.getText().toString());
        load("https://first.example/", "First");
        WebView first = web();

        // the + button adds a private tab in front, behind the shown page
        Tab firstTab = incognito.tabSwitcher.getSelectedTab();
        incognito.findViewById(R.id.new_tab_button).performClick();
        idle();
        assertEquals(2, incognito.tabSwitcher.getCount());
        assertEquals("2", incognito.tabsButton.getText().toString());
        // The new tab goes in at index 0, yet the shown WebView is still the first one, so adding
        // a tab does not switch to it.
        Tab second = incognito.tabSwitcher.getTab(0);
        assertNotSame(firstTab, second);
        assertSame(first, web());

        incognito.tabsButton.performClick();
        idle();
        assertTrue(incognito.tabSwitcher.isSwitcherShown());
        assertEquals(web().getTitle(), firstTab.getTitle().toString());
        incognito.tabSwitcher.selectTab(second);
        idle();
        // Selecting the new tab swaps the static WebView and shows the empty start page.
        assertNotSame(first, web());
        assertEquals(View.VISIBLE, incognito.homeView.getVisibility());
        incognito.tabsButton.performClick();
        idle();
        assertTrue(incognito.tabSwitcher.isSwitcherShown());
        // A new private tab gets "Private Search" as its title.
        assertEquals("Private Search", second.getTitle().toString());
        incognito.tabSwitcher.getToolbarMenu().performIdentifierAction(R.id.add_tab_menu_item, 0);
        idle();
        assertEquals(3, incognito.tabSwitcher.getCount());

        // Both added tabs went in front, so the first tab moved from index 0 to 1 and then to 2.
        incognito.tabSwitcher.selectTab(2);
        idle();
        assertSame(first, web());
        assertSame(firstTab, incognito.tabSwitcher.getTab(2));
        incognito.tabsButton.performClick();
        idle();

        // Removing a tab shows a "Tab closed" snackbar; its action brings the tab back, and
        // selecting it restores the same WebView.
        incognito.tabSwitcher.removeTab(firstTab);
        idle();
        assertEquals(2, incognito.tabSwitcher.getCount());
        assertEquals("Tab closed", ((TextView) incognito.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        incognito.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle();
        assertEquals(3, incognito.tabSwitcher.getCount());
        incognito.tabSwitcher.selectTab(firstTab);
        idle();
        assertSame(first, web());

        // Clearing removes every tab, but the first WebView's destroy is checked only after ten
        // more seconds of looper time.
        incognito.tabSwitcher.getToolbarMenu().performIdentifierAction(R.id.clear_tabs_menu_item, 0);
        idle();
        assertEquals(0, incognito.tabSwitcher.getCount());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(shadowOf(first).wasDestroyCalled());
    }

    @Test
    public void tilesAndSearchLoadInThePrivateTabAndNothingGoesToHistory() throws Exception {
        int[] tiles = {R.id.tile_google, R.id.tile_facebook, R.id.tile_twitter, R.id.tile_youtube,
                R.id.tile_instagram, R.id.tile_linkedin, R.id.tile_amazon, R.id.tile_spotify};
        String[] urls = {"https://www.google.com/", "https://www.facebook.com/", "https://www.twitter.com/",
                "https://www.youtube.com/", "https://www.instagram.com/?hl=en", "https://in.linkedin.com/",
                "https://www.amazon.in/", "https://www.spotify.com/"};
        // Each tile loads its URL into the private WebView; the browser's current WebView must
        // stay with nothing loaded.
        for (int i = 0; i < tiles.length; i++) {
            incognito.homeView.findViewById(tiles[i]).performClick();
            assertEquals(urls[i], shadowOf(web()).getLastLoadedUrl());
        }
        assertEquals(null, shadowOf(BrowserActivity.currentWebView).getLastLoadedUrl());

        incognito.homeView.findViewById(R.id.home_search).performClick();
        AppTestSupport.settle(100);
        SearchFragment search = (SearchFragment) incognito.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(1, search.mode);
        search.searchEditText.setText("private cat");
        // Submitting with GO turns the words into a search URL, with the space encoded as "+", and
        // removes the search fragment.
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        AppTestSupport.settle(100);
        assertEquals("https://www.google.com/search?q=private+cat", shadowOf(web()).getLastLoadedUrl());
        assertEquals(null, incognito.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        // A private search writes nothing to the "history" preference.
        assertEquals("", com.valvatec.browser.Utils.MyApplication.preferences.getString("history", ""));

        // onPageStarted sets isLoading; at progress 40 the bar shows 40 and the start page is
        // still visible.
        shadowOf(web()).getWebViewClient().onPageStarted(web(), "https://www.google.com/search?q=private+cat", null);
        assertTrue(incognito.isLoading);
        shadowOf(web()).getWebChromeClient().onProgressChanged(web(), 40);
        assertEquals(View.VISIBLE, incognito.progressBar.getVisibility());
        assertEquals(40, incognito.progressBar.getProgress());
        assertEquals(View.VISIBLE, incognito.homeView.getVisibility());
        shadowOf(web()).getWebChromeClient().onProgressChanged(web(), 100);
        assertEquals(View.GONE, incognito.progressBar.getVisibility());
        assertEquals(View.GONE, incognito.homeView.getVisibility());
        assertEquals(View.VISIBLE, web().getVisibility());
        // The URL field shows the page title, not the URL.
        shadowOf(web()).getWebChromeClient().onReceivedTitle(web(), "private cat - Search");
        assertEquals("private cat - Search", incognito.getTitle().toString());
        assertEquals("private cat - Search", incognito.urlField.getText().toString());
        shadowOf(web()).getWebChromeClient().onReceivedIcon(web(), android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        // isLoading is still false after the icon arrives, and no history row is stored in
        // BookmarkDatabase.
        assertFalse(incognito.isLoading);
        assertTrue(new BookmarkDatabase(incognito).getAllHistory().isEmpty());

        // Tapping the URL field reopens search holding the full URL rather than the title.
        incognito.urlField.performClick();
        AppTestSupport.settle(100);
        search = (SearchFragment) incognito.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("https://www.google.com/search?q=private+cat", search.searchEditText.getText().toString());
    }

    @Test
    public void findDialogSearchesStepsAndClears() {
        load("https://a.example/", "A");
        incognito.findViewById(R.id.find_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText input = dialog.findViewById(R.id.find_keyword_input);
        // Blank input is turned away with a toast; the dialog stays open and the find bar stays
        // hidden.
        input.setText("   ");
        dialog.findViewById(R.id.find_go).performClick();
        assertEquals("Enter search keyword!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, incognito.findBar.getVisibility());

        input.setText("word");
        dialog.findViewById(R.id.find_go).performClick();
        // A real keyword closes the dialog and swaps the toolbar for the find bar.
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, incognito.findBar.getVisibility());
        assertEquals(View.GONE, incognito.toolbar.getVisibility());
        assertEquals("word", incognito.findKeywordText.getText().toString());
        incognito.findViewById(R.id.find_next).performClick();
        incognito.findViewById(R.id.find_previous).performClick();
        incognito.findViewById(R.id.find_clear).performClick();
        assertEquals(View.GONE, incognito.findBar.getVisibility());
        assertEquals(View.VISIBLE, incognito.toolbar.getVisibility());
        assertEquals("", incognito.findKeywordText.getText().toString());
        // The list holds everything the shadow recorded, in order: the first two entries come
        // before the step buttons, next and previous add one each, and clear ends with a findAll
        // on the empty string.
        List<String> calls = ((BrowserTest.RecordingWebView) shadowOf(web())).calls;
        assertEquals(List.of("next", "findAll:word", "next", "previous", "findAll:"), calls);

        incognito.findViewById(R.id.find_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.find_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void downloadsGoToTheDownloadManager() {
        // a blob link is not one DownloadManager takes: it is left, and the next link is the first request
        shadowOf(web()).getDownloadListener().onDownloadStart("blob:https://files.example/1", "agent", "", "text/plain", 1);
        // Request index 0 is this PNG, which shows the blob link made no request; the
        // destination's file name comes from the Content-Disposition header, under the Downloads
        // directory.
        shadowOf(web()).getDownloadListener().onDownloadStart("https://files.example/photo.png", "agent",
                "attachment; filename=photo.png", "image/png", 1234);
        DownloadManager manager = (DownloadManager) incognito.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(Uri.parse("https://files.example/photo.png"), shadowOf(request).getUri());
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/" + Environment.DIRECTORY_DOWNLOADS + "/photo.png"));
    }

    @Test
    public void startPageShowsTheNewsAndOpensThemPrivately() throws Exception {
        RecyclerView list = incognito.homeView.findViewById(R.id.rv_news_items);
        // Polls until the list has child views or ten seconds of wall-clock time have passed, so a
        // list that never fills fails the assertions below instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (list.getChildCount() == 0 && System.currentTimeMillis() < end) {
            AppTestSupport.settle(50);
        }
        assertEquals(View.GONE, incognito.progressView.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(AppTestSupport.texts(row).contains("Phones get a week of battery"));
        // Tapping a news row loads its link in the private WebView.
        row.performClick();
        assertEquals("https://gadget-daily.example/", shadowOf(web()).getLastLoadedUrl());
    }
}
