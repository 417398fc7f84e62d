/*
 * Lists the names of the files in the app's download folder, newest first, in a plain list. The
 * empty-view label shows when there are none. The back button's listener gets this activity.
 */
package com.valvatec.browser.Activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.purple.privacy.browser.R;
import com.valvatec.browser.Utils.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.listeners.DownloadBackClickListener;

/** Downloads: the files in the download folder, newest first; back returns to the browser. */
public class DownloadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.setupActivity(this);
        setContentView(R.layout.activity_download);
        findViewById(R.id.download_back).setOnClickListener(new DownloadBackClickListener(this));

        // Only regular files are kept; listFiles returns null when the folder is missing or cannot
        // be read, and the check below turns that into an empty list.
        File[] files = new File(MyApplication.getDownloadPath()).listFiles(File::isFile);
        ArrayList<String> names = new ArrayList<>();
        if (files != null) {
            // Sorted by descending modification time: with times 100 and 200, Long.compare(200,
            // 100) is positive, so the 200 file comes first.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                names.add(file.getName());
            }
        }
        ListView list = findViewById(R.id.download_list);
        // The list swaps in the no_download view whenever the adapter has no names.
        list.setEmptyView(findViewById(R.id.no_download));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
