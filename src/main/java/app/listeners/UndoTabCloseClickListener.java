package app.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.valvatec.browser.Activity.IncognitoActivity;

import de.mrapp.android.tabswitcher.TabSwitcher;

import ic.l_2;
import ic.o_2;

/**
 * Undo action for a tab-close snackbar.
 */
public final class UndoTabCloseClickListener implements View.OnClickListener {
    public final IncognitoActivity activity;
    public final Snackbar snackbar;
    public final l_2[] tabs;
    public final int position;

    public UndoTabCloseClickListener(IncognitoActivity activity, Snackbar snackbar, l_2[] tabs, int position) {
        this.activity = activity;
        this.snackbar = snackbar;
        this.tabs = tabs;
        this.position = position;
    }

    // Callback to restore closed tabs
    @Override
    public final void onClick(View view) {
        snackbar.j(null, null);
        // When p() returns true, all closed tabs are re-added starting at position. Otherwise only
        // a single closed tab can be restored, at index 0.
        if (activity.tabSwitcher.p()) {
            TabSwitcher tabSwitcher = activity.tabSwitcher;
            l_2[] closedTabs = tabs;
            int i = position;
            tabSwitcher.getClass();
            tabSwitcher.g(new o_2(tabSwitcher, closedTabs, i));
            return;
        }
        // When p() is false and more than one tab was closed, nothing is restored.
        if (tabs.length == 1) {
            IncognitoActivity incognitoActivity = activity;
            TabSwitcher switcher = incognitoActivity.tabSwitcher;
            l_2 tab = tabs[0];
            switcher.f(0, incognitoActivity.createTabAnimation(), tab);
        }
    }
}
