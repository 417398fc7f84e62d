/*
 * Moves to the next match of the current find query; true searches forward.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class FindNextClickListener3 implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        BrowserActivity.currentWebView.findNext(true);
    }
}
