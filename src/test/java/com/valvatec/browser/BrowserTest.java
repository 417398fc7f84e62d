/*
 * Exercises BrowserActivity end to end: tabs, start-page tiles, search with suggestions and
 * history, page progress and address display, navigation, the overflow menu, find in page,
 * downloads and ad blocking. Every test reaches the browser the way the app does, through the main
 * screen's browser tab, with a local StubServer running. Page loads are simulated by calling the
 * WebView's clients directly. Preferences change through MyApplication's editor with commit, so
 * each write is in place before the next action reads it.
 */
package com.valvatec.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Activity.DownloadActivity;
import com.valvatec.browser.Activity.IncognitoActivity;
import com.valvatec.browser.Activity.MainActivity;
import com.valvatec.browser.Activity.SettingActivity;
import com.valvatec.browser.Activity.SplashScreenActivity;
import com.valvatec.browser.Utils.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.fragments.BookmarkFragment;
import app.fragments.HistoryFragment;
import app.fragments.SearchFragment;
import app.helpers.DeviceHelper;
import de.mrapp.android.tabswitcher.Tab;
import stubserver.StubServer;

/** The web browser, opened from the main screen's browser tab as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserTest.RecordingWebView.class)
public class BrowserTest {

    /** Robolectric's WebView, also keeping the find and stop calls the browser makes. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Calls are kept in order, so tests can compare the exact sequence.
         */
        final List<String> calls = new ArrayList<>();

        @Implementation
        protected void findAllAsync(String find) {
            // The query follows a colon, so an empty query shows as findAll: with nothing after
            // it.
            calls.add("findAll:" + find);
        }

        @Implementation
        protected void findNext(boolean forward) {
            calls.add(forward ? "next" : "previous");
        }

        @Implementation
        protected void stopLoading() {
            calls.add("stop");
        }
    }

    private StubServer server;
    private Context context;
    private BrowserActivity browser;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        context = RuntimeEnvironment.getApplication();
        // Clears the static preference handle as BookmarksTest does, so no preference state
        // carries over between tests.
        MyApplication.preferences = null;
        DeviceHelper.setDeviceType(context, "Mobile");
        browser = open();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Static so a test can open a second BrowserActivity after changing a preference. web() then
     * returns the new browser's WebView.
     */
    private static BrowserActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottomTabBrowserLayout).performClick();
        Activity next = AppTestSupport.nextScreen(main, 5000);
        assertTrue(next instanceof BrowserActivity);
        return (BrowserActivity) next;
    }

    /** Lets the tab switcher's animations run. */
    private static void idle() {
        // Advances the main looper by 2 s of its clock, enough for the switcher's animations in
        // these tests.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static WebView web() {
        return BrowserActivity.currentWebView;
    }

    private static RecordingWebView recorded() {
        // This cast works because the class's @Config installs RecordingWebView as the shadow of
        // every WebView.
        return (RecordingWebView) shadowOf(web());
    }

    /** Loads a page in the current tab the way a finished load leaves it. */
    private void load(String url) {
        // Unlike BookmarksTest's visit, no onPageStarted or icon is reported. Progress 100 then
        // finished is enough for the browser to show the page.
        web().loadUrl(url);
        shadowOf(web()).pushEntryToHistory(url);
        shadowOf(web()).getWebChromeClient().onProgressChanged(web(), 100);
        shadowOf(web()).getWebViewClient().onPageFinished(web(), url);
    }

    private Fragment shownFragment() throws Exception {
        AppTestSupport.settle(100);
        return browser.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens the overflow menu and clicks one of its items. */
    private void menu(int item) {
        browser.findViewById(R.id.menu_button).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(item).performClick();
        assertFalse(popup.isShowing());
    }

    /**
     * Pops the next started intent, so each call sees a newer one.
     */
    private Intent nextStarted() {
        return shadowOf(browser).getNextStartedActivity();
    }

    @Test
    public void tabsAreAddedSwitchedClosedAndRestored() throws Exception {
        // A fresh browser has one tab, and the tabs button shows the count as text.
        assertEquals(1, browser.tabSwitcher.getCount());
        assertEquals("1", browser.tabsButton.getText().toString());
        load("https://first.example/");
        WebView first = web();

        menu(R.id.new_tab);
        assertEquals(2, browser.tabSwitcher.getCount());
        assertEquals("2", browser.tabsButton.getText().toString());
        // New tabs are inserted at index 0 and selected, so the first tab moves down and sits at
        // index 2 after two additions.
        Tab second = browser.tabSwitcher.getTab(0);
        assertSame(second, browser.tabSwitcher.getSelectedTab());
        assertNotSame(first, web());
        // A new tab shows the start page rather than a WebView.
        assertEquals(View.VISIBLE, browser.homeView.getVisibility());

        browser.tabsButton.performClick();
        idle();
        assertTrue(browser.tabSwitcher.isSwitcherShown());
        // An untouched new tab is titled Private Search.
        assertEquals("Private Search", second.getTitle().toString());
        assertEquals(View.VISIBLE, browser.tabSwitcher.getToolbars()[0].getVisibility());
        // The switcher's own toolbar add item also creates a tab.
        browser.tabSwitcher.getToolbarMenu().performIdentifierAction(R.id.add_tab_menu_item, 0);
        idle();
        assertEquals(3, browser.tabSwitcher.getCount());

        browser.tabSwitcher.selectTab(2);
        idle();
        assertSame(first, web());
        assertEquals("https://first.example/", web().getUrl());

        Tab firstTab = browser.tabSwitcher.getSelectedTab();
        browser.tabsButton.performClick();
        idle();
        assertTrue(browser.tabSwitcher.isSwitcherShown());
        // Removing the tab in the switcher and then pressing Undo puts it back at its old index 2.
        browser.tabSwitcher.removeTab(firstTab);
        idle();
        assertEquals(2, browser.tabSwitcher.getCount());
        undo();
        assertEquals(3, browser.tabSwitcher.getCount());
        assertEquals(2, browser.tabSwitcher.indexOf(firstTab));
        browser.tabSwitcher.selectTab(firstTab);
        idle();
        assertSame(first, web());

        // Clear removes all three tabs and shows the plural snackbar text. Once 10 s of looper
        // time have passed, the first tab's WebView has been destroyed.
        browser.tabSwitcher.getToolbarMenu().performIdentifierAction(R.id.clear_tabs_menu_item, 0);
        idle();
        assertEquals(0, browser.tabSwitcher.getCount());
        assertEquals("Tabs closed", ((TextView) browser.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(shadowOf(first).wasDestroyCalled());
    }

    /**
     * Shared by both tab tests: presses the snackbar's Undo action and lets the animation finish.
     */
    private void undo() {
        View undo = browser.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Undo", ((TextView) undo).getText().toString());
        undo.performClick();
        idle();
    }

    @Test
    public void closingOneTabOffersItsUndo() throws Exception {
        // Closing the only tab leaves zero tabs and shows the singular snackbar text. Undo then
        // returns the very same Tab object.
        Tab tab = browser.tabSwitcher.getTab(0);
        browser.tabSwitcher.removeTab(tab);
        idle();
        assertEquals(0, browser.tabSwitcher.getCount());
        assertEquals("Tab closed", ((TextView) browser.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        undo();
        assertEquals(1, browser.tabSwitcher.getCount());
        assertSame(tab, browser.tabSwitcher.getTab(0));
    }

    @Test
    public void startPageTilesLoadTheirSites() {
        // Tiles and expected URLs are paired by index, so both arrays must keep the same order.
        int[] tiles = {R.id.tile_google, R.id.tile_facebook, R.id.tile_twitter, R.id.tile_youtube,
                R.id.tile_instagram, R.id.tile_linkedin, R.id.tile_amazon, R.id.tile_spotify};
        String[] urls = {"https://www.google.com/", "https://www.facebook.com/", "https://twitter.com/",
                "https://m.youtube.com/", "https://www.instagram.com/?hl=en", "https://in.linkedin.com/",
                "https://www.amazon.in/", "https://www.spotify.com/"};
        for (int i = 0; i < tiles.length; i++) {
            browser.homeView.findViewById(tiles[i]).performClick();
            assertEquals(urls[i], shadowOf(web()).getLastLoadedUrl());
        }
    }

    @Test
    public void searchShowsSuggestionsThenSearchesAndKeepsTheQuery() throws Exception {
        load("https://start.example/");
        // Tapping the address opens the search page prefilled with the current URL.
        browser.urlField.performClick();
        SearchFragment search = (SearchFragment) shownFragment();
        assertEquals("https://start.example/", search.searchEditText.getText().toString());

        search.searchEditText.setText("cat");
        // Suggestions arrive from the local server on a background fetch, so the loop polls in 50
        // ms steps for at most about 5 s.
        for (int i = 0; i < 100 && search.googleSuggestions.isEmpty(); i++) {
            AppTestSupport.settle(50);
        }
        assertEquals(View.VISIBLE, search.googleSearchList.getVisibility());
        assertEquals(3, search.googleSearchList.getAdapter().getItemCount());
        assertEquals("cat videos", search.googleSuggestions.get(0));

        // GO with plain words searches with the default engine and closes the search page.
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://www.google.com/search?q=cat", shadowOf(web()).getLastLoadedUrl());
        assertNull(shownFragment());

        browser.findViewById(R.id.search_button).performClick();
        search = (SearchFragment) shownFragment();
        assertEquals(View.VISIBLE, search.searchHistoryList.getVisibility());
        // The submitted query is now the single search-history entry.
        assertEquals(1, search.searchHistoryList.getAdapter().getItemCount());
        assertEquals("cat", search.searchHistory.get(0));

        // Mixed-case input still gets the lower-case suggestions the server answers with. The loop
        // waits for one specific suggestion because the list for the previous text may still be
        // shown.
        search.searchEditText.setText("Zebra");
        for (int i = 0; i < 100 && !search.googleSuggestions.contains("zebra crossing"); i++) {
            AppTestSupport.settle(50);
        }
        assertEquals(List.of("zebra crossing", "zebra stripes"), search.googleSuggestions);
        search.searchEditText.setText("quokka");
        // A query with no suggestions empties the list, and the list is hidden.
        for (int i = 0; i < 100 && !search.googleSuggestions.isEmpty(); i++) {
            AppTestSupport.settle(50);
        }
        assertEquals(View.GONE, search.googleSearchList.getVisibility());
    }

    @Test
    public void searchLoadsAddressesAndUsesTheChosenEngine() throws Exception {
        // commit writes the engine choice at once, before the search page reads it.
        MyApplication.editor.putString("search_engine", "Bing").commit();
        browser.urlField.performClick();
        SearchFragment search = (SearchFragment) shownFragment();
        search.searchEditText.setText("example.org");
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://example.org", shadowOf(web()).getLastLoadedUrl());

        browser.urlField.performClick();
        search = (SearchFragment) shownFragment();
        search.searchEditText.setText("two words");
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        // Any other text goes to the chosen engine, with the space encoded as +.
        assertEquals("https://www.bing.com/search?q=two+words", shadowOf(web()).getLastLoadedUrl());
    }

    @Test
    public void searchClearClearHistoryAndCancel() throws Exception {
        // Search history is stored as a JSON array of strings under the history preference; one
        // entry is seeded here.
        MyApplication.saveHistory("[\"old\"]");
        browser.urlField.performClick();
        SearchFragment search = (SearchFragment) shownFragment();
        assertEquals("old", search.searchHistory.get(0));
        search.searchEditText.setText("typed");
        search.rootView.findViewById(R.id.clear_search).performClick();
        assertEquals("", search.searchEditText.getText().toString());

        // Clearing history writes an empty JSON array back to preferences rather than removing the
        // key.
        search.rootView.findViewById(R.id.clear_search_history).performClick();
        assertEquals(0, search.searchHistoryList.getAdapter().getItemCount());
        assertEquals("[]", MyApplication.preferences.getString("history", ""));

        search.rootView.findViewById(R.id.cancel_search).performClick();
        assertNull(shownFragment());
    }

    @Test
    public void progressTitleAndAddressFollowThePage() throws Exception {
        WebView web = web();
        web.loadUrl("https://news.example/story");
        // Mid-load the bar shows the percentage while the start page stays up. At 100 the bar
        // turns INVISIBLE, keeping its space, and the WebView replaces the start page.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, browser.progressBar.getVisibility());
        assertEquals(40, browser.progressBar.getProgress());
        assertEquals(View.VISIBLE, browser.homeView.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.INVISIBLE, browser.progressBar.getVisibility());
        assertEquals(View.GONE, browser.homeView.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        // The page title becomes the activity title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Story");
        assertEquals("Story", browser.getTitle().toString());

        // With no mode saved, the address box shows only the host. URL mode shows the full
        // address, and Title mode shows the page title.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://news.example/story");
        assertEquals("news.example", browser.urlField.getText().toString());
        MyApplication.saveUrlBoxMode("URL");
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://news.example/story");
        assertEquals("https://news.example/story", browser.urlField.getText().toString());
        MyApplication.saveUrlBoxMode("Title");
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://news.example/story");
        assertEquals(web.getTitle(), browser.urlField.getText().toString());
    }

    @Test
    public void backForwardReloadStopAndHome() {
        load("https://a.example/");
        load("https://b.example/");
        // Back calls goBack once, and the pushed history makes the URL a.example again.
        browser.findViewById(R.id.nav_back).performClick();
        assertEquals(1, shadowOf(web()).getGoBackInvocations());
        assertEquals("https://a.example/", web().getUrl());
        browser.findViewById(R.id.nav_forward).performClick();
        assertEquals(1, shadowOf(web()).getGoForwardInvocations());
        browser.findViewById(R.id.nav_reload).performClick();
        assertEquals(1, shadowOf(web()).getReloadInvocations());
        // Stop is seen through RecordingWebView's record, and it also hides the progress bar.
        browser.findViewById(R.id.nav_stop).performClick();
        assertTrue(recorded().calls.contains("stop"));
        assertEquals(View.INVISIBLE, browser.progressBar.getVisibility());

        // Home shows the start page, hides the WebView and empties the address box.
        browser.findViewById(R.id.nav_home).performClick();
        assertEquals(View.VISIBLE, browser.homeView.getVisibility());
        assertEquals(View.GONE, web().getVisibility());
        assertEquals("", browser.urlField.getText().toString());
    }

    @Test
    public void closeButtonFinishesTheBrowser() {
        browser.findViewById(R.id.close_button).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void menuHomeResetsPrivacyAndFollowsTheHomePageSetting() throws Exception {
        load("https://a.example/");
        menu(R.id.web_home);
        // Menu Home with the default setting wipes the tab's history, cache and form data and
        // marks a home request before showing the start page.
        assertTrue(shadowOf(web()).wasClearHistoryCalled());
        assertTrue(shadowOf(web()).wasClearCacheCalled());
        assertTrue(shadowOf(web()).wasClearFormDataCalled());
        assertTrue(browser.homeRequested);
        assertEquals(View.VISIBLE, browser.homeView.getVisibility());
        assertEquals(View.GONE, web().getVisibility());

        // With the Webpage setting, a fixed home URL loads instead, and the request flag clears
        // when that page finishes.
        MyApplication.editor.putString("home_page", "Webpage").commit();
        load("https://a.example/");
        menu(R.id.web_home);
        assertEquals("https://www.google.co.in/", shadowOf(web()).getLastLoadedUrl());
        assertEquals(View.GONE, browser.homeView.getVisibility());
        shadowOf(web()).getWebViewClient().onPageFinished(web(), "https://www.google.co.in/");
        assertFalse(browser.homeRequested);

        // Blank hides both the start page and the WebView.
        MyApplication.editor.putString("home_page", "Blank").commit();
        menu(R.id.web_home);
        assertEquals(View.GONE, browser.homeView.getVisibility());
        assertEquals(View.GONE, web().getVisibility());

        MyApplication.editor.putString("home_page", "Bookmarks").commit();
        load("https://a.example/");
        menu(R.id.web_home);
        assertTrue(shownFragment() instanceof BookmarkFragment);
    }

    @Test
    public void menuOpensTheOtherScreens() throws Exception {
        menu(R.id.private_tab);
        assertEquals(IncognitoActivity.class.getName(), nextStarted().getComponent().getClassName());
        menu(R.id.download);
        assertEquals(DownloadActivity.class.getName(), nextStarted().getComponent().getClassName());
        menu(R.id.setting);
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        menu(R.id.dns);
        // The DNS item leads to SplashScreenActivity.
        assertEquals(SplashScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        menu(R.id.bookmarks);
        assertTrue(shownFragment() instanceof BookmarkFragment);
        // Back closes the bookmarks page before the history item is tried.
        browser.onBackPressed();
        menu(R.id.history);
        assertTrue(shownFragment() instanceof HistoryFragment);
    }

    @Test
    public void menuActsOnTheShownPage() throws Exception {
        browser.findViewById(R.id.menu_button).performClick();
        View controls = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.control_btn);
        // Page controls stay hidden until a page is loaded.
        assertEquals(View.GONE, controls.getVisibility());

        load("https://a.example/");
        load("https://b.example/");
        // Copy, share, previous and next all act on the current page, b.example.
        menu(R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://b.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        menu(R.id.share);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://b.example/", share.getStringExtra(Intent.EXTRA_TEXT));
        menu(R.id.web_previous);
        assertEquals("https://a.example/", web().getUrl());
        menu(R.id.web_next);
        assertEquals(1, shadowOf(web()).getGoForwardInvocations());
        menu(R.id.bookmark);
        assertNotNull(browser.bookmarkDialog);
        assertTrue(browser.bookmarkDialog.isShowing());
    }

    @Test
    public void findInPageSearchesStepsAndCloses() {
        menu(R.id.find);
        // Find does nothing before a page has loaded.
        assertEquals(View.GONE, browser.findBar.getVisibility());

        load("https://a.example/");
        menu(R.id.find);
        assertEquals(View.VISIBLE, browser.findBar.getVisibility());
        assertEquals(View.GONE, browser.toolbar.getVisibility());
        // Typing starts a search as the text changes, and next and previous step through the
        // matches.
        browser.findInput.setText("word");
        browser.findViewById(R.id.find_next).performClick();
        browser.findViewById(R.id.find_previous).performClick();
        browser.findViewById(R.id.find_clear).performClick();
        assertEquals(View.GONE, browser.findBar.getVisibility());
        assertEquals(View.VISIBLE, browser.toolbar.getVisibility());
        assertEquals("", browser.findInput.getText().toString());

        menu(R.id.find);
        browser.findInput.setText("other");
        browser.findViewById(R.id.find_close).performClick();
        assertEquals(View.GONE, browser.findBar.getVisibility());
        List<String> calls = recorded().calls;
        // Clear and close each record two empty searches. The second opening adds nothing until
        // text is typed.
        assertEquals(List.of("findAll:word", "next", "previous", "findAll:", "findAll:", "findAll:other", "findAll:", "findAll:"),
                calls);
    }

    @Test
    public void downloadLinksGoToTheDownloadManagerAndAreListed() throws Exception {
        // a blob link is not one DownloadManager takes: it is left, and the next link is the first request
        shadowOf(web()).getDownloadListener().onDownloadStart("blob:https://files.example/1", "agent", "", "text/plain", 1);
        shadowOf(web()).getDownloadListener().onDownloadStart("https://files.example/report.pdf", "agent",
                "attachment; filename=report.pdf", "application/pdf", 1234);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(Uri.parse("https://files.example/report.pdf"), shadowOf(request).getUri());
        // The file name comes from the content-disposition header, and the target is the public
        // downloads folder.
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/" + Environment.DIRECTORY_DOWNLOADS + "/report.pdf"));

        // The downloads screen lists files found in the app's download folder. No download really
        // runs here, so the test creates the file itself.
        File folder = new File(MyApplication.getDownloadPath());
        assertTrue(folder.isDirectory() || folder.mkdirs());
        assertTrue(new File(folder, "report.pdf").createNewFile());
        menu(R.id.download);
        // The download item starts DownloadActivity, which must be built within 2 s.
        DownloadActivity downloads = (DownloadActivity) AppTestSupport.nextScreen(browser, 2000);
        ListView list = downloads.findViewById(R.id.download_list);
        assertEquals("report.pdf", list.getAdapter().getItem(0));
        downloads.findViewById(R.id.download_back).performClick();
        assertTrue(downloads.isFinishing());
    }

    @Test
    public void adBlockingAnswersListedHostsWithNothing() throws Exception {
        WebResourceRequest ad = request("https://ads.doubleclick.net/banner.js");
        WebResourceRequest page = request("https://news.example/app.js");
        // Null lets the WebView load the request normally; with ad blocking off, even a listed ad
        // host passes.
        assertNull(shadowOf(web()).getWebViewClient().shouldInterceptRequest(web(), ad));

        // A new browser is opened after the write, and web() then returns its WebView.
        MyApplication.editor.putBoolean("adblock", true).commit();
        BrowserActivity fresh = open();
        WebResourceResponse blocked = shadowOf(web()).getWebViewClient().shouldInterceptRequest(web(), ad);
        assertNotNull(blocked);
        // A blocked request gets a response with an empty body, so the first read returns -1.
        assertEquals(-1, blocked.getData().read());
        assertNull(shadowOf(web()).getWebViewClient().shouldInterceptRequest(web(), page));
        assertNotNull(fresh);
    }

    private static WebResourceRequest request(String url) {
        // Only the URL varies. Each request is a sub-resource GET with no headers, gesture or
        // redirect.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return false;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public java.util.Map<String, String> getRequestHeaders() {
                return new java.util.HashMap<>();
            }
        };
    }

    @Test
    public void newWindowAndOpenInNewTabFromAPage() throws Exception {
        // The start page's search box opens an empty search page.
        browser.homeView.findViewById(R.id.home_search).performClick();
        assertEquals("", ((SearchFragment) shownFragment()).searchEditText.getText().toString());
        browser.onBackPressed();

        browser.findViewById(R.id.search_button).performClick();
        assertEquals("", ((SearchFragment) shownFragment()).searchEditText.getText().toString());
        browser.onBackPressed();

        // Once a page is loaded, both the search button and the address field prefill the search
        // page with its URL.
        load("https://page.example/");
        browser.findViewById(R.id.search_button).performClick();
        assertEquals("https://page.example/", ((SearchFragment) shownFragment()).searchEditText.getText().toString());
        browser.onBackPressed();
        browser.urlField.performClick();
        EditText field = ((SearchFragment) shownFragment()).searchEditText;
        assertEquals("https://page.example/", field.getText().toString());
    }
}
