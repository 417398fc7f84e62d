/*
 * Reloads an activity's bookmark list when run, reaching the activity through the bookmark
 * listener it was created with.
 */
package com.valvatec.browser.Activity;

/**
 * Posted 100 ms after a bookmark is saved, to reload the activity's bookmark list.
 */
public final class BookmarkListRefreshRunnable implements Runnable {
    public final BookmarkDoneListener done;

    public BookmarkListRefreshRunnable(BookmarkDoneListener done) {
        this.done = done;
    }

    @Override
    public final void run() {
        this.done.toggle.menu.host.activity.refreshBookmarks();
    }
}
