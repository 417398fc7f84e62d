/*
 * Builds and shows the browser's overflow menu anew on every tap: it inflates popup_menu into a
 * new PopupWindow, binds each row to an anonymous listener and shows the popup. Every row listener
 * dismisses the popup before acting. Find, copy and share act only while homeView is GONE and
 * currentWebView exists, and the navigation controls and bookmark icon are shown only while
 * homeView is GONE. The bookmark row is delegated to BookmarkToggleClickListener, which reaches
 * the activity back through this object's browser field.
 */
package com.valvatec.browser.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.fragments.BookmarkFragment;
import app.fragments.HistoryFragment;
import com.valvatec.browser.Utils.MyApplication;
import com.purple.privacy.browser.R;

import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.Tab;

public final class BrowserMenuClickListener implements View.OnClickListener {


    /**
     * Gives access to the activity and to goForward and goBack; BookmarkToggleClickListener and
     * its dialog listeners read it as menu.browser.
     */
    public final BrowserActivity.NavigationCallbacks browser;

    /**
     * Switcher that the new-tab row adds tabs to.
     */
    public final TabSwitcher tabSwitcher;

    /**
     * Used only for the copy confirmation toast; every other call goes through browser.activity.
     */
    public final Context context;


    public BrowserMenuClickListener(BrowserActivity.NavigationCallbacks browser, TabSwitcher tabSwitcher, Context context) {
        this.browser = browser;
        this.tabSwitcher = tabSwitcher;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // A new popup per tap; each row listener captures this instance, so it dismisses the popup
        // it belongs to.
        final PopupWindow popup = new PopupWindow(browser.activity);
        final View layout =((LayoutInflater) browser.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_menu, null);
        final ImageView bookmarkImage;
        TextView new_tab;
        TextView private_tab;
        TextView find;
        TextView share;
        TextView copy;
        TextView download;
        TextView bookmarks;
        TextView history;
        TextView setting;
        TextView dns;

        LinearLayout bookmark;
        LinearLayout web_home;
        LinearLayout web_next;
        LinearLayout web_previous;
        LinearLayout control_btn;

        control_btn = layout.findViewById(R.id.control_btn);
        bookmarkImage = layout.findViewById(R.id.bookmark_image);
        bookmark = layout.findViewById(R.id.bookmark);

        new_tab = layout.findViewById(R.id.new_tab);
        private_tab = layout.findViewById(R.id.private_tab);
        bookmarks = layout.findViewById(R.id.bookmarks);
        history = layout.findViewById(R.id.history);
        download = layout.findViewById(R.id.download);
        find = layout.findViewById(R.id.find);
        copy = layout.findViewById(R.id.copy);
        share = layout.findViewById(R.id.share);
        setting = layout.findViewById(R.id.setting);
        dns = layout.findViewById(R.id.dns);

        web_home = layout.findViewById(R.id.web_home);
        web_next = layout.findViewById(R.id.web_next);
        web_previous = layout.findViewById(R.id.web_previous);


        new_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popup.dismiss();

                // The current tab count is passed to createTab, for example 3 with three tabs
                // open, while addTab below inserts the new tab at position 0.
                Tab tabModel = browser.activity.createTab(tabSwitcher.getCount());

                tabSwitcher.addTab(tabModel, 0, browser.activity.createTabAnimation());

            }
        });


        private_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popup.dismiss();
                Intent intent = new Intent(browser.activity, IncognitoActivity.class);
                browser.activity.startActivity(intent);
                // Replaces the default activity transition with a fade, which only takes effect
                // when called right after startActivity.
                browser.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });


        bookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popup.dismiss();
                browser.activity.openFragment(new BookmarkFragment(0));
            }
        });


        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popup.dismiss();
                browser.activity.openFragment(new HistoryFragment(0));
            }
        });


        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popup.dismiss();
                browser.activity.startActivity(new Intent(browser.activity, DownloadActivity.class));
            }
        });


        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popup.dismiss();
                // Find needs a page showing, so on the home view or with no web view the tap only
                // closes the menu.
                if (browser.activity.homeView.getVisibility() == View.GONE && BrowserActivity.currentWebView != null) {
                    browser.activity.showFindBar();
                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popup.dismiss();
                // Copies the page URL as plain text under the clip label "copy", then confirms
                // with a toast.
                if (browser.activity.homeView.getVisibility() == View.GONE && BrowserActivity.currentWebView != null) {
                    ((ClipboardManager) browser.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("copy", BrowserActivity.currentWebView.getUrl()));
                    Toast.makeText(BrowserMenuClickListener.this.context, "Link copied", Toast.LENGTH_SHORT).show();
                }
            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                // Same guard as find and copy: no share from the home view or without a web view.
                if (browser.activity.homeView.getVisibility() == View.GONE && BrowserActivity.currentWebView != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, BrowserActivity.currentWebView.getTitle());
                    shareIntent.putExtra(Intent.EXTRA_TEXT, BrowserActivity.currentWebView.getUrl());
                    // ACTION_SEND with text/plain goes to whichever app the system resolves for
                    // shared text, with the title as subject and the URL as text.
                    shareIntent.setType("text/plain");
                    browser.activity.startActivity(shareIntent);
                }
            }
        });


        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popup.dismiss();
                browser.activity.startActivity(new Intent(browser.activity, SettingActivity.class));
            }
        });

        dns.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popup.dismiss();
                browser.activity.startActivity(new Intent(browser.activity, SplashScreenActivity.class));
            }

        });

        // Requires a non-null currentWebView, since this row checks neither it nor homeView before
        // use.
        web_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popup.dismiss();

                // CookieManager is process-wide, so this turns cookies off for every web view in
                // the app, not just the current tab.
                CookieManager.getInstance().setAcceptCookie(false);
                // These settings stay on the web view for later loads, and clearCache(true) also
                // removes disk files.
                BrowserActivity.currentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                BrowserActivity.currentWebView.clearHistory();
                BrowserActivity.currentWebView.clearCache(true);
                BrowserActivity.currentWebView.clearFormData();
                BrowserActivity.currentWebView.getSettings().setSavePassword(false);
                BrowserActivity.currentWebView.getSettings().setSaveFormData(false);

                // homeRequested is set when the view can go back or the home view is not visible;
                // with no history while already at home it keeps its earlier value.
                if (BrowserActivity.currentWebView.canGoBack()) {
                    browser.activity.homeRequested = true;
                } else if (browser.activity.homeView.getVisibility() != View.VISIBLE){
                    browser.activity.homeRequested = true;
                }

                // Four preference values are handled; any other value matches no case, yet the URL
                // field and icon below are still reset.
                switch (MyApplication.getHomePage()) {
                    case "Default":
                        // Show home page view
                        browser.activity.homeView.setVisibility(View.VISIBLE);
                        BrowserActivity.currentWebView.setVisibility(View.GONE);

                        break;

                    case "Webpage":
                        // Load a url in webpage view
                        BrowserActivity.currentWebView.loadUrl("https://www.google.co.in/");
                        browser.activity.homeView.setVisibility(View.GONE);
                        BrowserActivity.currentWebView.setVisibility(View.VISIBLE);

                        break;

                    // Leaves both views' visibility as it was and opens the fragment over them.
                    case "Bookmarks":
                        // Show bookmark fragment
                        browser.activity.openFragment(new BookmarkFragment(0));
                        break;

                    case "Blank" :
                        // Show blank page

                        browser.activity.homeView.setVisibility(View.GONE);
                        BrowserActivity.currentWebView.setVisibility(View.GONE);
                        break;
                }

                // Cleared for every home choice; for Webpage, BrowserWebViewClient.onPageStarted
                // fills it again once the load begins.
                browser.activity.urlField.setText("");
                // Reset to unbookmarked because the home choice leaves no bookmarked page on
                // screen; updateBookmarkIcon sets it properly the next time the menu opens.
                bookmarkImage.setImageDrawable(browser.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
            }


        });
        web_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popup.dismiss();
                browser.goForward();
            }
        });
        web_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popup.dismiss();
                browser.goBack();
                // After going back the icon shows unbookmarked, while the forward row leaves it
                // unchanged.
                bookmarkImage.setImageDrawable(browser.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
            }
        });

        // The toggle receives this listener so its dialog buttons can reach the activity through
        // browser.
        bookmark.setOnClickListener(new BookmarkToggleClickListener(this,popup, bookmarkImage));
        // Focusable so the popup takes key input, including back to close it.
        popup.setFocusable(true);
        popup.setElevation(20.0f);
        popup.setBackgroundDrawable(ContextCompat.getDrawable(browser.activity, R.drawable.transperent_bg));
        popup.setContentView(layout);


        // Navigation controls and the bookmark state only apply with a page showing, and
        // updateBookmarkIcon sets the icon for that page.
        if (browser.activity.homeView.getVisibility() == View.GONE) {
            control_btn.setVisibility(View.VISIBLE);
            browser.activity.updateBookmarkIcon(bookmarkImage);
        } else {
            control_btn.setVisibility(View.GONE);
        }

        popup.showAtLocation(layout, Gravity.BOTTOM | Gravity.RIGHT, 60, 60);
        popup.showAsDropDown(view);
    }

}
