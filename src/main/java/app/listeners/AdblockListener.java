package app.listeners;

import android.widget.CompoundButton;

import com.valvatec.browser.Utils.MyApplication;

/**
 * Stores the switch state under the "adblock" key and commits it at once.
 */
public final class AdblockListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton CompoundButton, boolean b) {

        MyApplication.editor.putBoolean("adblock", b);
        MyApplication.editor.commit();
    }
}
