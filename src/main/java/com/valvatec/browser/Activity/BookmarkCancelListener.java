/*
 * Closes the add-bookmark dialog on click, reaching it through the toggle listener that built it,
 * so nothing is saved.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class BookmarkCancelListener implements View.OnClickListener {
    public final BookmarkToggleListener toggle;

    public BookmarkCancelListener(BookmarkToggleListener toggle) {
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View v) {
        this.toggle.menu.host.activity.bookmarkDialog.dismiss();
    }
}
