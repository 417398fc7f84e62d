/*
 * Steps forward to the next find-in-page match in BrowserActivity's static current WebView.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class FindNextClickListener4 implements View.OnClickListener
{
    @Override
    public final void onClick(final View view) {
        BrowserActivity.currentWebView.findNext(true);
    }
}
