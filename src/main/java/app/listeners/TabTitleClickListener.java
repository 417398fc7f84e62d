package app.listeners;

import android.view.View;

import com.valvatec.browser.Activity.IncognitoActivity;

import de.mrapp.android.tabswitcher.TabSwitcher;

public final class TabTitleClickListener implements View.OnClickListener {
    public final IncognitoActivity activity;

    public TabTitleClickListener(IncognitoActivity incognitoActivity) {
        this.activity = incognitoActivity;
    }

    @Override
    public final void onClick(View v) {
        // Does nothing when the switcher holds no tabs. While the private search label is visible,
        // the fixed text "Private Search" is used instead of the incognito page title.
        if (activity.tabSwitcher.getCount() != 0) {
            if (activity.homeView.getVisibility() == View.VISIBLE) {
                TabSwitcher tabSwitcher = activity.tabSwitcher;
                tabSwitcher.getTab(tabSwitcher.getSelectedTabIndex()).setTitle("Private Search");
            } else {
                TabSwitcher tabSwitcher2 = activity.tabSwitcher;
                tabSwitcher2.getTab(tabSwitcher2.getSelectedTabIndex()).setTitle(IncognitoActivity.webView.getTitle());
            }
            TabSwitcher tabSwitcher = activity.tabSwitcher;
            tabSwitcher.toggleSwitcherVisibility();
        }
    }
}
