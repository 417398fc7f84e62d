/*
 * Saves the add-bookmark dialog's title and URL as a new bookmark once both are non-blank after
 * trimming, and attaches the current page favicon as Base64 PNG text when there is one. On success
 * it dismisses the dialog, marks the menu icon as bookmarked and schedules a refresh of the list.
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

public final class BookmarkDoneListener implements View.OnClickListener {
    public final BookmarkToggleListener toggle;
    public final EditText titleEdit;
    public final EditText urlEdit;

    public BookmarkDoneListener(BookmarkToggleListener toggle, EditText titleEdit, EditText urlEdit) {
        this.toggle = toggle;
        this.titleEdit = titleEdit;
        this.urlEdit = urlEdit;
    }

    @Override
    public final void onClick(View v) {
        // Title is checked first, so with both fields blank only the title toast shows; input of
        // only spaces trims to length 0 and counts as blank.
        if (this.titleEdit.getText().toString().trim().length() <= 0) {
            Toast.makeText(this.toggle.menu.host.activity, "Enter Title...", Toast.LENGTH_SHORT).show();
        } else if (this.urlEdit.getText().toString().trim().length() > 0) {
            BookmarkData bookmarkData = new BookmarkData();
            bookmarkData.setName(this.titleEdit.getText().toString().trim());
            bookmarkData.setUrl(this.urlEdit.getText().toString().trim());
            if (BrowserActivity.currentWebView.getFavicon() != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                BrowserActivity.currentWebView.getFavicon().compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                // The same encoding as the history icons.
                bookmarkData.setImage(Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
            } else {
                // The literal text null marks a bookmark saved without an icon, as distinct from
                // an encoded image.
                bookmarkData.setImage("null");
            }
            this.toggle.menu.host.activity.database.addBookmark(bookmarkData);
            this.toggle.menu.host.activity.bookmarkDialog.dismiss();
            this.toggle.bookmarkImage.setImageDrawable(this.toggle.menu.host.activity.getResources().getDrawable(R.drawable.iv_bookmark));
            // A Handler created on the click thread, which is the UI thread, runs the refresh
            // runnable about 100 ms later.
            new Handler().postDelayed(new BookmarkListRefreshRunnable(this), 100);
        } else {
            Toast.makeText(this.toggle.menu.host.activity, "Enter Url...", Toast.LENGTH_SHORT).show();
        }
    }
}
