/*
 * Ends IncognitoActivity through its controller, then replaces the default exit animation with the
 * same fade pair the browser menu uses when opening it.
 */
package com.valvatec.browser.Activity;

import android.view.View;

import com.purple.privacy.browser.R;

public final class CloseIncognitoClickListener implements View.OnClickListener {

    public final IncognitoActivity.IncognitoActivityController controller;

    public CloseIncognitoClickListener(IncognitoActivity.IncognitoActivityController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(final View v) {
        controller.activity.finish();
        controller.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
