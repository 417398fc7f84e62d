package com.valvatec.browser.Activity;

/**
 * Reloads the activity's bookmark list once a bookmark has been saved.
 */
public final class BookmarkRefreshRunnable implements Runnable {
    public final BookmarkDoneClickListener done;


    public BookmarkRefreshRunnable(BookmarkDoneClickListener done) {
        this.done = done;
    }

    @Override
    public final void run() {
        done.toggle.menu.browser.activity.refreshBookmarks();
    }
}
