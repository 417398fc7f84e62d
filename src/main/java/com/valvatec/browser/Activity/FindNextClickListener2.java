/*
 * Moves the current web view's find-in-page highlight forward to the next match on each click.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class FindNextClickListener2 implements View.OnClickListener

{
    public FindNextClickListener2() {
    }

    @Override
    public void onClick(View v) {
        BrowserActivity.currentWebView.findNext(true);
    }
}
