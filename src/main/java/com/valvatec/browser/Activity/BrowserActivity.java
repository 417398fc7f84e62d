/*
 * Runs a tabbed web browser on a TabSwitcher. createTab builds each tab's page, a WebView set up
 * from stored settings plus a start page of site tiles, and keeps it in pages. PageDecorator moves
 * that page into the view the switcher shows, and select points currentWebView, homeView and the
 * address field at the selected tab. NavigationCallbacks carries back, forward, stop, home and
 * menu actions to the listeners and web clients. Closed tabs keep their pages until the undo
 * snackbar goes away.
 */
package com.valvatec.browser.Activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.purple.privacy.browser.R;
import com.valvatec.browser.Models.BookmarkData;
import com.valvatec.browser.Utils.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

import adblock.AdBlocker;
import app.database.BookmarkDatabase;
import app.fragments.HistoryFragment;
import app.listeners.NewTabListener;
import app.listeners.TabSwitcherClickListener;
import app.listeners.ToolbarMenuListener;
import app.listeners.UndoCloseTabsClickListener;
import app.listeners.BrowserWindowInsetsListener;
import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.RevealAnimation;
import de.mrapp.android.tabswitcher.SwipeAnimation;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.TabSwitcherDecorator;
import de.mrapp.android.tabswitcher.TabSwitcherListener;

/**
 * The web browser: tabs in a tab switcher, each with its page (a WebView and the start page with
 * the site tiles), the address bar, the find bar, the navigation bar and the overflow menu.
 * Search, bookmarks and history open as fragments over it.
 */
public class BrowserActivity extends AppCompatActivity implements TabSwitcherListener {

    /** The WebView of the selected tab. */
    public static WebView currentWebView;

    public TabSwitcher tabSwitcher;
    /** The selected tab's start page, shown instead of its WebView. */
    public View homeView;
    public View toolbar;
    public View findBar;
    public EditText findInput;
    public TextView urlField;
    public TextView tabsButton;
    public ProgressBar progressBar;
    public Dialog bookmarkDialog;
    public BookmarkDatabase database;
    /**
     * Filled only by refreshBookmarks, which empties it and reloads every row, so it is a snapshot
     * of the database at the last refresh.
     */
    public final ArrayList<BookmarkData> bookmarks = new ArrayList<>();
    /** Set when a page starts: its first icon records one history entry. */
    public boolean pendingHistorySave;
    /** Set by the menu's home: the next finished page clears the history left behind. */
    public boolean homeRequested;
    /**
     * Built in onCreate before the first tab, since createTab hands it to every page's clients and
     * listeners.
     */
    public NavigationCallbacks callbacks;

    /** Each tab's page. */
    private final HashMap<Tab, View> pages = new HashMap<>();

    /** What the listeners, clients and the menu ask of the browser. */
    public static final class NavigationCallbacks {
        public final BrowserActivity activity;

        public NavigationCallbacks(BrowserActivity activity) {
            this.activity = activity;
        }

        /**
         * With no history to go back to, the start page is shown unless it already is; on the
         * start page with no history, nothing happens.
         */
        public void goBack() {
            if (currentWebView.canGoBack()) {
                currentWebView.goBack();
            } else if (activity.homeView.getVisibility() != View.VISIBLE) {
                showHome();
            }
        }

        public void goForward() {
            // Does nothing when there is no forward history.
            if (currentWebView.canGoForward()) {
                currentWebView.goForward();
            }
        }

        public void stopLoading() {
            currentWebView.stopLoading();
            // INVISIBLE, unlike GONE, keeps the bar's space in the layout.
            activity.progressBar.setVisibility(View.INVISIBLE);
        }

        /** Shows the selected tab's start page. */
        public void showHome() {
            // The WebView is only hidden, not stopped or cleared, so its page and history are
            // kept.
            activity.homeView.setVisibility(View.VISIBLE);
            currentWebView.setVisibility(View.GONE);
            activity.urlField.setText("");
        }

        /** The hooks of BrowserLoadClickListener, BrowserNavClickListener and BrowserMenuClickListener2. */
        public void onLoadClick() {
            currentWebView.reload();
        }

        public void onNavClick() {
            activity.tabSwitcher.toggleSwitcherVisibility();
        }

        public void onMenuClick() {
            // A new BrowserMenuClickListener is made on each call and run with the toolbar as the
            // clicked view.
            new BrowserMenuClickListener(this, activity.tabSwitcher, activity).onClick(activity.toolbar);
        }
    }

    /** Puts each tab's page into the view the tab switcher shows for it. */
    private final class PageDecorator extends TabSwitcherDecorator {
        @Override
        public View onInflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Each switcher item is inflated empty from browser_tab; the page itself is added in
            // onShowTab.
            return inflater.inflate(R.layout.browser_tab, parent, false);
        }

        @Override
        public void onShowTab(Context context, TabSwitcher switcher, View view, Tab tab, int index,
                              int viewType, Bundle savedInstanceState) {
            // The switcher can show a tab in a different item view than before, and a view can
            // have only one parent, so the page is detached from its old parent before it replaces
            // whatever the item held; addView would otherwise throw IllegalStateException. A page
            // already in this view is left alone, and a tab with no page leaves the view
            // unchanged.
            View page = pages.get(tab);
            if (page != null && page.getParent() != view) {
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                ((ViewGroup) view).removeAllViews();
                ((ViewGroup) view).addView(page);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.setupActivity(this);
        setContentView(R.layout.activity_browser);
        // AdBlocker is set up before the first tab's AdBlockWebViewClient is made.
        AdBlocker.init(this);
        database = new BookmarkDatabase(this);
        callbacks = new NavigationCallbacks(this);

        toolbar = findViewById(R.id.toolbar);
        urlField = findViewById(R.id.url_field);
        tabsButton = findViewById(R.id.tabs_button);
        findBar = findViewById(R.id.find_bar);
        findInput = findViewById(R.id.find_input);
        progressBar = findViewById(R.id.progress_bar);
        tabSwitcher = findViewById(R.id.tab_switcher);

        urlField.setOnClickListener(new OpenCurrentUrlClickListener(callbacks));
        findViewById(R.id.search_button).setOnClickListener(new NewTabFromPageClickListener(callbacks));
        tabsButton.setOnClickListener(new TabSwitcherClickListener(this));
        findViewById(R.id.menu_button).setOnClickListener(new BrowserMenuClickListener(callbacks, tabSwitcher, this));
        findViewById(R.id.find_previous).setOnClickListener(new FindPreviousClickListener());
        findViewById(R.id.find_next).setOnClickListener(new FindNextClickListener());
        findViewById(R.id.find_clear).setOnClickListener(new ClearFindClickListener(callbacks));
        findViewById(R.id.find_close).setOnClickListener(new FindCloseClickListener(callbacks));
        findViewById(R.id.nav_back).setOnClickListener(new BackClickListener(callbacks));
        findViewById(R.id.nav_forward).setOnClickListener(new ForwardClickListener(callbacks));
        findViewById(R.id.nav_reload).setOnClickListener(new ReloadClickListener());
        findViewById(R.id.nav_stop).setOnClickListener(new StopLoadingClickListener(callbacks));
        findViewById(R.id.nav_home).setOnClickListener(new ShowHomeClickListener(callbacks));
        findViewById(R.id.close_button).setOnClickListener(new CloseActivityClickListener(callbacks));
        findInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change starts a new search of the page for the whole input text, replacing
                // the previous highlights.
                currentWebView.findAllAsync(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The decorator and this listener are registered before the first tab is added, so that
        // tab is shown through the decorator and reported to this activity.
        tabSwitcher.setDecorator(new PageDecorator());
        tabSwitcher.addListener(this);
        tabSwitcher.showAddTabButton(new NewTabListener(this));
        tabSwitcher.inflateToolbarMenu(R.menu.tab_switcher_menu, new ToolbarMenuListener(this));
        tabSwitcher.showToolbars(true);
        ViewCompat.setOnApplyWindowInsetsListener(tabSwitcher, new BrowserWindowInsetsListener(this));
        // The count 0 is the number of tabs before this first one.
        tabSwitcher.addTab(createTab(0));
    }

    /** A new tab (the count is the number of tabs before it) with its own page on the start page. */
    public Tab createTab(int count) {
        // Each page is inflated without a parent; PageDecorator attaches it when the switcher
        // shows the tab.
        Tab tab = new Tab(getString(R.string.str_new_tab_title));
        View page = getLayoutInflater().inflate(R.layout.browser_page, null);
        WebView webView = page.findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // Settings are read when the tab is made, so later changes on the settings screens reach
        // only tabs made afterwards. The cookie choice, though, goes to the app-wide CookieManager
        // and so applies to every WebView at once.
        settings.setJavaScriptEnabled(MyApplication.preferences.getBoolean("enable_java", true));
        CookieManager.getInstance().setAcceptCookie(MyApplication.preferences.getBoolean("cookies", true));
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(!MyApplication.preferences.getBoolean("block_image", false));
        settings.setDefaultFontSize(MyApplication.getTextSize());
        // Only the stored value "Desktop" changes the user agent string; any other value keeps the
        // WebView's default.
        if ("Desktop".equals(MyApplication.getUserAgent())) {
            settings.setUserAgentString("Android");
        }
        webView.setWebViewClient(new AdBlockWebViewClient(callbacks));
        webView.setWebChromeClient(new BrowserChromeClient2(callbacks));
        webView.setDownloadListener(new BrowserDownloadListener(callbacks));
        page.findViewById(R.id.home_search).setOnClickListener(new NewWindowClickListener(callbacks));
        page.findViewById(R.id.tile_google).setOnClickListener(new GoogleClickListener());
        page.findViewById(R.id.tile_facebook).setOnClickListener(new FacebookClickListener());
        page.findViewById(R.id.tile_twitter).setOnClickListener(new TwitterClickListener());
        page.findViewById(R.id.tile_youtube).setOnClickListener(new YoutubeClickListener());
        page.findViewById(R.id.tile_instagram).setOnClickListener(new InstagramEnableClickListener());
        page.findViewById(R.id.tile_linkedin).setOnClickListener(new LinkedInClickListener());
        page.findViewById(R.id.tile_amazon).setOnClickListener(new AmazonClickListener());
        page.findViewById(R.id.tile_spotify).setOnClickListener(new SpotifyClickListener());
        // pages is the only link from a Tab to its page; select, the decorator and the undo
        // cleanup all look the page up there.
        pages.put(tab, page);
        return tab;
    }

    /** How a tab is added while the switcher is shown. */
    public Animation createSwitcherAnimation() {
        return new SwipeAnimation.Builder().create();
    }

    /** How a tab is added while a page is shown: it opens from the tabs button. */
    public Animation createTabAnimation() {
        // The reveal starts at the centre of the tabs button in its parent's coordinates; for
        // example, left 900 and width 120 give x 960.
        return new RevealAnimation.Builder()
                .setX(tabsButton.getLeft() + tabsButton.getWidth() / 2f)
                .setY(tabsButton.getTop() + tabsButton.getHeight() / 2f)
                .create();
    }

    /** Shows a fragment (search, bookmarks, history) over the browser; back closes it. */
    public void openFragment(Fragment fragment) {
        // replace leaves one fragment in the container at a time. The back stack entry is what
        // makes onBackPressed close the fragment before anything else.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void showFindBar() {
        toolbar.setVisibility(View.GONE);
        findBar.setVisibility(View.VISIBLE);
        // Focus goes to the input, so typing searches at once.
        findInput.requestFocus();
    }

    /** Shows whether the current page is bookmarked. */
    public void updateBookmarkIcon(ImageView image) {
        // Reads the database again on every call and compares URLs as exact strings. A bookmark
        // that differs only by a trailing slash therefore does not count, and a page with no URL
        // matches nothing.
        refreshBookmarks();
        boolean bookmarked = false;
        for (BookmarkData bookmark : bookmarks) {
            bookmarked |= bookmark.getUrl().equals(currentWebView.getUrl());
        }
        image.setImageResource(bookmarked ? R.drawable.iv_bookmark : R.drawable.iv_unbookmark);
    }

    public void refreshBookmarks() {
        // Clearing first keeps a refresh from adding every row twice.
        bookmarks.clear();
        bookmarks.addAll(database.getAllBookmarks());
    }

    /** Shows a new history entry in the history list if that is open. */
    public void refreshHistory() {
        // Only a HistoryFragment that is the one now in the container is updated.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (shown instanceof HistoryFragment) {
            ((HistoryFragment) shown).showHistory();
        }
    }

    /** Points the browser's views at the selected tab's page. */
    private void select(Tab tab) {
        // The tab must have been made by createTab, since its page is looked up in pages. On the
        // start page the address field is cleared; otherwise it shows the page title, not the URL.
        View page = pages.get(tab);
        currentWebView = page.findViewById(R.id.web_view);
        homeView = page.findViewById(R.id.home_view);
        urlField.setText(homeView.getVisibility() == View.VISIBLE ? null : currentWebView.getTitle());
    }

    private void showUndo(Tab[] tabs, int index) {
        // Counted after the removal, so closing one of four tabs shows 3.
        tabsButton.setText(String.valueOf(tabSwitcher.getCount()));
        // One closed tab gets the singular message, several get the plural one.
        Snackbar snackbar = Snackbar.make(tabSwitcher,
                tabs.length == 1 ? R.string.str_tab_closed : R.string.str_tabs_closed, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.str_undo, new UndoCloseTabsClickListener(this, snackbar, tabs, index));
        // onDismissed runs however the snackbar ends, after an undo as well. Tabs that are back in
        // the switcher by then (indexOf 0 or more) keep their pages; only the others are removed
        // from pages and have their WebView destroyed.
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar bar, int event) {
                // Without the undo the closed tabs' pages go for good.
                for (Tab tab : tabs) {
                    View page = tabSwitcher.indexOf(tab) < 0 ? pages.remove(tab) : null;
                    if (page != null) {
                        ((WebView) page.findViewById(R.id.web_view)).destroy();
                    }
                }
            }
        });
        snackbar.show();
    }

    @Override
    public void onSwitcherShown(TabSwitcher switcher) {
    }

    @Override
    public void onSwitcherHidden(TabSwitcher switcher) {
    }

    @Override
    public void onSelectionChanged(TabSwitcher switcher, int index, Tab tab) {
        // A null tab leaves currentWebView and homeView on the last selected page.
        if (tab != null) {
            select(tab);
        }
    }

    @Override
    public void onTabAdded(TabSwitcher switcher, int index, Tab tab, Animation animation) {
        tabsButton.setText(String.valueOf(switcher.getCount()));
    }

    @Override
    public void onTabRemoved(TabSwitcher switcher, int index, Tab tab, Animation animation) {
        showUndo(new Tab[]{tab}, index);
    }

    @Override
    public void onAllTabsRemoved(TabSwitcher switcher, Tab[] tabs, Animation animation) {
        showUndo(tabs, 0);
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }

    /** Back closes, in turn: an open fragment, the find bar, the tab switcher, then steps back. */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (findBar.getVisibility() == View.VISIBLE) {
            // Clicking the close button programmatically runs the same handler as a tap on it, so
            // the find bar always closes the same way.
            findViewById(R.id.find_close).performClick();
        } else if (tabSwitcher.isSwitcherShown()) {
            tabSwitcher.hideSwitcher();
        } else if (currentWebView != null && homeView.getVisibility() != View.VISIBLE) {
            callbacks.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
