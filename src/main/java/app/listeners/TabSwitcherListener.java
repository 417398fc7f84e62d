package app.listeners;

import com.valvatec.browser.Activity.IncognitoActivity;

import de.mrapp.android.tabswitcher.TabSwitcher;

public final class TabSwitcherListener implements ic.a_2 {
    public final IncognitoActivity activity;

    public TabSwitcherListener(IncognitoActivity incognitoActivity) {
        this.activity = incognitoActivity;
    }

    @Override
    public final void a(TabSwitcher tabSwitcher) {
        // The model is built from the current tab count before the switcher is changed.
        ic.l_2 tabModel = activity.createTabModel(tabSwitcher.getCount());
        tabSwitcher.g(new ic.x_2(tabModel, tabSwitcher));
    }
}
