package app.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.valvatec.browser.Activity.BrowserActivity;
import com.purple.privacy.browser.R;

import de.mrapp.android.tabswitcher.Tab;

/**
 * Handles toolbar menu items: add tab, clear tabs, or act on the selected tab.
 */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final BrowserActivity activity;

    public ToolbarMenuListener(BrowserActivity activity) {
        this.activity = activity;
    }

    // Callback to handle tab switcher toolbar button clicks
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.add_tab_menu_item) {
            // The tab is created before the isSwitcherShown() check, so both branches insert the
            // same tab at index 0.
            Tab tab = activity.createTab(activity.tabSwitcher.getCount());
            // The animation depends on isSwitcherShown(): the switcher animation when it returns
            // true, the tab animation otherwise.
            if (activity.tabSwitcher.isSwitcherShown()) {
                activity.tabSwitcher.addTab(tab, 0, activity.createSwitcherAnimation());
                return true;
            } else {
                activity.tabSwitcher.addTab(tab, 0, activity.createTabAnimation());
                return true;
            }
        }
        // Clearing is enqueued on the switcher as an action.
        if (itemId == R.id.clear_tabs_menu_item) {
            activity.tabSwitcher.clear();
            return true;
        }
        // Any other item acts on the selected tab. With no selection the click does nothing.
        Tab selectedTab = activity.tabSwitcher.getSelectedTab();
        if (selectedTab != null) {
            activity.tabSwitcher.removeTab(selectedTab);
        }
        return true;
    }
}
