/*
 * Moves the current web view's find-in-page highlight back to the previous match using
 * findNext(false).
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class FindPreviousClickListener implements View.OnClickListener {


    public FindPreviousClickListener() {
    }

    @Override
    public final void onClick(View view) {
        BrowserActivity.currentWebView.findNext(false);
    }

}
