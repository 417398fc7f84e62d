/*
 * Reloads the page in the shared current web view on each click.
 */
package com.valvatec.browser.Activity;

import android.view.View;

public final class ReloadClickListener2 implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		BrowserActivity.currentWebView.reload();
	}
}
