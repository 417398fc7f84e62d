/*
 * Moves the current web view's find-in-page highlight forward to the next match using
 * findNext(true).
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class FindNextClickListener implements View.OnClickListener {


    public FindNextClickListener() {
    }

    @Override
    public final void onClick(View view) {
        BrowserActivity.currentWebView.findNext(true);
    }


}
