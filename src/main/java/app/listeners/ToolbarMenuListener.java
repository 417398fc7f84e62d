package app.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.valvatec.browser.Activity.BrowserActivity;
import com.purple.privacy.browser.R;

import de.mrapp.android.tabswitcher.TabSwitcher;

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
            BrowserActivity activity = this.activity;
            // The tab is created before the p() check, so both branches insert the same tab at
            // index 0.
            Tab tab = activity.createTab(activity.tabSwitcher.getCount());
            // The animation depends on p(): the switcher animation when it returns true, the tab
            // animation otherwise.
            if (this.activity.tabSwitcher.isSwitcherShown()) {
                BrowserActivity browserActivity = this.activity;
                browserActivity.tabSwitcher.addTab(tab, 0, browserActivity.createSwitcherAnimation());
                return true;
            } else {
                BrowserActivity browserActivity = this.activity;
                browserActivity.tabSwitcher.addTab(tab, 0, browserActivity.createTabAnimation());
                return true;
            }
        }
        // Clearing is enqueued on the switcher as an action.
        if (itemId == R.id.clear_tabs_menu_item) {
            TabSwitcher tabSwitcher = activity.tabSwitcher;
            tabSwitcher.getClass();
            tabSwitcher.clear();
            return true;
        }
        // Any other item acts on the selected tab. With no selection the click does nothing.
        Tab selectedTab = activity.tabSwitcher.getSelectedTab();
        if (selectedTab != null) {
            TabSwitcher tabSwitcher = activity.tabSwitcher;
            tabSwitcher.getClass();
            tabSwitcher.removeTab(selectedTab);
        }
        return true;
    }
}
