/*
 * Checks the bookmark dialog's title and URL fields and, when both hold text, saves a bookmark
 * with the current page's favicon. It then closes the dialog and shows the menu's bookmark icon as
 * set. The activity is reached through the toggle listener's popup menu and host chain. Refreshing
 * the bookmark list is handed to a PostBookmarkSaveRunnable posted shortly after the save.
 */
package com.valvatec.browser.Activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valvatec.browser.Models.BookmarkData;
import com.purple.privacy.browser.R;

import java.io.ByteArrayOutputStream;

public final class BookmarkDialogSaveClickListener implements View.OnClickListener {
    public final BookmarkToggleClickListener toggle;
    public final EditText titleField;
    public final EditText urlField;

    public BookmarkDialogSaveClickListener(BookmarkToggleClickListener toggle, EditText titleField, EditText urlField) {
        this.toggle = toggle;
        this.titleField = titleField;
        this.urlField = urlField;
    }

    @Override
    public void onClick(View v) {

        // Both fields must hold non-blank text; the stored name and URL are what the user typed.
        if (titleField.getText().toString().trim().length() <= 0) {
            Toast.makeText(toggle.popupMenu.host.activity, "Enter Title...", Toast.LENGTH_SHORT).show();
        } else if (urlField.getText().toString().trim().length() > 0) {
            BookmarkData data = new BookmarkData();
            data.setName(titleField.getText().toString().trim());
            data.setUrl(urlField.getText().toString().trim());
            // The favicon comes from the current web view, not from the typed URL. It is
            // PNG-encoded at quality 100 and stored as Base64 text.
            if (BrowserActivity.currentWebView.getFavicon() != null) {
                Bitmap icon = BrowserActivity.currentWebView.getFavicon();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
                data.setImage(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
            } else {
                // With no favicon, the image is the literal text "null", so code that reads stored
                // bookmarks has to treat that string as meaning no image.
                data.setImage("null");
            }
            toggle.popupMenu.host.activity.database.addBookmark(data);
            toggle.popupMenu.host.activity.bookmarkDialog.dismiss();
            toggle.bookmarkImage.setImageDrawable(toggle.popupMenu.host.activity.getResources().getDrawable(R.drawable.iv_bookmark));
            // The refresh runs 100 ms later, through the looper of the calling thread, after the
            // dialog has closed and the icon has changed.
            new Handler().postDelayed(new PostBookmarkSaveRunnable(this), 100);

        } else {
            Toast.makeText(toggle.popupMenu.host.activity, "Enter Url...", Toast.LENGTH_SHORT).show();
        }
    }
}
