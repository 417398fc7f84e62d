/*
 * Persists the "enable_java" flag and applies it at once, switching JavaScript on or off in the
 * current WebView's settings.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Utils.MyApplication;

public final class JavaEnabledListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        MyApplication.editor.putBoolean("enable_java", isChecked);
        MyApplication.editor.commit();

        // Only BrowserActivity.currentWebView is changed, and it must be non-null when the switch
        // flips.
        if (isChecked) {
            BrowserActivity.currentWebView.getSettings().setJavaScriptEnabled(true);
        } else {
            BrowserActivity.currentWebView.getSettings().setJavaScriptEnabled(false);
        }
    }
}
