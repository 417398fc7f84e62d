/*
 * Sets a title on the selected incognito tab, then toggles the tab switcher's visibility, and does
 * nothing while there are no tabs.
 */
package app.listeners;

import android.view.View;

import com.valvatec.browser.Activity.IncognitoActivity;

import de.mrapp.android.tabswitcher.TabSwitcher;

public final class TabTitleClickListener implements View.OnClickListener {
    public final IncognitoActivity activity;

    public TabTitleClickListener(IncognitoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // With zero tabs there is no tab to rename, so the click is ignored.
        if (activity.tabSwitcher.getCount() != 0) {
            // While the home view is visible the tab gets the fixed title Private Search;
            // otherwise it takes the current title of the static incognito web view.
            if (activity.homeView.getVisibility() == View.VISIBLE) {
                TabSwitcher tabSwitcher = activity.tabSwitcher;
                tabSwitcher.getTab(tabSwitcher.getSelectedTabIndex()).setTitle("Private Search");
            } else {
                TabSwitcher tabSwitcher = activity.tabSwitcher;
                tabSwitcher.getTab(tabSwitcher.getSelectedTabIndex()).setTitle(IncognitoActivity.webView.getTitle());
            }
            activity.tabSwitcher.toggleSwitcherVisibility();
        }
    }
}
