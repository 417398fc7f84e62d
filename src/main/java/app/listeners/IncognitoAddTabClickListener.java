/*
 * Adds a private tab on click. The model comes from IncognitoActivity, built with the switcher's
 * current count, and goes in at the first position with the activity's switcher animation.
 */
package app.listeners;

import android.view.View;

import com.valvatec.browser.Activity.IncognitoActivity;

import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

public final class IncognitoAddTabClickListener implements View.OnClickListener {
    public final IncognitoActivity activity;

    public IncognitoAddTabClickListener(IncognitoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TabSwitcher tabSwitcher = activity.tabSwitcher;
        Tab tab = activity.createTabModel(tabSwitcher.getCount());
        // Unlike the toolbar add action, this always uses the private tab item, with a model built
        // from the current count.
        tabSwitcher.addTab(tab, 0, activity.createSwitcherAnimation());
    }
}
