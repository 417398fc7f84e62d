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
 * Toggles the bookmark for the current page. It removes the page if already saved, or otherwise
 * opens the add dialog.
 */
public final class BookmarkToggleClickListener implements View.OnClickListener {
    public final BrowserMenuClickListener menu;
    public final PopupWindow popup;
    public final ImageView bookmarkImage;


    public BookmarkToggleClickListener(BrowserMenuClickListener menu, PopupWindow popup, ImageView bookmarkImage) {
        this.menu = menu;
        this.popup = popup;
        this.bookmarkImage = bookmarkImage;
    }

    @SuppressLint("ResourceType")
    @Override
    public final void onClick(View view) {
        popup.dismiss();
        // Nothing happens while the home view is visible, or when there is no web view or URL.
        if (menu.browser.activity.homeView.getVisibility() == View.GONE) {
            // The in-memory list is reloaded from the store so the match below reflects saved
            // data, not a stale copy.
            menu.browser.activity.bookmarks.clear();
            menu.browser.activity.bookmarks.addAll(menu.browser.activity.database.getAllBookmarks());
            String delId = null;
            boolean isPresent = false;
            if (BrowserActivity.currentWebView != null && BrowserActivity.currentWebView.getUrl() != null) {
                for (int z=0; z<menu.browser.activity.bookmarks.size(); z++) {
                    // The match is an exact string comparison of URLs, and only the first match is
                    // removed. A URL differing only by a trailing slash counts as not bookmarked.
                    if(menu.browser.activity.bookmarks.get(z).getUrl().equals(BrowserActivity.currentWebView.getUrl())) {

                        delId = menu.browser.activity.bookmarks.get(z).getId();
                        isPresent = true;
                        break;
                    }
                }
                if (isPresent) {
                    menu.browser.activity.database.deleteBookmark(delId);
                    this.bookmarkImage.setImageDrawable(menu.browser.activity.getResources().getDrawable(R.drawable.iv_unbookmark));

                } else {
                    // The dialog is kept on the activity so the cancel and done listeners can
                    // dismiss it.
                    menu.browser.activity.bookmarkDialog = new Dialog(menu.browser.activity, R.style.WideDialog);
                    menu.browser.activity.bookmarkDialog.setContentView(R.layout.dialog_bookmark);
                    menu.browser.activity.bookmarkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    final EditText titleInput = menu.browser.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_title);
                    final EditText urlInput = menu.browser.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_url);
                    final TextView dialogTitle = menu.browser.activity.bookmarkDialog.findViewById(R.id.dialog_title);
                    dialogTitle.setText("Add Bookmark");
                    titleInput.setText(BrowserActivity.currentWebView.getTitle());
                    // The URL field is prefilled with the original URL, which can differ from
                    // getUrl after redirects.
                    urlInput.setText(BrowserActivity.currentWebView.getOriginalUrl());
                    Button cancelButton = menu.browser.activity.bookmarkDialog.findViewById(R.id.bookmark_cancel);
                    cancelButton.setOnClickListener(new BookmarkCancelClickListener(this));
                    Button doneButton = menu.browser.activity.bookmarkDialog.findViewById(R.id.bookmark_done);
                    doneButton.setOnClickListener(new BookmarkDoneClickListener(this, titleInput, urlInput));
                    menu.browser.activity.bookmarkDialog.show();
                }
            }
        }
    }


}
