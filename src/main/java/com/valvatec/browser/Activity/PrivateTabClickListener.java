/*
 * Opens the incognito browser by starting IncognitoActivity on click, with a fade-in and fade-out
 * transition. The popup menu's private tab entry takes the same two steps.
 */
package com.valvatec.browser.Activity;

import android.content.Intent;
import android.view.View;

import com.purple.privacy.browser.R;

public final class PrivateTabClickListener implements View.OnClickListener {
    public final BrowserActivity.NavigationCallbacks host;

    public PrivateTabClickListener(BrowserActivity.NavigationCallbacks host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        this.host.activity.startActivity(new Intent(this.host.activity, IncognitoActivity.class));
        this.host.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
