/*
 * Saves the switch's new state under the "black_status" key through the shared application editor,
 * committing on every toggle so the value is stored at once.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.valvatec.browser.Utils.MyApplication;

public final class BlackStatusCheckListener implements CompoundButton.OnCheckedChangeListener {

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MyApplication.editor.putBoolean("black_status", isChecked);
        MyApplication.editor.commit();
    }
}
