/*
 * Drives BrowserActivity through its bookmark and history features as a user would, reaching it by
 * tapping the main screen's browser tab. Page loads are simulated by calling the WebView's client
 * callbacks directly, in the order a real load reports them. Results are read both from the
 * browser's database and from its visible menus, dialogs and fragments. The browser keeps the
 * current tab's WebView in a static field, so helpers read it on every call, and one helper swaps
 * it to fake a redirect.
 */
package com.valvatec.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Activity.BrowserMenuClickListener3;
import com.valvatec.browser.Activity.MainActivity;
import com.valvatec.browser.Activity.MenuClickListener;
import com.valvatec.browser.Activity.MenuPopupClickListener;
import com.valvatec.browser.Activity.OpenHistoryClickListener;
import com.valvatec.browser.Activity.OpenBookmarksClickListener;
import com.valvatec.browser.Models.BookmarkData;
import com.valvatec.browser.Models.HistoryData;
import com.valvatec.browser.Utils.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.fragments.BookmarkFragment;
import app.fragments.HistoryFragment;
import app.helpers.DeviceHelper;
import stubserver.StubServer;

/** Bookmarks and history of the web browser, opened from the main screen's browser tab. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    private StubServer server;
    private BrowserActivity browser;

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, so the server address property is already set when
        // screens are created.
        server = AppTestSupport.startServer();
        // Static fields outlive a single test here, so the shared preference handle is cleared and
        // this test does not reuse the previous test's handle.
        MyApplication.preferences = null;
        DeviceHelper.setDeviceType(RuntimeEnvironment.getApplication(), "Mobile");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottomTabBrowserLayout).performClick();
        // Waits up to 5 s for the browser-tab tap to start the next screen, which must be
        // BrowserActivity.
        Activity next = AppTestSupport.nextScreen(main, 5000);
        assertTrue(next instanceof BrowserActivity);
        browser = (BrowserActivity) next;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Read on every call because the browser replaces the static current WebView when tabs change,
     * and reachedByRedirect replaces it too.
     */
    private static WebView web() {
        return BrowserActivity.currentWebView;
    }

    /** A page load as the WebView reports it: started, its icon (if any), progress, finished. */
    private void visit(String url, Bitmap icon) {
        web().loadUrl(url);
        // Records the page in the shadow's back-forward list, which back and previous navigation
        // rely on.
        shadowOf(web()).pushEntryToHistory(url);
        shadowOf(web()).getWebViewClient().onPageStarted(web(), url, null);
        // A plain page never gets onReceivedIcon, which is how it ends up with the image text null
        // in history.
        if (icon != null) {
            // Reported twice on purpose; eachLoadedPageIsRecordedOnceWhenHistoryIsOn still expects
            // one history entry per page.
            shadowOf(web()).getWebChromeClient().onReceivedIcon(web(), icon);
            shadowOf(web()).getWebChromeClient().onReceivedIcon(web(), icon);
        }
        shadowOf(web()).getWebChromeClient().onProgressChanged(web(), 100);
        shadowOf(web()).getWebViewClient().onPageFinished(web(), url);
    }

    private void load(String url) {
        visit(url, null);
    }

    /** The current page as a redirect leaves it: its original URL is the one first asked for. */
    private static void reachedByRedirect() {
        String url = web().getUrl();
        // The replacement answers getOriginalUrl with an address different from its current one,
        // and bookmark tests expect the dialog to offer the current URL, not this original one.
        // The browser never set its clients on this new WebView, so the browser's own WebView must
        // be put back before another load is simulated.
        BrowserActivity.currentWebView = new WebView(web().getContext()) {
            @Override
            public String getOriginalUrl() {
                return "https://redirect.example/";
            }
        };
        // Gives the replacement the same current URL the page had.
        web().loadUrl(url);
    }

    /** Opens a menu (the browser's own when menu is null) and clicks one of its items. */
    private View menu(View.OnClickListener menu, int item) {
        // A null menu means the real menu button. Otherwise the listener is called directly with
        // that button as its view, so the other menu listeners go through the same checks.
        if (menu == null) {
            browser.findViewById(R.id.menu_button).performClick();
        } else {
            menu.onClick(browser.findViewById(R.id.menu_button));
        }
        // The latest popup is taken as the menu just opened, and clicking an item must dismiss it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(item).performClick();
        assertFalse(popup.isShowing());
        // The content view stays readable after dismissal, so callers can check the bookmark icon
        // the click left behind.
        return popup.getContentView();
    }

    private static int iconOf(View menu) {
        ImageView image = menu.findViewById(R.id.bookmark_image);
        // Reports the resource id the drawable was created from, so icons can be compared with
        // R.drawable constants.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private Fragment shownFragment() throws Exception {
        // Settles first so pending fragment transactions have run before the container is read. A
        // null result means no fragment is shown.
        AppTestSupport.settle(100);
        return browser.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void clickToolbarBack(ViewGroup toolbar) {
        // Clicks every ImageButton directly under the toolbar, since a Toolbar's navigation button
        // is an ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    private void addBookmark(String name, String url) {
        BookmarkData bookmark = new BookmarkData();
        bookmark.setName(name);
        bookmark.setUrl(url);
        // The text null is what the browser stores for an entry without an icon, as the history
        // test shows for a plain page.
        bookmark.setImage("null");
        browser.database.addBookmark(bookmark);
    }

    private void addHistory(String name, String url, String date) {
        HistoryData history = new HistoryData();
        history.setName(name);
        history.setUrl(url);
        history.setImage("null");
        // Dates use the day-month-year text the browser writes, such as 01-02-2024.
        history.setDate(date);
        browser.database.addHistory(history);
    }

    @Test
    public void bookmarkTheCurrentPageWithTheTypedNames() throws Exception {
        load("https://page.example/");
        reachedByRedirect();
        View shown = menu(null, R.id.bookmark);
        assertTrue(browser.bookmarkDialog.isShowing());
        assertEquals("Add Bookmark", ((TextView) browser.bookmarkDialog.findViewById(R.id.dialog_title)).getText().toString());
        EditText title = browser.bookmarkDialog.findViewById(R.id.bookmark_edit_title);
        EditText url = browser.bookmarkDialog.findViewById(R.id.bookmark_edit_url);
        // The title field is prefilled from the WebView's title and the URL field from its current
        // URL, not from the redirect's original one.
        assertEquals(web().getTitle(), title.getText().toString());
        assertEquals("https://page.example/", url.getText().toString());

        title.setText("My page");
        url.setText("https://page.example/");
        browser.bookmarkDialog.findViewById(R.id.bookmark_done).performClick();
        assertFalse(browser.bookmarkDialog.isShowing());
        List<BookmarkData> stored = browser.database.getAllBookmarks();
        assertEquals(1, stored.size());
        assertEquals("My page", stored.get(0).getName());
        assertEquals("https://page.example/", stored.get(0).getUrl());
        assertEquals(R.drawable.iv_bookmark, iconOf(shown));
        // The in-memory bookmark list lags the database. It is still empty right after Done and
        // filled after 200 ms of main-looper time.
        assertEquals(0, browser.bookmarks.size());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("My page", browser.bookmarks.get(0).getName());

        // Reopening the menu checks that the bookmarked icon persists for this page, not only on
        // the popup that was clicked.
        browser.findViewById(R.id.menu_button).performClick();
        assertEquals(R.drawable.iv_bookmark, iconOf(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()));
    }

    @Test
    public void anEmptyFieldStoresNothingAndCancelCloses() throws Exception {
        load("https://page.example/");
        menu(null, R.id.bookmark);
        EditText title = browser.bookmarkDialog.findViewById(R.id.bookmark_edit_title);
        EditText url = browser.bookmarkDialog.findViewById(R.id.bookmark_edit_url);
        // A title of whitespace alone counts as empty.
        title.setText("  ");
        browser.bookmarkDialog.findViewById(R.id.bookmark_done).performClick();
        assertEquals("Enter Title...", ShadowToast.getTextOfLatestToast());
        title.setText("Name");
        url.setText("");
        browser.bookmarkDialog.findViewById(R.id.bookmark_done).performClick();
        assertEquals("Enter Url...", ShadowToast.getTextOfLatestToast());
        // Neither rejected press closes the dialog or stores anything.
        assertTrue(browser.bookmarkDialog.isShowing());
        assertEquals(0, browser.database.getAllBookmarks().size());

        browser.bookmarkDialog.findViewById(R.id.bookmark_cancel).performClick();
        assertFalse(browser.bookmarkDialog.isShowing());
        // Idling after Cancel checks that no delayed write stores the bookmark later.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(0, browser.database.getAllBookmarks().size());
    }

    @Test
    public void theSameItemOnABookmarkedPageRemovesIt() throws Exception {
        addBookmark("Other", "https://other.example/");
        addBookmark("Page", "https://page.example/");
        load("https://page.example/");
        // Cleared so the null check below proves the item opened no dialog on an already
        // bookmarked page.
        browser.bookmarkDialog = null;
        View shown = menu(null, R.id.bookmark);
        assertNull(browser.bookmarkDialog);
        assertEquals(R.drawable.iv_unbookmark, iconOf(shown));
        List<BookmarkData> stored = browser.database.getAllBookmarks();
        // Only the entry whose URL matches the page is removed; the other bookmark stays.
        assertEquals(1, stored.size());
        assertEquals("Other", stored.get(0).getName());

        // On the start page the item does nothing.
        browser.findViewById(R.id.nav_home).performClick();
        menu(null, R.id.bookmark);
        assertNull(browser.bookmarkDialog);
    }

    @Test
    public void theOtherMenusToggleBookmarksTheSameWay() throws Exception {
        // The three other menu listeners share the browser's callbacks, tab switcher and activity,
        // the same objects the built-in menu works with.
        BrowserActivity.NavigationCallbacks host = browser.callbacks;
        View.OnClickListener[] menus = {
                new MenuPopupClickListener(host, browser.tabSwitcher, browser),
                new MenuClickListener(host, browser.tabSwitcher, browser),
                new BrowserMenuClickListener3(host, browser.tabSwitcher, browser)};
        for (int i = 0; i < menus.length; i++) {
            String url = "https://menu" + i + ".example/";
            // The browser's own WebView is kept so it can be restored after reachedByRedirect
            // swaps it, since the next load needs the clients the browser set on it.
            WebView tab = web();
            load(url);
            reachedByRedirect();
            menu(menus[i], R.id.bookmark);
            // Cancelling first checks that a dismissed dialog does not block the next opening from
            // the same menu.
            browser.bookmarkDialog.findViewById(R.id.bookmark_cancel).performClick();
            assertFalse(browser.bookmarkDialog.isShowing());
            View shown = menu(menus[i], R.id.bookmark);
            EditText title = browser.bookmarkDialog.findViewById(R.id.bookmark_edit_title);
            assertEquals(url, ((EditText) browser.bookmarkDialog.findViewById(R.id.bookmark_edit_url)).getText().toString());
            title.setText("Menu " + i);
            browser.bookmarkDialog.findViewById(R.id.bookmark_done).performClick();
            assertFalse(browser.bookmarkDialog.isShowing());
            assertEquals(R.drawable.iv_bookmark, iconOf(shown));
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            assertEquals(1, browser.bookmarks.size());
            assertEquals("Menu " + i, browser.bookmarks.get(0).getName());
            assertEquals(url, browser.database.getAllBookmarks().get(0).getUrl());

            // Choosing the item again on the now-bookmarked page removes the entry and flips the
            // icon to iv_unbookmark.
            assertEquals(R.drawable.iv_unbookmark, iconOf(menu(menus[i], R.id.bookmark)));
            assertEquals(0, browser.database.getAllBookmarks().size());
            BrowserActivity.currentWebView = tab;
        }
    }

    @Test
    public void bookmarksPageListsOpensAndCloses() throws Exception {
        // With no bookmarks, the page shows the empty-state view and hides the list.
        menu(null, R.id.bookmarks);
        BookmarkFragment page = (BookmarkFragment) shownFragment();
        assertEquals(View.VISIBLE, page.rootView.findViewById(R.id.no_bookmark).getVisibility());
        assertEquals(View.GONE, page.rootView.findViewById(R.id.recycle_bookmark).getVisibility());
        clickToolbarBack(page.toolbar);
        assertNull(shownFragment());

        addBookmark("First", "https://first.example/");
        addBookmark("Second", "https://second.example/");
        menu(null, R.id.bookmarks);
        page = (BookmarkFragment) shownFragment();
        RecyclerView list = page.rootView.findViewById(R.id.recycle_bookmark);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, page.rootView.findViewById(R.id.no_bookmark).getVisibility());
        // Measure and layout make the RecyclerView bind its rows; before layout it has no child
        // views to read or click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Each row gives its name and then its URL, in the order the bookmarks were added.
        assertEquals(List.of("First", "https://first.example/", "Second", "https://second.example/"),
                AppTestSupport.texts(list));

        // Child 1 is the second row, so its URL loads and the page closes.
        list.getChildAt(1).performClick();
        assertEquals("https://second.example/", shadowOf(web()).getLastLoadedUrl());
        assertNull(shownFragment());

        // Called with a null view; the test expects it to open the bookmarks page all the same.
        new OpenBookmarksClickListener(browser.callbacks).onClick(null);
        assertTrue(shownFragment() instanceof BookmarkFragment);
    }

    @Test
    public void eachLoadedPageIsRecordedOnceWhenHistoryIsOn() throws Exception {
        // Today's date in the same day-month-year form the browser stores.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        visit("https://icon.example/", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        load("https://plain.example/");
        List<HistoryData> history = browser.database.getAllHistory();
        // Two pages give two entries, stored oldest first. The icon page's image is no longer the
        // text null.
        assertEquals(2, history.size());
        assertEquals("https://icon.example/", history.get(0).getUrl());
        // Robolectric's WebView gives its URL as its title.
        assertEquals("https://icon.example/", history.get(0).getName());
        assertEquals(today, history.get(0).getDate());
        assertFalse("null".equals(history.get(0).getImage()));
        assertEquals("https://plain.example/", history.get(1).getUrl());
        assertEquals("null", history.get(1).getImage());
        assertEquals(today, history.get(1).getDate());

        // A recorded visit shows up in the open history page.
        menu(null, R.id.history);
        HistoryFragment page = (HistoryFragment) shownFragment();
        load("https://later.example/");
        // Three recorded pages, all dated today, plus one date header row make four adapter items.
        // The open page picks up the new visit without being reopened.
        assertEquals(4, page.historyRecycler.getAdapter().getItemCount());

        // commit makes the write immediate. With save_history off, neither a plain nor an icon
        // load is recorded, so the count stays at three.
        MyApplication.editor.putBoolean("save_history", false).commit();
        load("https://private.example/");
        visit("https://private.example/", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertEquals(3, browser.database.getAllHistory().size());
    }

    @Test
    public void historyPageGroupsByDateOpensClearsAndCloses() throws Exception {
        // Opened empty first: the empty view shows and the clear button is hidden.
        menu(null, R.id.history);
        HistoryFragment page = (HistoryFragment) shownFragment();
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        assertEquals(View.GONE, page.clearButton.getVisibility());
        clickToolbarBack(page.toolbar);
        assertNull(shownFragment());

        // Two dates, with Mid and New sharing the later one.
        addHistory("Old", "https://old.example/", "01-02-2024");
        addHistory("Mid", "https://mid.example/", "02-02-2024");
        addHistory("New", "https://new.example/", "02-02-2024");
        menu(null, R.id.history);
        page = (HistoryFragment) shownFragment();
        assertEquals(View.VISIBLE, page.clearButton.getVisibility());
        RecyclerView list = page.historyRecycler;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The newest date comes first, with one header row per date. Within a date the later-added
        // entry comes first, and each entry gives its name then its URL.
        assertEquals(List.of("02-02-2024", "New", "https://new.example/", "Mid", "https://mid.example/",
                "01-02-2024", "Old", "https://old.example/"), AppTestSupport.texts(list));
        // Counting header, New, Mid and header from zero, child 4 is the Old row.
        list.getChildAt(4).performClick();
        assertEquals("https://old.example/", shadowOf(web()).getLastLoadedUrl());
        assertNull(shownFragment());

        menu(null, R.id.history);
        page = (HistoryFragment) shownFragment();
        // Clearing empties the database and switches the page straight to its empty state.
        page.clearButton.performClick();
        assertEquals(0, browser.database.getAllHistory().size());
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        assertEquals(View.GONE, page.historyRecycler.getVisibility());
        assertEquals(View.GONE, page.clearButton.getVisibility());
        clickToolbarBack(page.toolbar);
        assertNull(shownFragment());
        new OpenHistoryClickListener(browser.callbacks).onClick(null);
        assertTrue(shownFragment() instanceof HistoryFragment);
    }
}
