/*
 * Click listener for the bookmark settings back button; it holds the activity and forwards each
 * tap to that activity.
 */
package app.listeners;

import android.view.View;

import com.valvatec.browser.Activity.BookmarkSettings;

public final class BookmarkSettingsBackClickListener implements View.OnClickListener {
    public final BookmarkSettings settings;

    public BookmarkSettingsBackClickListener(BookmarkSettings bookmarkSettings) {
        // The activity stays referenced for as long as the view keeps this listener.
        this.settings = bookmarkSettings;
    }

    @Override
    public final void onClick(View v) {
        // Delegates to the activity's back handling, so this button behaves like the system back
        // key.
        settings.onBackPressed();
    }
}
