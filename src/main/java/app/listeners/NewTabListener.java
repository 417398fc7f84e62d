/*
 * Listener for the tab switcher's add-tab button that creates a tab from the browser activity and
 * adds it with addTab's single-argument form, giving no index or animation.
 */
package app.listeners;

import com.valvatec.browser.Activity.BrowserActivity;

import de.mrapp.android.tabswitcher.TabSwitcher;

import de.mrapp.android.tabswitcher.AddTabButtonListener;
import de.mrapp.android.tabswitcher.Tab;

public final class NewTabListener implements AddTabButtonListener {
    public final BrowserActivity activity;

    public NewTabListener(BrowserActivity activity) {
        this.activity = activity;
    }

    // Enqueues a new tab created for the current tab count
    @Override
    public final void onAddTab(TabSwitcher tabSwitcher) {
        Tab tab = activity.createTab(tabSwitcher.getCount());
        tabSwitcher.addTab(tab);
    }
}
