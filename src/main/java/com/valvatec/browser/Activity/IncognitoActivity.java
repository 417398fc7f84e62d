/*
 * Runs private browsing as a set of tabs in a TabSwitcher. Each tab gets a page view built by
 * createTabModel and kept in the pages map. PageDecorator attaches that view when the switcher
 * shows the tab, and select points the static webView and homeView at the chosen tab's page. The
 * find, reload and tile listeners all act through that static webView. Closing tabs offers undo,
 * and a closed tab's WebView is destroyed only when the undo bar goes away. Back is handled in
 * layers, ending in closing the screen.
 */
package com.valvatec.browser.Activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.purple.privacy.browser.R;
import com.valvatec.browser.Models.HomeNewsData;
import com.valvatec.browser.Utils.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.NewsClient;
import app.api.NewsService;
import app.dns.NewsAdapter;
import app.fragments.NewsFragment;
import app.listeners.DialogDismissClickListener;
import app.listeners.FindKeywordClickListener;
import app.listeners.IncognitoNewTabListener;
import app.listeners.IncognitoAddTabClickListener;
import app.listeners.NewsResponseCallback;
import app.listeners.TabTitleClickListener;
import app.listeners.ToolbarMenuItemListener;
import app.listeners.UndoTabCloseClickListener;
import app.listeners.IncognitoWindowInsetsListener;
import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.RevealAnimation;
import de.mrapp.android.tabswitcher.SwipeAnimation;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.TabSwitcherDecorator;

/**
 * Private browsing, the browser's twin: its own tabs in a tab switcher, each with its page (a
 * WebView and the start page with the site tiles and the news), the address bar, find in page and
 * downloads. The search page opens over it; nothing it shows is recorded to history.
 */
public class IncognitoActivity extends AppCompatActivity implements de.mrapp.android.tabswitcher.TabSwitcherListener {

    /** The WebView of the selected private tab. */
    public static WebView webView;

    /** Shown while the news of the private home load (NewsResponseCallback hides it). */
    public View progressView;

    /**
     * Its listener callbacks below keep the tabs button count, the pages map and the selected page
     * in step.
     */
    public TabSwitcher tabSwitcher;
    /** The selected tab's start page, shown instead of its WebView. */
    public View homeView;
    /** The address bar, and the find bar shown in its place with the keyword searched. */
    public View toolbar;
    public View findBar;
    public TextView findKeywordText;
    public TextView urlField;
    public TextView tabsButton;
    public ProgressBar progressBar;
    /** Set when a page starts, cleared by its first icon; no history entry follows. */
    public boolean isLoading;
    /**
     * Created in onCreate before any listener or client that takes it, including those built in
     * createTabModel.
     */
    public IncognitoActivityController controller;

    /** Each tab's page. */
    private final HashMap<Tab, View> pages = new HashMap<>();

    /** What the listeners and clients of the private browser reach it through. */
    public static final class IncognitoActivityController {
        public final IncognitoActivity activity;

        public IncognitoActivityController(IncognitoActivity activity) {
            this.activity = activity;
        }
    }

    /** Puts each tab's page into the view the tab switcher shows for it. */
    private final class PageDecorator extends TabSwitcherDecorator {
        /**
         * The inflated browser_tab view is treated as a ViewGroup that receives the tab's page in
         * onShowTab.
         */
        @Override
        public View onInflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.browser_tab, parent, false);
        }

        @Override
        public void onShowTab(Context context, TabSwitcher switcher, View view, Tab tab, int index,
                              int viewType, Bundle savedInstanceState) {
            View page = pages.get(tab);
            // A View can have only one parent, so the page is first detached from the tab view
            // that last showed it, or addView would throw. Any page the reused tab view still
            // holds is cleared. If the page is already in this view, nothing changes. A tab with
            // no entry in pages is left alone.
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
        setContentView(R.layout.activity_incognito);
        // Built first because the listeners set up below and in createTabModel take the
        // controller.
        controller = new IncognitoActivityController(this);

        toolbar = findViewById(R.id.toolbar);
        urlField = findViewById(R.id.url_field);
        tabsButton = findViewById(R.id.tabs_button);
        findBar = findViewById(R.id.find_bar);
        findKeywordText = findViewById(R.id.find_keyword);
        progressBar = findViewById(R.id.progress_bar);
        tabSwitcher = findViewById(R.id.tab_switcher);

        urlField.setOnClickListener(new IncognitoNewTabWithUrlClickListener(controller));
        findViewById(R.id.search_button).setOnClickListener(new IncognitoNewTabClickListener(controller));
        tabsButton.setOnClickListener(new TabTitleClickListener(this));
        findViewById(R.id.find_previous).setOnClickListener(new IncognitoFindPreviousClickListener());
        findViewById(R.id.find_next).setOnClickListener(new IncognitoFindNextClickListener());
        findViewById(R.id.find_clear).setOnClickListener(new ClearSearchClickListener(controller));
        findViewById(R.id.nav_reload).setOnClickListener(new IncognitoReloadClickListener());
        findViewById(R.id.find_button).setOnClickListener(v -> showFindDialog());
        findViewById(R.id.new_tab_button).setOnClickListener(new IncognitoAddTabClickListener(this));
        findViewById(R.id.close_button).setOnClickListener(new CloseIncognitoClickListener(controller));

        // The decorator and listener are set before the first tab is added, so its view gets its
        // page and its addition reaches onTabAdded.
        tabSwitcher.setDecorator(new PageDecorator());
        tabSwitcher.addListener(this);
        tabSwitcher.showAddTabButton(new IncognitoNewTabListener(this));
        tabSwitcher.inflateToolbarMenu(R.menu.tab_switcher_menu, new ToolbarMenuItemListener(this));
        tabSwitcher.showToolbars(true);
        ViewCompat.setOnApplyWindowInsetsListener(tabSwitcher, new IncognitoWindowInsetsListener(this));
        // The screen starts with one private tab, whose page createTabModel(0) builds and
        // registers.
        tabSwitcher.addTab(createTabModel(0));
    }

    /** A new private tab (the count is the number of tabs before it) with its own page on the start page. */
    public Tab createTabModel(int count) {
        Tab tab = new Tab(getString(R.string.str_private_tab_title));
        View page = getLayoutInflater().inflate(R.layout.incognito_page, null);
        WebView web = page.findViewById(R.id.web_view);
        WebSettings settings = web.getSettings();
        // Read from the stored preferences when the tab is built, with JavaScript and cookies on
        // and images loaded unless set otherwise.
        settings.setJavaScriptEnabled(MyApplication.preferences.getBoolean("enable_java", true));
        // CookieManager.getInstance() is one instance for the app, so this sets cookie acceptance
        // for every WebView, not just this tab.
        CookieManager.getInstance().setAcceptCookie(MyApplication.preferences.getBoolean("cookies", true));
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(!MyApplication.preferences.getBoolean("block_image", false));
        settings.setDefaultFontSize(MyApplication.getTextSize());
        // Pages are fetched without using the HTTP cache, and form entries are not saved.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSaveFormData(false);
        web.setWebViewClient(new IncognitoWebViewClient(controller));
        web.setWebChromeClient(new IncognitoChromeClient(controller));
        web.setDownloadListener(new IncognitoDownloadListener(controller));
        page.findViewById(R.id.home_search).setOnClickListener(new IncognitoNewTabClickListener(controller));
        page.findViewById(R.id.tile_google).setOnClickListener(new IncognitoGoogleClickListener());
        page.findViewById(R.id.tile_facebook).setOnClickListener(new IncognitoFacebookClickListener());
        page.findViewById(R.id.tile_twitter).setOnClickListener(new IncognitoTwitterClickListener());
        page.findViewById(R.id.tile_youtube).setOnClickListener(new IncognitoYoutubeClickListener());
        page.findViewById(R.id.tile_instagram).setOnClickListener(new IncognitoInstagramClickListener2());
        page.findViewById(R.id.tile_linkedin).setOnClickListener(new IncognitoLinkedInClickListener());
        page.findViewById(R.id.tile_amazon).setOnClickListener(new IncognitoAmazonClickListener());
        page.findViewById(R.id.tile_spotify).setOnClickListener(new IncognitoSpotifyClickListener());
        // The news request goes out as soon as the tab is built, before it is shown.
        loadNews(page);
        // This map is where PageDecorator, select, showUndo and onDestroy find the page; a tab
        // missing from it has no page.
        pages.put(tab, page);
        return tab;
    }

    /** Fills the start page's news list from the news server. */
    private void loadNews(View page) {
        ArrayList<HomeNewsData> news = new ArrayList<>();
        RecyclerView list = page.findViewById(R.id.rv_news_items);
        // progressView is one field for all tabs, so it always points at the spinner of the page
        // created last.
        progressView = page.findViewById(R.id.progress);
        progressView.setVisibility(View.VISIBLE);
        // The callback and the adapter share the one news list, and the request is queued to
        // answer later.
        NewsResponseCallback callback = new NewsResponseCallback(this, news);
        callback.adapter = new NewsAdapter(this, news, new NewsFragment.NewsItemListener());
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(callback.adapter);
        ((NewsService) NewsClient.getInstance().getService()).getFirstCategoryNews().enqueue(callback);
    }

    /** How a tab is added while the switcher is shown. */
    public Animation createSwitcherAnimation() {
        return new SwipeAnimation.Builder().create();
    }

    /** How a tab is added while a page is shown: it opens from the tabs button. */
    public Animation createTabAnimation() {
        // This is the centre of the tabs button in its parent's coordinates: for example, left 900
        // and width 96 give x = 948.
        return new RevealAnimation.Builder()
                .setX(tabsButton.getLeft() + tabsButton.getWidth() / 2f)
                .setY(tabsButton.getTop() + tabsButton.getHeight() / 2f)
                .create();
    }

    /** Shows a fragment (the search page) over the private browser; back closes it. */
    public void openFragment(Fragment fragment) {
        // addToBackStack makes the back stack count non-zero, which is the first thing
        // onBackPressed checks, so back pops this fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /** Asks for the keyword to find in the page (FindKeywordClickListener searches it). */
    public Dialog showFindDialog() {
        // The keyword listener is given the input field and the dialog; Cancel only dismisses it.
        Dialog dialog = new Dialog(this, R.style.WideDialog);
        dialog.setContentView(R.layout.dialog_find);
        EditText input = dialog.findViewById(R.id.find_keyword_input);
        dialog.findViewById(R.id.find_go).setOnClickListener(new FindKeywordClickListener(this, input, dialog));
        dialog.findViewById(R.id.find_cancel).setOnClickListener(new DialogDismissClickListener(dialog));
        dialog.show();
        return dialog;
    }

    /** The page title (set by the chrome client) shows in the address bar; the label at start does not. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // setTitle can run before onCreate has found urlField, hence the null check.
        if (urlField != null) {
            urlField.setText(title);
        }
    }

    /** Points the private browser's views at the selected tab's page. */
    private void select(Tab tab) {
        // Every selected tab is expected to have come from createTabModel. The static webView then
        // follows the selection, and that is the view the find, reload and tile listeners act on.
        View page = pages.get(tab);
        webView = page.findViewById(R.id.web_view);
        homeView = page.findViewById(R.id.home_view);
        // On the start page the address bar is left empty; otherwise it shows the page's title.
        urlField.setText(homeView.getVisibility() == View.VISIBLE ? null : webView.getTitle());
    }

    private void showUndo(Tab[] tabs, int index) {
        // After a close, the tabs button shows the count of tabs that remain.
        tabsButton.setText(String.valueOf(tabSwitcher.getCount()));
        Snackbar snackbar = Snackbar.make(tabSwitcher,
                tabs.length == 1 ? R.string.str_tab_closed : R.string.str_tabs_closed, Snackbar.LENGTH_LONG);
        // The undo listener is given the snackbar, the closed tabs and the index they were at.
        snackbar.setAction(R.string.str_undo, new UndoTabCloseClickListener(this, snackbar, tabs, index));
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar bar, int event) {
                // Without the undo the closed tabs' pages go for good.
                for (Tab tab : tabs) {
                    // A tab that undo put back is in the switcher again (indexOf ≥ 0) and keeps
                    // its page. Only a tab still absent has its page removed from the map and its
                    // WebView destroyed.
                    View page = tabSwitcher.indexOf(tab) < 0 ? pages.remove(tab) : null;
                    if (page != null) {
                        ((WebView) page.findViewById(R.id.web_view)).destroy();
                    }
                }
            }
        });
        snackbar.show();
    }

    /**
     * Nothing is done when the switcher is shown or hidden; the interface requires both methods.
     */
    @Override
    public void onSwitcherShown(TabSwitcher switcher) {
    }

    @Override
    public void onSwitcherHidden(TabSwitcher switcher) {
    }

    @Override
    public void onSelectionChanged(TabSwitcher switcher, int index, Tab tab) {
        // With a null tab, the fields keep pointing at the last selected page.
        if (tab != null) {
            select(tab);
        }
    }

    @Override
    public void onTabAdded(TabSwitcher switcher, int index, Tab tab, Animation animation) {
        // The count is read from the switcher itself, so the label matches after each add.
        tabsButton.setText(String.valueOf(switcher.getCount()));
    }

    @Override
    public void onTabRemoved(TabSwitcher switcher, int index, Tab tab, Animation animation) {
        // A single close offers undo with the tab's former index.
        showUndo(new Tab[]{tab}, index);
    }

    @Override
    public void onAllTabsRemoved(TabSwitcher switcher, Tab[] tabs, Animation animation) {
        // Closing all tabs offers undo for every tab, restored from index 0.
        showUndo(tabs, 0);
    }

    /** The private pages go with the screen. */
    @Override
    protected void onDestroy() {
        // Every page still in the map has its WebView destroyed, including closed tabs whose undo
        // bar has not yet ended.
        for (View page : pages.values()) {
            ((WebView) page.findViewById(R.id.web_view)).destroy();
        }
        pages.clear();
        super.onDestroy();
    }

    /**
     * Back closes, in turn: the search page, the find bar, the tab switcher, then steps back in the
     * page or to the start page; on the start page it closes private browsing.
     */
    @Override
    public void onBackPressed() {
        // A fragment added by openFragment is popped by the default back handling.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (findBar.getVisibility() == View.VISIBLE) {
            // Clicking the clear button reuses that button's own listener to close the find bar.
            findViewById(R.id.find_clear).performClick();
        } else if (tabSwitcher.isSwitcherShown()) {
            tabSwitcher.hideSwitcher();
        } else if (webView != null && homeView.getVisibility() != View.VISIBLE) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // With no page history left, the tab returns to its start page instead of leaving
                // the screen.
                homeView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                urlField.setText("");
            }
        } else {
            // Closing goes through the close button's listener, the same path as tapping it.
            findViewById(R.id.close_button).performClick();
        }
    }
}
