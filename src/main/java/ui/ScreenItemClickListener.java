/*
 * Forwards a tap on the whole auto-boot row to the NavigationActivity's navigationMenuItems4Value
 * by simulating a click on it, so the row and the switch share one click path.
 */
package ui;

import android.view.View;

import com.valvatec.browser.Activity.NavigationActivity;

/** The menu's auto-boot row (code 2): a tap on the row toggles its switch. */
public final class ScreenItemClickListener implements View.OnClickListener {
    private final Object target;
    private final int code;

    public ScreenItemClickListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        ((NavigationActivity) target).navigationMenuItems4Value.performClick();
    }
}
