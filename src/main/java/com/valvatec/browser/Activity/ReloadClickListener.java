package com.valvatec.browser.Activity;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        // Acts on the static current WebView, which must be set when tapped.
        BrowserActivity.currentWebView.reload();
    }
}
