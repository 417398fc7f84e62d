/*
 * Saves the auto-connect switch as the boolean "sharedPrefAutoConnect" in the private "appData"
 * preferences, reached through the context held by the NavigationActivity given at construction.
 */
package app.listeners;

import android.content.Context;
import android.widget.CompoundButton;

import com.valvatec.browser.Activity.NavigationActivity;

public final class AutoConnectListener implements CompoundButton.OnCheckedChangeListener {

    public final NavigationActivity navigationActivity;

    public AutoConnectListener(NavigationActivity navigationActivity) {
        super();
        this.navigationActivity = navigationActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // apply writes to disk asynchronously, unlike the commit calls in the other switch
        // listeners.
        if (isChecked) {
            // Each branch opens its own editor instead of sharing MyApplication.editor; the two
            // branches write the same key and differ only in the value.
            Context context = navigationActivity.mContext;
            context.getSharedPreferences("appData", Context.MODE_PRIVATE).edit().putBoolean("sharedPrefAutoConnect", true).apply();
        } else {
            Context context = navigationActivity.mContext;
            context.getSharedPreferences("appData", Context.MODE_PRIVATE).edit().putBoolean("sharedPrefAutoConnect", false).apply();
        }
    }
}
