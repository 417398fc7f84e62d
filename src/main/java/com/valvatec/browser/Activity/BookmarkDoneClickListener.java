/*
 * Saves the add-bookmark dialog's entries as a new bookmark. On each tap it checks that both
 * fields are non-blank. It then builds a BookmarkData from the trimmed title and URL plus the
 * current page favicon, encoded as Base64 PNG. It stores this in the activity database, closes the
 * dialog, switches the menu icon to the bookmarked drawable and schedules a bookmark list refresh
 * 100 ms later.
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

public final class BookmarkDoneClickListener implements View.OnClickListener {
    public final BookmarkToggleClickListener toggle;
    public final EditText titleInput;
    public final EditText urlInput;


    public BookmarkDoneClickListener(BookmarkToggleClickListener toggle, EditText titleInput, EditText urlInput) {
        this.toggle = toggle;
        this.titleInput = titleInput;
        this.urlInput = urlInput;
    }

    @Override
    public final void onClick(View view) {
        // A title made only of spaces trims to length zero and counts as empty, so a toast asks
        // for it and nothing is saved; the URL check below works the same way.
        if (titleInput.getText().toString().trim().length() <= 0) {
            Toast.makeText(BookmarkDoneClickListener.this.toggle.menu.browser.activity, "Enter Title...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (urlInput.getText().toString().trim().length() <= 0) {
            Toast.makeText(BookmarkDoneClickListener.this.toggle.menu.browser.activity, "Enter Url...", Toast.LENGTH_SHORT).show();
            return;
        }
        BookmarkData bookmarkData = new BookmarkData();

        // Name and URL are what the user typed.
        bookmarkData.setName(titleInput.getText().toString().trim());
        bookmarkData.setUrl(urlInput.getText().toString().trim());

        // The favicon is read from the shared currentWebView at save time, whatever URL the user
        // typed into the field.
        if (BrowserActivity.currentWebView.getFavicon() != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            BrowserActivity.currentWebView.getFavicon().compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            bookmarkData.setImage(Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));

        } else {
            // Without a favicon the four-letter text "null" is stored rather than a Java null, so
            // the image field is always a string.
            bookmarkData.setImage("null");
        }

        BookmarkDoneClickListener.this.toggle.menu.browser.activity.database.addBookmark(bookmarkData);

        BookmarkDoneClickListener.this.toggle.menu.browser.activity.bookmarkDialog.dismiss();
        toggle.bookmarkImage.setImageDrawable(toggle.menu.browser.activity.getResources().getDrawable(R.drawable.iv_bookmark));

        // new Handler() binds to the looper of the click thread; BookmarkRefreshRunnable reloads
        // the activity's bookmark list 100 ms after the dialog closes.
        new Handler().postDelayed(new BookmarkRefreshRunnable(this), 100);
    }

}
