/*
 * Moves the current web view's find-in-page highlight back to the previous match on each click.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class FindPreviousClickListener2 implements View.OnClickListener

{

    public FindPreviousClickListener2() {
    }

    @Override
    public void onClick(View v) {
        BrowserActivity.currentWebView.findNext(false);
    }
}
