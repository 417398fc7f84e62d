/*
 * Click handler that titles the selected tab, using the current page title or a fixed label while
 * the home view is visible, and then toggles the tab switcher.
 */
package app.listeners;

import android.view.View;

import com.valvatec.browser.Activity.BrowserActivity;

import de.mrapp.android.tabswitcher.TabSwitcher;

public final class TabSwitcherClickListener implements View.OnClickListener {
    public final BrowserActivity activity;

    public TabSwitcherClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    // Sets the title of the selected tab and enqueues a tab switcher action
    @Override
    public final void onClick(View view) {
        // With no tabs there is no selected tab to title, so the click is ignored and the switcher
        // is not toggled.
        if (activity.tabSwitcher.getCount() == 0) {
            return;
        }
        if (activity.homeView.getVisibility() == View.VISIBLE) {
            TabSwitcher tabSwitcher = activity.tabSwitcher;
            tabSwitcher.getTab(tabSwitcher.getSelectedTabIndex()).setTitle("Private Search");
        } else {
            TabSwitcher tabSwitcher = activity.tabSwitcher;
            tabSwitcher.getTab(tabSwitcher.getSelectedTabIndex()).setTitle(BrowserActivity.currentWebView.getTitle());
        }
        activity.tabSwitcher.toggleSwitcherVisibility();
    }
}
