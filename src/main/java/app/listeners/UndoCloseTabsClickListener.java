package app.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.valvatec.browser.Activity.BrowserActivity;

import de.mrapp.android.tabswitcher.Tab;

/**
 * Undo action for a tab-close snackbar.
 */
public final class UndoCloseTabsClickListener implements View.OnClickListener {
    public final BrowserActivity activity;
    public final Snackbar snackbar;
    public final Tab[] tabs;
    public final int position;

    public UndoCloseTabsClickListener(BrowserActivity activity, Snackbar snackbar, Tab[] tabs, int position) {
        this.activity = activity;
        this.snackbar = snackbar;
        this.tabs = tabs;
        this.position = position;
    }

    // Callback to restore closed tabs
    @Override
    public final void onClick(View view) {
        snackbar.setAction(null, null);
        // When isSwitcherShown() returns true, all closed tabs are re-added starting at position.
        // Otherwise only a single closed tab can be restored, at index 0.
        if (activity.tabSwitcher.isSwitcherShown()) {
            activity.tabSwitcher.addAllTabs(tabs, position);
            return;
        }
        // When isSwitcherShown() is false and more than one tab was closed, nothing is restored.
        if (tabs.length == 1) {
            activity.tabSwitcher.addTab(tabs[0], 0, activity.createTabAnimation());
        }
    }
}
