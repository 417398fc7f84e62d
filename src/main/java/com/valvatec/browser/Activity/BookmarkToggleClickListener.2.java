package com.valvatec.browser.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.purple.privacy.browser.R;

/**
 * Toggles the current page's bookmark. An existing bookmark is deleted straight away; otherwise
 * the add dialog opens.
 */
public final class BookmarkToggleClickListener implements View.OnClickListener {
    public final MenuPopupClickListener menu;
    public final PopupWindow popupWindow;
    public final ImageView bookmarkImage;

    public BookmarkToggleClickListener(MenuPopupClickListener menu, android.widget.PopupWindow popupWindow, ImageView bookmarkImage) {
        this.menu = menu;
        this.popupWindow = popupWindow;
        this.bookmarkImage = bookmarkImage;
    }

    @Override
    @SuppressLint("ResourceType")
    public void onClick(View v) {
        popupWindow.dismiss();
        // Does nothing while homeView is visible, or when no current web view or URL exists.
        if (menu.host.activity.homeView.getVisibility() == View.GONE) {
            boolean found = false;
            String id = null;
            // Rebuilt from the database on every click, so deletions and additions made elsewhere
            // are reflected.
            menu.host.activity.bookmarks.clear();
            menu.host.activity.bookmarks.addAll(menu.host.activity.database.getAllBookmarks());
            if (!(BrowserActivity.currentWebView == null || BrowserActivity.currentWebView.getUrl() == null)) {
                for (int i = 0; i < menu.host.activity.bookmarks.size(); i++) {
                    // Matches by exact URL string and removes only the first match; other
                    // duplicates stay in place.
                    if (menu.host.activity.bookmarks.get(i).getUrl().equals(BrowserActivity.currentWebView.getUrl())) {
                        found = true;
                        id = menu.host.activity.bookmarks.get(i).getId();
                        break;
                    }
                }
                if (found) {
                    menu.host.activity.database.deleteBookmark(id);
                    bookmarkImage.setImageDrawable(menu.host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
                    return;
                }
                // A new dialog is stored on the activity each time, and the cancel and save
                // listeners dismiss it through that field.
                menu.host.activity.bookmarkDialog = new Dialog(menu.host.activity, R.style.WideDialog);
                menu.host.activity.bookmarkDialog.setContentView(R.layout.dialog_bookmark);
                menu.host.activity.bookmarkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                EditText titleField = (EditText) menu.host.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_title);
                EditText urlField = (EditText) menu.host.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_url);
                ((TextView) menu.host.activity.bookmarkDialog.findViewById(R.id.dialog_title)).setText("Add Bookmark");
                titleField.setText(BrowserActivity.currentWebView.getTitle());
                // The URL field gets the original URL, which can differ from getUrl after
                // redirects.
                urlField.setText(BrowserActivity.currentWebView.getOriginalUrl());
                Button cancel = (Button) menu.host.activity.bookmarkDialog.findViewById(R.id.bookmark_cancel);
                Button save = (Button) menu.host.activity.bookmarkDialog.findViewById(R.id.bookmark_done);
                cancel.setOnClickListener(new BookmarkDialogCancelClickListener(this));
                save.setOnClickListener(new BookmarkDialogSaveClickListener(this, titleField, urlField));
                menu.host.activity.bookmarkDialog.show();
            }
        }
    }
}
