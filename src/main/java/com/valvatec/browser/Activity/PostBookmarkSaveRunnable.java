/*
 * Refreshes the activity's bookmark list when run. The save listener posts it after storing a
 * bookmark and reaches the activity through its toggle chain.
 */
package com.valvatec.browser.Activity;

public final class PostBookmarkSaveRunnable implements Runnable {
    public final BookmarkDialogSaveClickListener saveListener;

    public PostBookmarkSaveRunnable(BookmarkDialogSaveClickListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void run() {
        this.saveListener.toggle.popupMenu.host.activity.refreshBookmarks();
    }
}
