/*
 * Toggles the bookmark state of the page shown in the current WebView from the popup menu. It
 * reloads the activity's bookmark list from the database, looks for an entry with exactly the page
 * URL, and deletes it if found. Otherwise it opens an add-bookmark dialog prefilled with the page
 * title and URL, whose buttons are handled by BookmarkCancelListener and BookmarkDoneListener.
 */
package com.valvatec.browser.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.purple.privacy.browser.R;

public final class BookmarkToggleListener implements View.OnClickListener {
    public final MenuClickListener menu;
    public final PopupWindow popupWindow;
    public final ImageView bookmarkImage;

    public BookmarkToggleListener(MenuClickListener menu, PopupWindow popupWindow, ImageView bookmarkImage) {
        this.menu = menu;
        this.popupWindow = popupWindow;
        this.bookmarkImage = bookmarkImage;
    }

    @SuppressLint({"ResourceType"})
    @Override
    public final void onClick(View view) {
        // The popup closes first on every click, even when the later checks make the click do
        // nothing.
        this.popupWindow.dismiss();
        // Acts only while the home view is GONE; while the home screen shows, the click just
        // closes the popup.
        if (this.menu.host.activity.homeView.getVisibility() == View.GONE) {
            // Clearing before addAll keeps the list an exact copy of the database instead of
            // stacking duplicates on each click.
            this.menu.host.activity.bookmarks.clear();
            this.menu.host.activity.bookmarks.addAll(this.menu.host.activity.database.getAllBookmarks());
            String id = "";
            if(BrowserActivity.currentWebView != null && BrowserActivity.currentWebView.getUrl() != null){
                boolean isBookmarked = false;
                for (int i = 0; i < this.menu.host.activity.bookmarks.size(); i++) {
                    // The match is exact string equality, so a bookmark for a URL with a trailing
                    // slash does not match the same page reported without it; the first match
                    // wins.
                    if (this.menu.host.activity.bookmarks.get(i).getUrl().equals(BrowserActivity.currentWebView.getUrl())) {
                        id = this.menu.host.activity.bookmarks.get(i).getId();
                        isBookmarked = true;
                        break;
                    }
                }
                if (isBookmarked) {
                    this.menu.host.activity.database.deleteBookmark(id);
                    this.bookmarkImage.setImageDrawable(this.menu.host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
                } else {
                    // The dialog is stored on the activity so that the cancel and done listeners
                    // can reach it and dismiss it later.
                    this.menu.host.activity.bookmarkDialog = new Dialog(this.menu.host.activity, R.style.WideDialog);
                    this.menu.host.activity.bookmarkDialog.setContentView(R.layout.dialog_bookmark);
                    this.menu.host.activity.bookmarkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    EditText title = this.menu.host.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_title);
                    EditText url = this.menu.host.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_url);
                    ((TextView) this.menu.host.activity.bookmarkDialog.findViewById(R.id.dialog_title)).setText("Add Bookmark");
                    title.setText(BrowserActivity.currentWebView.getTitle());
                    url.setText(BrowserActivity.currentWebView.getUrl());
                    this.menu.host.activity.bookmarkDialog.findViewById(R.id.bookmark_cancel).setOnClickListener(new BookmarkCancelListener(this));
                    this.menu.host.activity.bookmarkDialog.findViewById(R.id.bookmark_done).setOnClickListener(new BookmarkDoneListener(this, title, url));
                    this.menu.host.activity.bookmarkDialog.show();
                }
            }
        }
    }
}
