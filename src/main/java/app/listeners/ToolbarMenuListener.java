package app.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.valvatec.browser.Activity.BrowserActivity;
import com.purple.privacy.browser.R;

import de.mrapp.android.tabswitcher.TabSwitcher;

import ic.l_2;
import ic.p_2;
import ic.q_2;

/**
 * Handles toolbar menu items: add tab, clear tabs, or act on the selected tab.
 */
public final class ToolbarMenuListener implements Toolbar.f_2 {
    public final BrowserActivity activity;

    public ToolbarMenuListener(BrowserActivity activity) {
        this.activity = activity;
    }

    // Callback to handle tab switcher toolbar button clicks
    @Override
    public final void onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.add_tab_menu_item) {
            BrowserActivity activity = this.activity;
            // The tab is created before the p() check, so both branches insert the same tab at
            // index 0.
            l_2 tab = activity.createTab(activity.tabSwitcher.getCount());
            // The animation depends on p(): the switcher animation when it returns true, the tab
            // animation otherwise.
            if (this.activity.tabSwitcher.p()) {
                BrowserActivity browserActivity = this.activity;
                browserActivity.tabSwitcher.f(0, browserActivity.createSwitcherAnimation(), tab);
                return;
            } else {
                BrowserActivity browserActivity = this.activity;
                browserActivity.tabSwitcher.f(0, browserActivity.createTabAnimation(), tab);
                return;
            }
        }
        // Clearing is enqueued on the switcher as an action.
        if (itemId == R.id.clear_tabs_menu_item) {
            TabSwitcher tabSwitcher = activity.tabSwitcher;
            tabSwitcher.getClass();
            tabSwitcher.g(new q_2(tabSwitcher));
            return;
        }
        // Any other item acts on the selected tab. With no selection the click does nothing.
        l_2 selectedTab = activity.tabSwitcher.getSelectedTab();
        if (selectedTab != null) {
            TabSwitcher tabSwitcher = activity.tabSwitcher;
            tabSwitcher.getClass();
            tabSwitcher.g(new p_2(tabSwitcher, selectedTab));
        }
    }
}
