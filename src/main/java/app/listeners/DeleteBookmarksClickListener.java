/*
 * Asks for confirmation before removing every row of the Bookmark table in the settings screen's
 * database. The positive button runs the delete, and the negative button just closes the dialog
 * through DialogDismissListener.
 */
package app.listeners;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.BookmarkSettings;

import java.util.Objects;

public final class DeleteBookmarksClickListener implements View.OnClickListener {
    public final BookmarkSettings settings;

    public DeleteBookmarksClickListener(BookmarkSettings bookmarkSettings) {
        this.settings = bookmarkSettings;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(settings);
        builder.setTitle("Delete");
        builder.setMessage("Do you want to delete all bookmark");
        ConfirmDeleteListener confirmDeleteListener = new ConfirmDeleteListener();
        builder.setPositiveButton("Delete", confirmDeleteListener);
        DialogDismissListener dialogDismissListener = new DialogDismissListener();
        builder.setNegativeButton("cancel", dialogDismissListener);
        builder.create().show();
    }

    /**
     * An inner class, so it can reach the settings screen both for its database and as the toast's
     * context.
     */
    private final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // The database is read from the screen when the user confirms, not when the listener
            // is built.
            SQLiteOpenHelper bookmarkDatabase = settings.bookmarkDatabase;
            // Stops with a NullPointerException before any SQL runs if the screen holds no
            // database.
            Objects.requireNonNull(bookmarkDatabase);
            try {
                // The dialog is dismissed either way; a failed delete shows the error toast.
                bookmarkDatabase.getWritableDatabase().execSQL("delete from Bookmark");
            } catch (Exception e) {
                Toast.makeText(settings, R.string.str_internal_error, Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
        }
    }
}
