package app.listeners;

import android.widget.CompoundButton;

import com.valvatec.browser.Utils.MyApplication;

public final class FullScreenCheckListener implements CompoundButton.OnCheckedChangeListener {

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Stored on every change, including changes made from code through setChecked, not only on
        // taps.
        MyApplication.editor.putBoolean("full_screen", z);
        MyApplication.editor.commit();
    }
}
