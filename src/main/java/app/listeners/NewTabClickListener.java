package app.listeners;

import android.view.View;

import com.valvatec.browser.Activity.IncognitoActivity;

import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

public final class NewTabClickListener implements View.OnClickListener {
    public final IncognitoActivity activity;

    public NewTabClickListener(IncognitoActivity incognitoActivity) {
        this.activity = incognitoActivity;
    }

    @Override
    public final void onClick(View v) {
        TabSwitcher tabSwitcher = activity.tabSwitcher;
        Tab tabModel = activity.createTabModel(tabSwitcher.getCount());
        // Unlike the toolbar add action, this always uses the private tab item, with a model built
        // from the current count.
        tabSwitcher.addTab(tabModel, 0, activity.createSwitcherAnimation());
    }
}
