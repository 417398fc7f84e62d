/*
 * Steps backward to the previous find-in-page match; false means backward.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class FindPreviousClickListener4 implements View.OnClickListener
{
    @Override
    public final void onClick(final View view) {
        BrowserActivity.currentWebView.findNext(false);
    }
}
