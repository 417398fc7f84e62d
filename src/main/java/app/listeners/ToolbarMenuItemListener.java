/*
 * Handles the incognito toolbar menu: one item adds a tab at the front, another clears all tabs,
 * and any other item closes the selected tab. Every click is reported as handled.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.valvatec.browser.Activity.IncognitoActivity;
import com.purple.privacy.browser.R;

import de.mrapp.android.tabswitcher.Tab;

public final class ToolbarMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final IncognitoActivity activity;

    public ToolbarMenuItemListener(IncognitoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.add_tab_menu_item) {
            // The model is built from the current tab count. Whether the switcher is shown picks
            // the switcher's or the page's animation.
            Tab tab = activity.createTabModel(activity.tabSwitcher.getCount());
            if (activity.tabSwitcher.isSwitcherShown()) {
                // Index 0 puts the new tab first in the switcher.
                activity.tabSwitcher.addTab(tab, 0, activity.createSwitcherAnimation());
            } else {
                activity.tabSwitcher.addTab(tab, 0, activity.createTabAnimation());
            }
        } else if (itemId == R.id.clear_tabs_menu_item) {
            activity.tabSwitcher.clear();
        } else {
            Tab selectedTab = activity.tabSwitcher.getSelectedTab();
            // When no tab is selected, for example because none are open, nothing is removed.
            if (selectedTab != null) {
                activity.tabSwitcher.removeTab(selectedTab);
            }
        }
        // Returning true marks every item as consumed, including ids that fall into the remove
        // branch.
        return true;
    }
}
