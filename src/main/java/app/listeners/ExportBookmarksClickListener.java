/*
 * Copies the app's light_browser.db database file byte for byte into the export directory taken
 * from MyApplication, creating that directory first when needed. The copy runs through two file
 * channels and ends with a toast that reports either success or an internal error.
 */
package app.listeners;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.BookmarkSettings;
import com.valvatec.browser.Utils.MyApplication;

import app.database.BookmarkDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Objects;

public final class ExportBookmarksClickListener implements View.OnClickListener{
    public final BookmarkSettings settings;

    public ExportBookmarksClickListener(BookmarkSettings bookmarkSettings) {
        this.settings = bookmarkSettings;
    }

    @Override
    public final void onClick(View view) {
        String sourcePath;
        FileChannel src;
        FileChannel dst;
        BookmarkDatabase bookmarkDatabase = this.settings.bookmarkDatabase;
        // Stops with a NullPointerException if the settings screen holds no database, before any
        // folder is created.
        Objects.requireNonNull(bookmarkDatabase);
        String destinationDir = MyApplication.getExportPath();
        File destinationFolder = new File(destinationDir);
        if (!destinationFolder.exists()) {
            // If the folder cannot be created, the failure shows up later as an IOException when
            // the output file is opened, and that path ends in the error toast.
            destinationFolder.mkdirs();
        }
        // Copy the app's database file into the export directory
        File data = Environment.getDataDirectory();
        sourcePath = "/data/" + bookmarkDatabase.context.getPackageName() + "/databases/" + "light_browser.db";
        // The file is taken from the context, which knows the database folder of the current user.
        File currentDB = bookmarkDatabase.context.getDatabasePath("light_browser.db");
        // The export keeps the same file name, so an earlier export in that folder is overwritten,
        // because opening a FileOutputStream truncates the file.
        File destinationFile = new File(destinationFolder, "light_browser.db");
        try {
            src = new FileInputStream(currentDB).getChannel();
            dst = new FileOutputStream(destinationFile).getChannel();
            // Writes from position 0 of the destination, asking for as many bytes as the source
            // channel reports as its size at this moment.
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();
            Toast.makeText(bookmarkDatabase.context, "Exported successfully...!", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(bookmarkDatabase.context, R.string.str_internal_error, Toast.LENGTH_LONG).show();
        }
    }
}
