/*
 * Stores the switch state under the "cookies" preference key and commits it at once; no cookie
 * setting is changed here.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.valvatec.browser.Utils.MyApplication;

public final class CookiesListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        MyApplication.editor.putBoolean("cookies", isChecked);
        MyApplication.editor.commit();

    }
}
