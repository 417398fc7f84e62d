package app.listeners;

import com.valvatec.browser.Activity.BrowserActivity;

import de.mrapp.android.tabswitcher.TabSwitcher;

import ic.a_2;
import ic.l_2;
import ic.x_2;

/**
 * Adds a new tab whenever the switcher calls back.
 */
public final class NewTabListener implements a_2 {
    public final BrowserActivity activity;

    public NewTabListener(BrowserActivity activity) {
        this.activity = activity;
    }

    // Enqueues a new tab created for the current tab count
    @Override
    public final void a(TabSwitcher tabSwitcher) {
        // createTab gets the count before insertion, e.g. 3 when three tabs are open.
        l_2 tab = activity.createTab(tabSwitcher.getCount());
        tabSwitcher.g(new x_2(tab, tabSwitcher));
    }
}
