/*
 * Stores each change of the switch under the "allow_site" preference key and commits it
 * synchronously; nothing else reacts here.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.valvatec.browser.Utils.MyApplication;

public final class AllowSiteListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        MyApplication.editor.putBoolean("allow_site", isChecked);
        MyApplication.editor.commit();
    }
}
