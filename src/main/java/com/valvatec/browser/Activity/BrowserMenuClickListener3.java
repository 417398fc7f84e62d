/*
 * Builds and shows the browser's overflow popup menu each time its anchor is clicked. Each entry
 * reaches the activity through host.activity and the page through the static
 * BrowserActivity.currentWebView. Every entry dismisses the popup first, then opens a tab,
 * fragment or activity, or acts on the current page. Find, copy, share and bookmark act only while
 * the home view is gone. The home entry stops cookies and wipes cache, history and form data,
 * raises homeRequested for AdBlockWebViewClient, and shows the home page the settings ask for. The
 * bookmark entry goes to nested listeners that either delete the matching bookmark or collect a
 * title and URL in a dialog and save them.
 */
package com.valvatec.browser.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.fragments.BookmarkFragment;
import app.fragments.HistoryFragment;

import com.valvatec.browser.Models.BookmarkData;
import com.valvatec.browser.Utils.MyApplication;
import com.purple.privacy.browser.R;

import androidx.core.content.ContextCompat;

import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

import java.io.ByteArrayOutputStream;

public final class BrowserMenuClickListener3 implements View.OnClickListener {

    /**
     * Gives the listeners the activity, via host.activity, and the navigation calls goForward and
     * goBack.
     */
    public final BrowserActivity.NavigationCallbacks host;
    /**
     * The tab switcher that new tabs are inserted into.
     */
    public final TabSwitcher tabSwitcher;
    /**
     * Used only for the link-copied toast.
     */
    public final Context context;

    public BrowserMenuClickListener3(final BrowserActivity.NavigationCallbacks host, TabSwitcher tabSwitcher, Context context) {
        this.host = host;
        this.tabSwitcher = tabSwitcher;
        this.context = context;
    }
    @Override
    public final void onClick(final View v) {
        // A new popup, layout and set of listeners are built on every click. The inner listeners
        // capture this popup and bookmarkImg, so nothing carries over between openings.
        PopupWindow popupWindow = new PopupWindow(host.activity);
        LayoutInflater layoutInflater = (LayoutInflater) host.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = layoutInflater.inflate(R.layout.popup_menu, null);
        // Row that is shown further down only when the home view is gone.
        LinearLayout controlBtn = view.findViewById(R.id.control_btn);
        ImageView bookmarkImg = view.findViewById(R.id.bookmark_image);
        LinearLayout bookmarkBtn = view.findViewById(R.id.bookmark);
        TextView newTabBtn = view.findViewById(R.id.new_tab);
        newTabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                popupWindow.dismiss();
                // The new tab is created with the current count as its index but inserted at
                // position 0, so it appears first. With 3 tabs, it gets index 3.
                Tab tabItem = host.activity.createTab(tabSwitcher.getCount());
                tabSwitcher.addTab(tabItem, 0, host.activity.createTabAnimation());
            }
        });
        TextView incognitoTabBtn = view.findViewById(R.id.private_tab);
        incognitoTabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                popupWindow.dismiss();
                // Private browsing runs in a separate IncognitoActivity, opened with the same fade
                // pair that CloseIncognitoClickListener uses on exit.
                host.activity.startActivity(new Intent(host.activity, IncognitoActivity.class));
                host.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        TextView bookmarks = view.findViewById(R.id.bookmarks);
        bookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                popupWindow.dismiss();
                host.activity.openFragment(new BookmarkFragment(0));
            }
        });
        TextView historyBtn = view.findViewById(R.id.history);
        historyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                popupWindow.dismiss();
                host.activity.openFragment(new HistoryFragment(0));
            }
        });
        TextView downloadBtn = view.findViewById(R.id.download);
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                popupWindow.dismiss();
                host.activity.startActivity(new Intent(host.activity, DownloadActivity.class));
            }
        });
        TextView findBtn = view.findViewById(R.id.find);
        findBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                popupWindow.dismiss();
                // Find, copy and share act only while a page is shown and a current WebView
                // exists. On the home view the tap just closes the menu.
                if (host.activity.homeView.getVisibility()==View.GONE && BrowserActivity.currentWebView!=null) {
                    host.activity.showFindBar();
                }
            }
        });
        TextView copyBtn = view.findViewById(R.id.copy);
        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                popupWindow.dismiss();
                if (host.activity.homeView.getVisibility()==View.GONE && BrowserActivity.currentWebView!=null) {
                    ClipboardManager clipboard = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the current tab's getUrl as plain text under the label copy.
                    ClipData clip = ClipData.newPlainText("copy", BrowserActivity.currentWebView.getUrl());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context,"Link copied",Toast.LENGTH_SHORT).show();
                }
            }
        });
        TextView shareBtn = view.findViewById(R.id.share);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                popupWindow.dismiss();
                if (host.activity.homeView.getVisibility()==View.GONE && BrowserActivity.currentWebView!=null) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The page title goes as the subject and its URL as the text of a plain-text
                    // send intent.
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, BrowserActivity.currentWebView.getTitle());
                    sendIntent.putExtra(Intent.EXTRA_TEXT, BrowserActivity.currentWebView.getUrl());
                    sendIntent.setType("text/plain");
                    host.activity.startActivity(sendIntent);
                }
            }
        });
        TextView settingsBtn = view.findViewById(R.id.setting);
        settingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                popupWindow.dismiss();
                host.activity.startActivity(new Intent(host.activity,SettingActivity.class));
            }
        });
        TextView dnsBtn = view.findViewById(R.id.dns);
        dnsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                popupWindow.dismiss();
                host.activity.startActivity(new Intent(host.activity,SplashScreenActivity.class));
            }
        });
        LinearLayout menuWebHome = view.findViewById(R.id.web_home);
        menuWebHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                popupWindow.dismiss();
                // CookieManager is an app-wide singleton, so cookie acceptance stops for every
                // tab, not only this one.
                CookieManager.getInstance().setAcceptCookie(false);
                // The steps that follow apply to the current tab only. Later loads bypass the
                // cache, cache and form data are wiped, and password and form saving are turned
                // off.
                BrowserActivity.currentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                // clearHistory keeps the current entry, so the page being left would stay behind
                // the home page. homeRequested below makes onPageFinished clear the history again
                // once the next page is in.
                BrowserActivity.currentWebView.clearHistory();
                BrowserActivity.currentWebView.clearCache(true);
                BrowserActivity.currentWebView.clearFormData();
                BrowserActivity.currentWebView.getSettings().setSavePassword(false);
                BrowserActivity.currentWebView.getSettings().setSaveFormData(false);
                // homeRequested is raised when the WebView had back history or the home view was
                // hidden. It stays unchanged only when the user is already home with no history.
                if (BrowserActivity.currentWebView.canGoBack()){
                    host.activity.homeRequested = true;
                }else if (host.activity.homeView.getVisibility()!=View.VISIBLE){
                    host.activity.homeRequested = true;
                }
                // Default shows the home view. Blank hides both views, leaving the area empty.
                // Bookmarks opens the bookmark list and leaves visibility as it was. Webpage loads
                // a fixed search page in the current tab. Any other value changes no view.
                switch (MyApplication.getHomePage()){
                    case "Default":
                        host.activity.homeView.setVisibility(View.VISIBLE);
                        BrowserActivity.currentWebView.setVisibility(View.GONE);
                        break;
                    case "Blank":
                        host.activity.homeView.setVisibility(View.GONE);
                        BrowserActivity.currentWebView.setVisibility(View.GONE);
                        break;
                    case "Bookmarks":
                        host.activity.openFragment(new BookmarkFragment(0));
                        break;
                    case "Webpage":
                        BrowserActivity.currentWebView.loadUrl("https://www.google.co.in/");
                        host.activity.homeView.setVisibility(View.GONE);
                        BrowserActivity.currentWebView.setVisibility(View.VISIBLE);
                        break;
                }
                // The address field and the bookmark icon are reset for every home choice,
                // including Webpage, whose page fills the field again when it finishes loading.
                host.activity.urlField.setText("");
                bookmarkImg.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
            }
        });
        LinearLayout menuWebNext = view.findViewById(R.id.web_next);
        menuWebNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                popupWindow.dismiss();
                host.goForward();
            }
        });
        LinearLayout menuWebPrevious = view.findViewById(R.id.web_previous);
        menuWebPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                popupWindow.dismiss();
                host.goBack();
                // The icon is reset without checking the earlier page. updateBookmarkIcon sets it
                // afresh the next time the menu opens.
                bookmarkImg.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
            }
        });

        // The bookmark entry gets this listener, the popup and the icon, so the nested classes can
        // reach the activity, close the menu and update the icon.
        bookmarkBtn.setOnClickListener(new BookmarkToggleListener(this, popupWindow, bookmarkImg));

        // Focusable, so the popup takes key input and the back key closes it.
        popupWindow.setFocusable(true);
        popupWindow.setElevation(20);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(host.activity, R.drawable.transperent_bg));
        popupWindow.setContentView(view);
        // Page controls and the bookmark state appear only when a page is showing. On the home
        // view the row is hidden and updateBookmarkIcon is not called.
        if (host.activity.homeView.getVisibility()==View.GONE) {
            controlBtn.setVisibility(View.VISIBLE);
            host.activity.updateBookmarkIcon(bookmarkImg);
        }else {
            controlBtn.setVisibility(View.GONE);
        }
        popupWindow.showAtLocation(view, Gravity.BOTTOM|Gravity.RIGHT, 60, 60);

        popupWindow.showAsDropDown(v);
    }

    /**
     * Handles the bookmark entry as a toggle: a current URL already stored as a bookmark is
     * deleted, and any other URL opens the add dialog. The class is static, so it holds its
     * references explicitly and passes itself down to the dialog listeners.
     */
    private static final class BookmarkToggleListener implements View.OnClickListener {
        private final BrowserMenuClickListener3 menuListener;
        private final PopupWindow popupWindow;
        private final ImageView bookmarkImage;

        BookmarkToggleListener(final BrowserMenuClickListener3 menuListener,
                               final PopupWindow popupWindow,
                               final ImageView bookmarkImage) {
            this.menuListener = menuListener;
            this.popupWindow = popupWindow;
            this.bookmarkImage = bookmarkImage;
        }

        @Override
        @SuppressLint("ResourceType")
        public void onClick(final View v) {
            popupWindow.dismiss();
            // While the home view is visible, nothing happens but the dismiss.
            if (menuListener.host.activity.homeView.getVisibility()==View.GONE) {
                // The shared list is reloaded from the database first, so the match uses current
                // rows.
                menuListener.host.activity.bookmarks.clear();
                menuListener.host.activity.bookmarks.addAll(menuListener.host.activity.database.getAllBookmarks());
                boolean toToggle = false;
                String id = null;
                // With no current WebView or no loaded URL, there is neither a deletion nor a
                // dialog.
                if (BrowserActivity.currentWebView!=null && BrowserActivity.currentWebView.getUrl()!=null) {
                    for (int i = 0; i < menuListener.host.activity.bookmarks.size(); i++)
                        if (menuListener.host.activity.bookmarks.get(i).getUrl().equals(BrowserActivity.currentWebView.getUrl())) {
                            toToggle = true;
                            id = menuListener.host.activity.bookmarks.get(i).getId();
                            break;
                        }
                    if (toToggle) {
                        menuListener.host.activity.database.deleteBookmark(id);
                        bookmarkImage.setImageDrawable(menuListener.host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
                    } else {
                        // A new dialog replaces the activity's bookmarkDialog each time. The
                        // cancel and done listeners reach it through that field, not through a
                        // local reference.
                        menuListener.host.activity.bookmarkDialog = new Dialog(menuListener.host.activity, R.style.WideDialog);
                        menuListener.host.activity.bookmarkDialog.setContentView(R.layout.dialog_bookmark);
                        menuListener.host.activity.bookmarkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                        EditText title = menuListener.host.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_title);
                        EditText url = menuListener.host.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_url);
                        TextView dialogTitle = menuListener.host.activity.bookmarkDialog.findViewById(R.id.dialog_title);

                        dialogTitle.setText("Add Bookmark");
                        title.setText(BrowserActivity.currentWebView.getTitle());
                        // Prefilled with getUrl, the URL the lookup above compares.
                        url.setText(BrowserActivity.currentWebView.getUrl());

                        Button cancel = menuListener.host.activity.bookmarkDialog.findViewById(R.id.bookmark_cancel);
                        cancel.setOnClickListener(new BookmarkCancelListener(this));

                        Button done = menuListener.host.activity.bookmarkDialog.findViewById(R.id.bookmark_done);
                        done.setOnClickListener(new BookmarkDoneListener(this, title, url));

                        menuListener.host.activity.bookmarkDialog.show();
                    }
                }
            }
        }
        /**
         * Closes the add dialog only; no bookmark or icon changes.
         */
        private static final class BookmarkCancelListener implements View.OnClickListener {
            private final BookmarkToggleListener toggleListener;

            BookmarkCancelListener(final BookmarkToggleListener toggleListener) {
                this.toggleListener = toggleListener;
            }

            @Override
            public void onClick(final View v) {
                toggleListener.menuListener.host.activity.bookmarkDialog.dismiss();
            }

        }

        /**
         * Validates and saves the dialog's entries, then shows the bookmarked icon and schedules a
         * refresh of the activity's bookmark list.
         */
        private static final class BookmarkDoneListener implements View.OnClickListener {
            private final BookmarkToggleListener toggleListener;
            private final EditText titleEdit;
            private final EditText urlEdit;

            BookmarkDoneListener(final BookmarkToggleListener toggleListener, final EditText titleEdit, final EditText urlEdit) {
                this.toggleListener = toggleListener;
                this.titleEdit = titleEdit;
                this.urlEdit = urlEdit;
            }

            @Override
            public void onClick(final View v) {
                // Both fields are trimmed and must be non-empty, with the title checked first. A
                // title of spaces gives the title toast and leaves the dialog open for correction.
                if (titleEdit.getText().toString().trim().length()>0) {
                    if (urlEdit.getText().toString().trim().length()>0) {
                        BookmarkData bookmarkData = new BookmarkData();
                        bookmarkData.setName(titleEdit.getText().toString().trim());
                        // The stored URL is whatever the user left in the field. If it was edited,
                        // it no longer equals getUrl, so the toggle will not find it for this
                        // page.
                        bookmarkData.setUrl(urlEdit.getText().toString().trim());

                        // The icon comes from the current tab's favicon, whatever URL was typed.
                        // With no favicon, the text null is stored, as history entries do.
                        if (BrowserActivity.currentWebView.getFavicon()!=null) {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            BrowserActivity.currentWebView.getFavicon().compress(Bitmap.CompressFormat.PNG, 100, stream);
                            bookmarkData.setImage(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
                        }else {
                            bookmarkData.setImage("null");
                        }
                        toggleListener.menuListener.host.activity.database.addBookmark(bookmarkData);
                        toggleListener.menuListener.host.activity.bookmarkDialog.dismiss();
                        toggleListener.bookmarkImage.setImageDrawable(toggleListener.menuListener.host.activity.getResources().getDrawable(R.drawable.iv_bookmark));

                        // The refresh runs 100 ms later on the Handler of the calling thread's
                        // looper, after the dialog is dismissed and the icon set.
                        new Handler().postDelayed(new BookmarkRefreshRunnable(this), 100);
                    }
                    else {
                        Toast.makeText(toggleListener.menuListener.host.activity,"Enter Url...",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(toggleListener.menuListener.host.activity,"Enter Title...",Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * Calls refreshBookmarks on the activity, reached through the chain of done, toggle
             * and menu listeners.
             */
            private static final class BookmarkRefreshRunnable implements Runnable {
                private final BookmarkDoneListener doneListener;

                BookmarkRefreshRunnable(final BookmarkDoneListener doneListener) {
                    this.doneListener = doneListener;
                }

                @Override
                public void run() {
                    doneListener.toggleListener.menuListener.host.activity.refreshBookmarks();
                }
            }
        }
    }
}
