/*
 * Handles the tab switcher's own add button for the private browser: it asks IncognitoActivity for
 * a tab model and adds it.
 */
package app.listeners;

import com.valvatec.browser.Activity.IncognitoActivity;

import de.mrapp.android.tabswitcher.AddTabButtonListener;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

public final class IncognitoNewTabListener implements AddTabButtonListener {
    public final IncognitoActivity activity;

    public IncognitoNewTabListener(IncognitoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAddTab(TabSwitcher tabSwitcher) {
        // The model is built from the current tab count before the switcher is changed.
        Tab tab = activity.createTabModel(tabSwitcher.getCount());
        // With no index or animation given, where the tab lands and how it appears are left to the
        // switcher's defaults.
        tabSwitcher.addTab(tab);
    }
}
