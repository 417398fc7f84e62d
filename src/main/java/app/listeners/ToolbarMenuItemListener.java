package app.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.valvatec.browser.Activity.IncognitoActivity;
import com.purple.privacy.browser.R;

import de.mrapp.android.tabswitcher.TabSwitcher;

public final class ToolbarMenuItemListener implements Toolbar.f_2 {
    public final IncognitoActivity activity;

    public ToolbarMenuItemListener(IncognitoActivity incognitoActivity) {
        this.activity = incognitoActivity;
    }

    @Override
    public final void onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.add_tab_menu_item) {
            // The model is built from the current tab count. tabSwitcher.p() decides whether the
            // private or the normal tab item is used.
            ic.l_2 tabModel = activity.createTabModel(activity.tabSwitcher.getCount());
            if (activity.tabSwitcher.p()) {
                activity.tabSwitcher.f(0, activity.getPrivateTabItem(), tabModel);
            } else {
                activity.tabSwitcher.f(0, activity.getNormalTabItem(), tabModel);
            }
        } else if (itemId == R.id.clear_tabs_menu_item) {
            TabSwitcher tabSwitcher = activity.tabSwitcher;
            tabSwitcher.g(new ic.q_2(tabSwitcher));
        } else {
            // Any other menu item acts on the selected tab, and does nothing when no tab is
            // selected.
            ic.l_2 selectedTab = activity.tabSwitcher.getSelectedTab();
            if (selectedTab != null) {
                TabSwitcher tabSwitcher2 = activity.tabSwitcher;
                tabSwitcher2.g(new ic.p_2(tabSwitcher2, selectedTab));
            }
        }
    }
}
