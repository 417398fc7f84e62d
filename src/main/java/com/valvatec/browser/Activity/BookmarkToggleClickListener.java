/*
 * Decides on each tap whether the current page is bookmarked by reloading the activity's bookmark
 * list from the database and comparing each stored URL with currentWebView.getUrl(). A match
 * deletes that bookmark by id and swaps the icon. No match builds a fresh bookmarkDialog, prefills
 * it from the web view, and wires its buttons to listeners that hold this object. The constructor
 * chosen fixes which of menu and popupMenu is null, and onClick routes on that, so the two paths
 * never mix.
 */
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
 * Built by BrowserMenuClickListener (menu; dialog buttons BookmarkCancel/DoneClickListener) or by
 * MenuPopupClickListener (popupMenu; BookmarkDialogCancel/SaveClickListener).
 */
public final class BookmarkToggleClickListener implements View.OnClickListener {
    /**
     * Null when MenuPopupClickListener built this toggle; the public onClick path and
     * BookmarkCancel/DoneClickListener all dereference it.
     */
    public final BrowserMenuClickListener menu;
    /** The menu when MenuPopupClickListener built this toggle, else null. */
    public final MenuPopupClickListener popupMenu;
    /**
     * The menu popup holding the bookmark row; both paths dismiss it before any other step.
     */
    public final PopupWindow popupWindow;
    /**
     * Icon in that popup: set to iv_unbookmark after a delete here, and to iv_bookmark by
     * BookmarkDoneClickListener after a save.
     */
    public final ImageView bookmarkImage;


    /**
     * menu must be non-null, because onClick dereferences it whenever popupMenu is null.
     */
    public BookmarkToggleClickListener(BrowserMenuClickListener menu, PopupWindow popup, ImageView bookmarkImage) {
        this.menu = menu;
        this.popupMenu = null;
        this.popupWindow = popup;
        this.bookmarkImage = bookmarkImage;
    }

    /**
     * Leaves menu null, so this path must use the popup-menu dialog listeners rather than
     * BookmarkCancel/DoneClickListener, which read toggle.menu.
     */
    public BookmarkToggleClickListener(MenuPopupClickListener menu, PopupWindow popupWindow, ImageView bookmarkImage) {
        this.menu = null;
        this.popupMenu = menu;
        this.popupWindow = popupWindow;
        this.bookmarkImage = bookmarkImage;
    }

    @SuppressLint("ResourceType")
    @Override
    public final void onClick(View view) {
        // popupMenu is non-null only after the second constructor, and that path is handled
        // entirely by the private overload.
        if (popupMenu != null) {
            onClick(view, popupMenu);
            return;
        }
        // Dismissed first so the popup closes even when the checks below lead to no action.
        popupWindow.dismiss();
        // While the home view shows there is no page to bookmark, so the tap only closes the
        // popup.
        if (menu.browser.activity.homeView.getVisibility() == View.GONE) {
            // The in-memory list is refilled from the database on every tap, so saves and deletes
            // made since the last tap are seen by the lookup.
            menu.browser.activity.bookmarks.clear();
            menu.browser.activity.bookmarks.addAll(menu.browser.activity.database.getAllBookmarks());
            String delId = null;
            boolean isPresent = false;
            // With no web view or no loaded URL, nothing is compared and no dialog opens.
            if (BrowserActivity.currentWebView != null && BrowserActivity.currentWebView.getUrl() != null) {
                for (int i=0; i<menu.browser.activity.bookmarks.size(); i++) {
                    if(menu.browser.activity.bookmarks.get(i).getUrl().equals(BrowserActivity.currentWebView.getUrl())) {

                        delId = menu.browser.activity.bookmarks.get(i).getId();
                        isPresent = true;
                        break;
                    }
                }
                // isPresent is set only together with delId, so delId is non-null whenever this
                // branch deletes.
                if (isPresent) {
                    menu.browser.activity.database.deleteBookmark(delId);
                    this.bookmarkImage.setImageDrawable(menu.browser.activity.getResources().getDrawable(R.drawable.iv_unbookmark));

                } else {
                    // A new Dialog replaces the activity's bookmarkDialog field on each open, and
                    // that field is the instance the cancel and done listeners dismiss.
                    menu.browser.activity.bookmarkDialog = new Dialog(menu.browser.activity, R.style.WideDialog);
                    menu.browser.activity.bookmarkDialog.setContentView(R.layout.dialog_bookmark);
                    // Clears the dialog window's default background so only the layout's own
                    // background shows.
                    menu.browser.activity.bookmarkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    final EditText titleInput = menu.browser.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_title);
                    final EditText urlInput = menu.browser.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_url);
                    final TextView dialogTitle = menu.browser.activity.bookmarkDialog.findViewById(R.id.dialog_title);
                    dialogTitle.setText("Add Bookmark");
                    // Both fields are editable prefills; BookmarkDoneClickListener saves whatever
                    // they hold when done is tapped.
                    titleInput.setText(BrowserActivity.currentWebView.getTitle());
                    // The URL field is prefilled with getUrl, the URL the lookup above compares.
                    urlInput.setText(BrowserActivity.currentWebView.getUrl());
                    Button cancelButton = menu.browser.activity.bookmarkDialog.findViewById(R.id.bookmark_cancel);
                    cancelButton.setOnClickListener(new BookmarkCancelClickListener(this));
                    Button doneButton = menu.browser.activity.bookmarkDialog.findViewById(R.id.bookmark_done);
                    // The EditText references are handed over so the done listener reads the
                    // edited values rather than the page's.
                    doneButton.setOnClickListener(new BookmarkDoneClickListener(this, titleInput, urlInput));
                    menu.browser.activity.bookmarkDialog.show();
                }
            }
        }
    }

    /** The toggle as MenuPopupClickListener builds it. */
    @SuppressLint("ResourceType")
    private void onClick(View v, MenuPopupClickListener menu) {
        // Same order as the menu path: the popup is closed before any check.
        popupWindow.dismiss();
        // Does nothing while homeView is visible, or when no current web view or URL exists.
        if (menu.host.activity.homeView.getVisibility() == View.GONE) {
            boolean found = false;
            String id = null;
            menu.host.activity.bookmarks.clear();
            menu.host.activity.bookmarks.addAll(menu.host.activity.database.getAllBookmarks());
            if (!(BrowserActivity.currentWebView == null || BrowserActivity.currentWebView.getUrl() == null)) {
                for (int i = 0; i < menu.host.activity.bookmarks.size(); i++) {
                    // Same exact-string match as the menu path, and again only the first stored
                    // bookmark with this URL is deleted.
                    if (menu.host.activity.bookmarks.get(i).getUrl().equals(BrowserActivity.currentWebView.getUrl())) {
                        found = true;
                        id = menu.host.activity.bookmarks.get(i).getId();
                        break;
                    }
                }
                if (found) {
                    menu.host.activity.database.deleteBookmark(id);
                    bookmarkImage.setImageDrawable(menu.host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
                    // Returning here takes the place of the menu path's else branch, so the dialog
                    // is built only when no match was found.
                    return;
                }
                menu.host.activity.bookmarkDialog = new Dialog(menu.host.activity, R.style.WideDialog);
                menu.host.activity.bookmarkDialog.setContentView(R.layout.dialog_bookmark);
                menu.host.activity.bookmarkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                EditText titleField = menu.host.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_title);
                EditText urlField = menu.host.activity.bookmarkDialog.findViewById(R.id.bookmark_edit_url);
                ((TextView) menu.host.activity.bookmarkDialog.findViewById(R.id.dialog_title)).setText("Add Bookmark");
                titleField.setText(BrowserActivity.currentWebView.getTitle());
                // The URL field gets getUrl, the URL the lookup above compares.
                urlField.setText(BrowserActivity.currentWebView.getUrl());
                Button cancel = menu.host.activity.bookmarkDialog.findViewById(R.id.bookmark_cancel);
                Button save = menu.host.activity.bookmarkDialog.findViewById(R.id.bookmark_done);
                // The dialog buttons get the popup-menu listener pair, each holding this toggle,
                // since menu is null on this path.
                cancel.setOnClickListener(new BookmarkDialogCancelClickListener(this));
                save.setOnClickListener(new BookmarkDialogSaveClickListener(this, titleField, urlField));
                menu.host.activity.bookmarkDialog.show();
            }
        }
    }
}
