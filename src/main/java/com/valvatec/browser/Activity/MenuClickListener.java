/*
 * Builds and shows a fresh popup menu each time the menu button is clicked. Every item first
 * dismisses the popup, then acts through the host's activity: it opens tabs, activities or
 * fragments, copies or shares the current page URL, navigates, or resets to the configured home
 * page. The navigation and bookmark row shows only when the home view is GONE. The bookmark item
 * is handed to BookmarkToggleListener along with this listener, the popup and the bookmark icon;
 * it uses them to reach the activity and update the icon.
 */
package com.valvatec.browser.Activity;

import android.annotation.SuppressLint;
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

import com.valvatec.browser.Utils.MyApplication;
import com.purple.privacy.browser.R;

import de.mrapp.android.tabswitcher.TabSwitcher;
import app.fragments.BookmarkFragment;
import app.fragments.HistoryFragment;
import de.mrapp.android.tabswitcher.Tab;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Gives access to navigation calls and to the activity whose views, database and fields every
     * item uses; BookmarkToggleListener reaches the activity through this field.
     */
    public final BrowserActivity.NavigationCallbacks host;
    /**
     * Tab switcher that receives the tabs made by the new-tab item.
     */
    public final TabSwitcher switcher;
    /**
     * Context used only for the link-copied toast.
     */
    public final Context context;

    public MenuClickListener(BrowserActivity.NavigationCallbacks host, TabSwitcher switcher, Context context){
        this.host = host;
        this.switcher = switcher;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // A new popup and layout are built on every click, so no menu state, such as the bookmark
        // icon, carries over between openings.
        final PopupWindow popupWindow = new PopupWindow(this.host.activity);
        View layout = ((LayoutInflater) this.host.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_menu, null);
        LinearLayout controlRow = layout.findViewById(R.id.control_btn);
        final ImageView bookmarkImage = layout.findViewById(R.id.bookmark_image);
        LinearLayout bookmark = layout.findViewById(R.id.bookmark);
        TextView newtab = layout.findViewById(R.id.new_tab);
        newtab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popupWindow.dismiss();
                // The current tab count is passed to createTab and the tab is inserted at index 0;
                // with three tabs open, createTab(3) is placed at the front.
                Tab tab = host.activity.createTab(switcher.getCount());
                switcher.addTab(tab, 0, host.activity.createTabAnimation());
            }
        });
        TextView privatetab = layout.findViewById(R.id.private_tab);
        privatetab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popupWindow.dismiss();
                host.activity.startActivity(new Intent(host.activity, IncognitoActivity.class));
                // The transition override comes right after startActivity so that the fade applies
                // to this launch.
                host.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        TextView bookmarks = layout.findViewById(R.id.bookmarks);
        TextView history = layout.findViewById(R.id.history);
        // Bookmarks and history open as fragments inside this activity, each constructed with 0.
        bookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popupWindow.dismiss();
                host.activity.openFragment(new BookmarkFragment(0));
            }
        });
        TextView download = layout.findViewById(R.id.download);
        // The download and settings items each open their own activity.
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popupWindow.dismiss();
                host.activity.startActivity(new Intent(host.activity, DownloadActivity.class));
            }
        });
        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popupWindow.dismiss();
                host.activity.openFragment(new HistoryFragment(0));
            }
        });
        TextView find = layout.findViewById(R.id.find);
        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popupWindow.dismiss();
                // Find, copy and share act only while a page is in front and a current WebView
                // exists; otherwise the click just closes the popup.
                if (host.activity.homeView.getVisibility() == View.GONE && BrowserActivity.currentWebView != null) {
                    host.activity.showFindBar();
                }
            }
        });
        TextView copy = layout.findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popupWindow.dismiss();
                if (host.activity.homeView.getVisibility() == View.GONE && BrowserActivity.currentWebView != null) {
                    ((ClipboardManager)host.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("copy", BrowserActivity.currentWebView.getUrl()));
                    Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show();
                }
            }
        });
        TextView share = layout.findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popupWindow.dismiss();
                if (host.activity.homeView.getVisibility() == View.GONE && BrowserActivity.currentWebView != null) {
                    // Sends the page title as the subject and the URL as the text in a plain-text
                    // ACTION_SEND, started directly without a chooser.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, BrowserActivity.currentWebView.getTitle());
                    shareIntent.putExtra(Intent.EXTRA_TEXT, BrowserActivity.currentWebView.getUrl());
                    shareIntent.setType("text/plain");
                    host.activity.startActivity(shareIntent);
                }
            }
        });
        TextView setting = layout.findViewById(R.id.setting);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popupWindow.dismiss();
                host.activity.startActivity(new Intent(host.activity, SettingActivity.class));
            }
        });
        TextView dns = layout.findViewById(R.id.dns);
        dns.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popupWindow.dismiss();
                // The DNS item opens SplashScreenActivity.
                host.activity.startActivity(new Intent(host.activity, SplashScreenActivity.class));
            }
        });
        LinearLayout menu_next = layout.findViewById(R.id.web_next);
        menu_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popupWindow.dismiss();
                // The forward and back items call the same host methods as ForwardClickListener
                // and BackClickListener.
                host.goForward();
            }
        });
        LinearLayout menu_previous = layout.findViewById(R.id.web_previous);
        menu_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popupWindow.dismiss();
                host.goBack();
                // After going back, the icon is set to unbookmarked without checking whether the
                // previous page is bookmarked.
                bookmarkImage.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
            }
        });
        LinearLayout menu_home = layout.findViewById(R.id.web_home);
        menu_home.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public final void onClick(View view) {
                popupWindow.dismiss();
                // Home first resets browsing state. CookieManager is process-wide, so cookies stop
                // being accepted for every WebView. The current WebView stops using its cache and
                // drops its back history, cache, form data and the save settings.
                CookieManager.getInstance().setAcceptCookie(false);
                BrowserActivity.currentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                BrowserActivity.currentWebView.clearHistory();
                BrowserActivity.currentWebView.clearCache(true);
                BrowserActivity.currentWebView.clearFormData();
                BrowserActivity.currentWebView.getSettings().setSavePassword(false);
                BrowserActivity.currentWebView.getSettings().setSaveFormData(false);
                // homeRequested stays false only when the WebView cannot go back and the home view
                // is already visible.
                if (BrowserActivity.currentWebView.canGoBack()) {
                    host.activity.homeRequested = true;
                } else if (!(host.activity.homeView.getVisibility() == View.VISIBLE)) {
                    host.activity.homeRequested = true;
                }
                // Show the home page type chosen in the settings
                // getHomePage must not return null, since a switch on a null String throws
                // NullPointerException. Unknown values fall to default and change no visibility.
                switch (MyApplication.getHomePage()) {
                    case "Webpage":
                        // Webpage loads a fixed search page and puts the WebView in front.
                        BrowserActivity.currentWebView.loadUrl("https://www.google.co.in/");
                        host.activity.homeView.setVisibility(View.GONE);
                        BrowserActivity.currentWebView.setVisibility(View.VISIBLE);
                        break;
                    // Default shows the home view and hides the WebView.
                    case "Default":
                        host.activity.homeView.setVisibility(View.VISIBLE);
                        BrowserActivity.currentWebView.setVisibility(View.GONE);
                        break;
                    // Bookmarks opens the bookmark fragment and leaves view visibility unchanged.
                    case "Bookmarks":
                        host.activity.openFragment(new BookmarkFragment(0));
                        break;
                    // Blank hides both the home view and the WebView.
                    case "Blank":
                        host.activity.homeView.setVisibility(View.GONE);
                        BrowserActivity.currentWebView.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                // The URL field is cleared and the icon reset for every home choice, unknown ones
                // included.
                host.activity.urlField.setText("");
                bookmarkImage.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
            }
        });
        bookmark.setOnClickListener(new BookmarkToggleListener(this, popupWindow, bookmarkImage));
        // Focusable lets the popup take input focus, so the back key dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setElevation(20.0f);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(host.activity, R.drawable.transperent_bg));
        popupWindow.setContentView(layout);
        // The control row shows, and the bookmark icon is refreshed through updateBookmarkIcon,
        // only when a page is in front.
        if (host.activity.homeView.getVisibility() == View.GONE) {
            controlRow.setVisibility(View.VISIBLE);
            host.activity.updateBookmarkIcon(bookmarkImage);
        } else {
            controlRow.setVisibility(View.GONE);
        }
        popupWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.RIGHT, 60, 60);
        popupWindow.showAsDropDown(view);
    }
}
