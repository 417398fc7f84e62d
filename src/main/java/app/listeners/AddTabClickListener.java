/*
 * Click handler that asks the browser activity for a new tab and inserts it into the activity's
 * tab switcher with the switcher animation.
 */
package app.listeners;

import android.view.View;

import com.valvatec.browser.Activity.BrowserActivity;

import de.mrapp.android.tabswitcher.TabSwitcher;

import de.mrapp.android.tabswitcher.Tab;

// Adds a new tab at the front of the tab switcher
public final class AddTabClickListener implements View.OnClickListener {
    public final BrowserActivity activity;

    public AddTabClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TabSwitcher tabSwitcher = activity.tabSwitcher;
        // The current count is the argument, so with three tabs open createTab receives 3.
        Tab tab = activity.createTab(tabSwitcher.getCount());
        tabSwitcher.addTab(tab, 0, this.activity.createSwitcherAnimation());
    }
}
