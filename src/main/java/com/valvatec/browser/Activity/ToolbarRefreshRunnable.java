package com.valvatec.browser.Activity;

/**
 * Posted 100 ms after a bookmark is saved, to rebuild the activity's toolbar.
 */
public final class ToolbarRefreshRunnable implements Runnable {
    public final BookmarkDoneListener done;

    public ToolbarRefreshRunnable(BookmarkDoneListener bookmarkDoneListener) {
        this.done = bookmarkDoneListener;
    }

    @Override
    public final void run() {
        BrowserActivity activity = this.done.toggle.menu.host.activity;
        activity.refreshBookmarks();
    }
}
