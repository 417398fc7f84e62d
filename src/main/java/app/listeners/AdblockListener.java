/*
 * Stores each change of the switch under the "adblock" preference key and commits it
 * synchronously; nothing else reacts here.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.valvatec.browser.Utils.MyApplication;

public final class AdblockListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        MyApplication.editor.putBoolean("adblock", isChecked);
        MyApplication.editor.commit();
    }
}
