/*
 * Persists the "block_image" flag and applies it at once to the current WebView, turning off
 * automatic image loading while the switch is on.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Utils.MyApplication;

public final class BlockImageListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        MyApplication.editor.putBoolean("block_image", isChecked);
        MyApplication.editor.commit();

        // Only BrowserActivity.currentWebView is updated, so it must be non-null when the switch
        // flips.
        if (isChecked) {
            BrowserActivity.currentWebView.getSettings().setLoadsImagesAutomatically(false);
        } else {
            BrowserActivity.currentWebView.getSettings().setLoadsImagesAutomatically(true);
        }
    }
}
