/*
 * SQLite helper with two parallel tables. Inserts copy model objects field by field. Reads return
 * every row in id order as a new list of models. Deletes go by bookmark id. Each call opens the
 * database through the helper, which creates both tables on first use.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valvatec.browser.Models.BookmarkData;
import com.valvatec.browser.Models.HistoryData;

import java.util.ArrayList;

/** The browser's bookmarks and visit history, in light_browser.db (tables Bookmark and History). */
public class BookmarkDatabase extends SQLiteOpenHelper {

    public final Context context;

    public BookmarkDatabase(Context context) {
        // onCreate runs only when the file does not exist yet, so a changed CREATE statement
        // reaches existing installs only through a higher version here and an onUpgrade body.
        super(context, "light_browser.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses the id of a deleted row, so ids keep rising.
        db.execSQL("CREATE TABLE Bookmark (bookmark_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT, image TEXT)");
        // date is TEXT, so any ordering or comparison follows the string form that getDate
        // supplies.
        db.execSQL("CREATE TABLE History (history_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT, image TEXT, date TEXT)");
    }

    /**
     * Empty, so raising the version above 1 would leave the old tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addBookmark(BookmarkData bookmark) {
        ContentValues values = new ContentValues();
        values.put("name", bookmark.getName());
        values.put("url", bookmark.getUrl());
        values.put("image", bookmark.getImage());
        // insert reports failure as -1 rather than as an exception; this method returns nothing
        // either way.
        getWritableDatabase().insert("Bookmark", null, values);
    }

    public ArrayList<BookmarkData> getAllBookmarks() {
        ArrayList<BookmarkData> bookmarks = new ArrayList<>();
        // Null columns select all of them; ordering by bookmark_id gives oldest first, and try
        // closes the cursor even if a column lookup throws.
        try (Cursor cursor = getReadableDatabase().query("Bookmark", null, null, null, null, null, "bookmark_id")) {
            while (cursor.moveToNext()) {
                BookmarkData bookmark = new BookmarkData();
                // The integer id is read as a string, so 7 becomes "7", the form deleteBookmark
                // takes.
                bookmark.setId(cursor.getString(cursor.getColumnIndexOrThrow("bookmark_id")));
                bookmark.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                bookmark.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
                bookmark.setImage(cursor.getString(cursor.getColumnIndexOrThrow("image")));
                bookmarks.add(bookmark);
            }
        }
        return bookmarks;
    }

    public void deleteBookmark(String id) {
        // The id is bound as a parameter rather than spliced into SQL; an unknown id deletes
        // nothing.
        getWritableDatabase().delete("Bookmark", "bookmark_id = ?", new String[]{id});
    }

    public void addHistory(HistoryData history) {
        ContentValues values = new ContentValues();
        values.put("name", history.getName());
        values.put("url", history.getUrl());
        values.put("image", history.getImage());
        values.put("date", history.getDate());
        // Every call adds a new row; a repeated url is not merged with earlier entries.
        getWritableDatabase().insert("History", null, values);
    }

    public ArrayList<HistoryData> getAllHistory() {
        ArrayList<HistoryData> histories = new ArrayList<>();
        // history_id order puts the oldest visit first; to list newest first, reverse the result.
        try (Cursor cursor = getReadableDatabase().query("History", null, null, null, null, null, "history_id")) {
            while (cursor.moveToNext()) {
                HistoryData history = new HistoryData();
                history.setId(cursor.getString(cursor.getColumnIndexOrThrow("history_id")));
                history.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                history.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
                history.setImage(cursor.getString(cursor.getColumnIndexOrThrow("image")));
                history.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                histories.add(history);
            }
        }
        return histories;
    }
}
