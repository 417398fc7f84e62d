/*
 * Keeps the app's settings in two static fields shared by every screen: the preferences file and
 * one editor over it. init opens them only while preferences is null. onCreate clears it first, so
 * each process start binds them again. setupActivity also calls init, so it works even if reached
 * before that. The getters and savers read the static fields directly and would throw if init had
 * not run yet. Saves use commit, so they write to disk before returning.
 */
package com.valvatec.browser.Utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;

/** The application: holds the browser's settings (preferences and their editor). */
public class MyApplication extends Application {

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    @Override
    public void onCreate() {
        super.onCreate();
        // Clearing the field makes init's null check pass, so the file below is always opened at
        // startup.
        preferences = null;
        init(this);
    }

    public static void init(Context context) {
        if (preferences == null) {
            // packageName + "_preferences" is the name
            // PreferenceManager.getDefaultSharedPreferences uses, so this is the same file.
            preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            editor = preferences.edit();
        }
    }

    /** "Default", "Blank", "Webpage" or "Bookmarks". */
    public static String getHomePage() {
        return preferences.getString("home_page", "Default");
    }

    /** "Google", "Yahoo", "Bing" or "Ask". */
    public static String getSearchEngine() {
        return preferences.getString("search_engine", "Google");
    }

    /** "Mobile", "Desktop" or "Default". */
    public static String getUserAgent() {
        return preferences.getString("user_agent", "Default");
    }

    public static void saveUserAgent(String userAgent) {
        // commit() writes on the calling thread before returning; its success result is ignored.
        editor.putString("user_agent", userAgent).commit();
    }

    /** The pages' default font size. */
    public static int getTextSize() {
        // The size is stored as text. The default "16" gives 16; a non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(preferences.getString("text_size", "16"));
    }

    /** What the address bar shows: "URL", "Domain (default)" or "Title". */
    public static String getUrlBoxMode() {
        return preferences.getString("url_box", "Domain (default)");
    }

    public static void saveUrlBoxMode(String mode) {
        editor.putString("url_box", mode).commit();
    }

    public static boolean isHistoryEnabled() {
        return preferences.getBoolean("save_history", true);
    }

    /** The search history, as a JSON list. */
    public static void saveHistory(String history) {
        editor.putString("history", history).commit();
    }

    public static String getDownloadPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /** Where the bookmarks database is exported. */
    public static String getExportPath() {
        // The result is the public Downloads directory's absolute path followed by "/Bookmarks".
        return new File(getDownloadPath(), "Bookmarks").getAbsolutePath();
    }

    /** Applies the display settings (full screen, hide status bar, black status bar) to a screen. */
    public static void setupActivity(Activity activity) {
        init(activity);
        Window window = activity.getWindow();
        // Either switch hides the status bar. For example, hide_status on with full_screen off
        // sets only FLAG_FULLSCREEN and leaves the navigation bar visible.
        if (preferences.getBoolean("hide_status", false) || preferences.getBoolean("full_screen", false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (preferences.getBoolean("full_screen", false)) {
            // Immersive sticky also hides the navigation bar and lets a swipe show the bars for a
            // while; this happens only with full_screen.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        if (preferences.getBoolean("black_status", false)) {
            // With the switch off, the window's status bar colour is left as it is.
            window.setStatusBarColor(Color.BLACK);
        }
    }
}
