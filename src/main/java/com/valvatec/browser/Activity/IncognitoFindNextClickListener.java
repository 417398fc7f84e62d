/*
 * Click handler that steps forward through the matches of the last find started on the selected
 * private tab's WebView.
 */
package com.valvatec.browser.Activity;

import android.view.View;

/**
 * Moves to the next find-in-page match in the incognito activity's static WebView.
 */
public final class IncognitoFindNextClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        IncognitoActivity.webView.findNext(true);
    }
}
