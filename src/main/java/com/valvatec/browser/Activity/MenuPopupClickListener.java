/*
 * Builds and shows the browser's overflow menu each time the menu control is clicked. It inflates
 * a fresh popup layout, wires each entry to an action on the host activity or the current web
 * view, and decides whether page-specific controls appear. Each action wired here dismisses the
 * popup before it acts. Shared state runs through the host's activity, the static
 * BrowserActivity.currentWebView and MyApplication's settings. The bookmark entry is delegated to
 * BookmarkToggleClickListener, which receives this listener, the popup and the bookmark icon.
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
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.fragments.BookmarkFragment;
import app.fragments.HistoryFragment;
import com.valvatec.browser.Utils.MyApplication;
import com.purple.privacy.browser.R;

import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

public final class MenuPopupClickListener implements View.OnClickListener {
    public final TabSwitcher tabSwitcher;
    public final BrowserActivity.NavigationCallbacks host;
    /**
     * The context is used only for the copy toast; every other call goes through the host's
     * activity.
     */
    public final Context context;

    public MenuPopupClickListener(BrowserActivity.NavigationCallbacks host, TabSwitcher tabSwitcher, Context context) {
        this.host = host;
        this.tabSwitcher = tabSwitcher;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // A new PopupWindow and layout are built on every click, so the inner listeners capture
        // this popup and this icon, and nothing carries over from one opening to the next.
        final PopupWindow popupWindow = new PopupWindow(this.host.activity);
        View layout = ((LayoutInflater) this.host.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_menu, null);
        final LinearLayout controlsBtn = layout.findViewById(R.id.control_btn);
        final ImageView bookmarkImage = layout.findViewById(R.id.bookmark_image);
        LinearLayout bookmarkBtn = layout.findViewById(R.id.bookmark);
        layout.findViewById(R.id.new_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // The current tab count is passed to createTab, and the new tab is inserted at
                // position 0, so it appears first in the switcher with the activity's animation.
                Tab tab = MenuPopupClickListener.this.host.activity.createTab(tabSwitcher.getCount());
                MenuPopupClickListener.this.tabSwitcher.addTab(tab, 0, MenuPopupClickListener.this.host.activity.createTabAnimation());
            }
        });
        layout.findViewById(R.id.private_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Starts IncognitoActivity with a fade transition, the same steps
                // PrivateTabClickListener takes.
                MenuPopupClickListener.this.host.activity.startActivity(new Intent(MenuPopupClickListener.this.host.activity, IncognitoActivity.class));
                MenuPopupClickListener.this.host.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        layout.findViewById(R.id.bookmarks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                MenuPopupClickListener.this.host.activity.openFragment(new BookmarkFragment(0));
            }
        });
        layout.findViewById(R.id.history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                MenuPopupClickListener.this.host.activity.openFragment(new HistoryFragment(0));
            }
        });
        layout.findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                MenuPopupClickListener.this.host.activity.startActivity(new Intent(MenuPopupClickListener.this.host.activity, DownloadActivity.class));
            }
        });
        layout.findViewById(R.id.find).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The find bar only opens when homeView is hidden and a current web view exists.
                if (MenuPopupClickListener.this.host.activity.homeView.getVisibility() != View.GONE || BrowserActivity.currentWebView == null) {
                    return;
                }
                MenuPopupClickListener.this.host.activity.showFindBar();
            }
        });
        layout.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Copies only when homeView is GONE and a web view exists; otherwise it does
                // nothing and shows no toast.
                if (MenuPopupClickListener.this.host.activity.homeView.getVisibility() != View.GONE || BrowserActivity.currentWebView == null) {
                    return;
                }
                ((ClipboardManager) MenuPopupClickListener.this.host.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("copy", BrowserActivity.currentWebView.getUrl()));
                Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show();
            }
        });
        layout.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Same guard as copy: share only runs when homeView is GONE and a current web view
                // exists.
                if (MenuPopupClickListener.this.host.activity.homeView.getVisibility() != View.GONE || BrowserActivity.currentWebView == null) {
                    return;
                }
                // An implicit ACTION_SEND intent lets the system choose the app that receives it.
                // The subject carries the page title and the text carries the URL.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, BrowserActivity.currentWebView.getTitle());
                shareIntent.putExtra(Intent.EXTRA_TEXT, BrowserActivity.currentWebView.getUrl());
                shareIntent.setType("text/plain");
                MenuPopupClickListener.this.host.activity.startActivity(shareIntent);
            }
        });
        layout.findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent settingsIntent = new Intent(MenuPopupClickListener.this.host.activity, SettingActivity.class);
                MenuPopupClickListener.this.host.activity.startActivity(settingsIntent);
            }
        });
        layout.findViewById(R.id.dns).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent splashIntent = new Intent(MenuPopupClickListener.this.host.activity, SplashScreenActivity.class);
                MenuPopupClickListener.this.host.activity.startActivity(splashIntent);
            }
        });

        layout.findViewById(R.id.web_home).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Before going home, cookies are switched off for the whole app through
                // CookieManager. The current web view also stops using its cache, has its
                // back-forward history, cache and form data cleared, and stops saving passwords
                // and form input. These settings stay in effect for later loads.
                CookieManager.getInstance().setAcceptCookie(false);
                BrowserActivity.currentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                BrowserActivity.currentWebView.clearHistory();
                BrowserActivity.currentWebView.clearCache(true);
                BrowserActivity.currentWebView.clearFormData();
                BrowserActivity.currentWebView.getSettings().setSavePassword(false);
                BrowserActivity.currentWebView.getSettings().setSaveFormData(false);
                // homeRequested becomes true when there is back history, or when homeView is not
                // VISIBLE.
                if (BrowserActivity.currentWebView.canGoBack()) {
                    MenuPopupClickListener.this.host.activity.homeRequested = true;
                } else if (MenuPopupClickListener.this.host.activity.homeView.getVisibility() != View.VISIBLE) {
                    MenuPopupClickListener.this.host.activity.homeRequested = true;
                }
                // The home page setting chooses what is shown. "Bookmarks" opens the bookmark
                // fragment, "Blank" hides both homeView and the web view, "Webpage" loads a fixed
                // search page into the web view and shows it, and "Default" shows homeView and
                // hides the web view. Any other value leaves both views as they are.
                switch (MyApplication.getHomePage()) {
                    case "Bookmarks":
                        MenuPopupClickListener.this.host.activity.openFragment(new BookmarkFragment(0));
                        break;
                    case "Blank":
                        MenuPopupClickListener.this.host.activity.homeView.setVisibility(View.GONE);
                        BrowserActivity.currentWebView.setVisibility(View.GONE);
                        break;
                    case "Webpage":
                        BrowserActivity.currentWebView.loadUrl("https://www.google.co.in/");
                        MenuPopupClickListener.this.host.activity.homeView.setVisibility(View.GONE);
                        BrowserActivity.currentWebView.setVisibility(View.VISIBLE);
                        break;
                    case "Default":
                        MenuPopupClickListener.this.host.activity.homeView.setVisibility(View.VISIBLE);
                        BrowserActivity.currentWebView.setVisibility(View.GONE);
                        break;
                }
                // In every case the URL field is emptied and the bookmark icon is reset to
                // unbookmarked, because the page it described is no longer shown.
                MenuPopupClickListener.this.host.activity.urlField.setText("");
                bookmarkImage.setImageDrawable(MenuPopupClickListener.this.host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
            }
        });
        layout.findViewById(R.id.web_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Forward and back both go through the host's navigation callbacks; of the two,
                // only back also resets the bookmark icon below.
                MenuPopupClickListener.this.host.goForward();
            }
        });
        layout.findViewById(R.id.web_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                MenuPopupClickListener.this.host.goBack();
                bookmarkImage.setImageDrawable(MenuPopupClickListener.this.host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
            }
        });
        // The bookmark entry's listener is given this listener, the popup and the icon, so it can
        // reach the host and update the same icon shown in this menu.
        bookmarkBtn.setOnClickListener(new BookmarkToggleClickListener(this, popupWindow, bookmarkImage));
        // Making the popup focusable lets it take input focus, so the back key can close it.
        popupWindow.setFocusable(true);
        popupWindow.setElevation(20.0f);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this.host.activity, R.drawable.transperent_bg));
        popupWindow.setContentView(layout);
        // The navigation controls row and the bookmark state only show when homeView is GONE.
        if (this.host.activity.homeView.getVisibility() == View.GONE) {
            controlsBtn.setVisibility(View.VISIBLE);
            // The activity sets the icon before the popup is shown, so it reflects the current
            // page when the menu opens.
            this.host.activity.updateBookmarkIcon(bookmarkImage);
        } else {
            controlsBtn.setVisibility(View.GONE);
        }
        // The popup is placed at the bottom-right with Gravity.BOTTOM | RIGHT and offsets of 60
        // pixels on both x and y.
        popupWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.RIGHT, 60, 60);
        popupWindow.showAsDropDown(view);
    }
}
