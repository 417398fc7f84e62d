/*
 * Hosts two bookmark actions, delete all and export, each a click listener given this activity,
 * plus a back button on the toolbar.
 */
package com.valvatec.browser.Activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.database.BookmarkDatabase;
import app.listeners.BookmarkSettingsBackClickListener;
import app.listeners.BaseActivity;
import app.listeners.DeleteBookmarksClickListener;
import app.listeners.ExportBookmarksClickListener;
import com.purple.privacy.browser.R;

/** Bookmark settings: delete all bookmarks, or export the bookmarks database file. */
public class BookmarkSettings extends BaseActivity {
    public Toolbar toolbar;
    public BookmarkDatabase bookmarkDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_settings);

        // The database is created before any listener is attached, so a click handler that reaches
        // bookmarkDatabase through the activity finds it set.
        bookmarkDatabase = new BookmarkDatabase(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new BookmarkSettingsBackClickListener(this));
        findViewById(R.id.delete_bookmarks).setOnClickListener(new DeleteBookmarksClickListener(this));
        findViewById(R.id.export_bookmarks).setOnClickListener(new ExportBookmarksClickListener(this));
    }
}
