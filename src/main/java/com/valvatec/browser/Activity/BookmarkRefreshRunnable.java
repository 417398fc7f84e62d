package com.valvatec.browser.Activity;

/**
 * Reloads bookmarks and then the visible list once a bookmark has been saved.
 */
public final class BookmarkRefreshRunnable implements Runnable {
    public final BookmarkDoneClickListener done;


    public BookmarkRefreshRunnable(BookmarkDoneClickListener done) {
        this.done = done;
    }

    @Override
    public final void run() {
        BrowserActivity activity = done.toggle.menu.browser.activity;
        activity.refreshBookmarks();
    }
}
