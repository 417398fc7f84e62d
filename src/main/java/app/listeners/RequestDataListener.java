package app.listeners;

import android.widget.CompoundButton;

import com.valvatec.browser.Utils.MyApplication;

/**
 * Stores the switch state under "request_data"; no WebView setting is changed here.
 */
public final class RequestDataListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MyApplication.editor.putBoolean("request_data", isChecked);
        MyApplication.editor.commit();

    }
}
