/*
 * Click handler that reloads whatever page the selected private tab's WebView currently shows.
 */
package com.valvatec.browser.Activity;

import android.view.View;

/**
 * Reloads the incognito activity's static WebView, not the main browser's.
 */
public final class IncognitoReloadClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        IncognitoActivity.webView.reload();
    }
}
