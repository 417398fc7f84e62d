/*
 * Moves to the previous match; false makes findNext search backward.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class FindPreviousClickListener3 implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        BrowserActivity.currentWebView.findNext(false);
    }
}
