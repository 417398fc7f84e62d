/*
 * Closes the add-bookmark dialog without saving by dismissing the activity's bookmarkDialog, which
 * it reaches through the toggle listener that built that dialog.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class BookmarkCancelClickListener implements View.OnClickListener {
    public final BookmarkToggleClickListener toggle;


    public BookmarkCancelClickListener(BookmarkToggleClickListener toggle) {
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View view) {
        toggle.menu.browser.activity.bookmarkDialog.dismiss();
    }

}
