/*
 * Click handler that steps backward through the matches of the last find started on the selected
 * private tab's WebView.
 */
package com.valvatec.browser.Activity;

import android.view.View;

/**
 * Moves to the previous find-in-page match in the incognito activity's static WebView.
 */
public final class IncognitoFindPreviousClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        IncognitoActivity.webView.findNext(false);
    }
}
