/*
 * Closes the bookmark dialog when its cancel control is clicked. It reaches the activity through
 * the toggle listener's popup menu and host chain.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class BookmarkDialogCancelClickListener implements View.OnClickListener {
    public final BookmarkToggleClickListener toggle;

    public BookmarkDialogCancelClickListener(BookmarkToggleClickListener toggle) {
        this.toggle = toggle;
    }

    @Override
    public void onClick(View v) {
        this.toggle.popupMenu.host.activity.bookmarkDialog.dismiss();
    }
}
