/*
 * Click handler for list rows that holds a target object and a code chosen by its creator. Only
 * code 3 does anything, and it expects the target to be a NewsAdapter.NewsViewHolder. The row's
 * item is looked up at click time from the holder's current adapter and position. The URL then
 * goes to the first match among the private tab, the browser's current tab, or an external viewer.
 */
package handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Activity.IncognitoActivity;
import com.valvatec.browser.Activity.MoreNews;

import app.dns.NewsAdapter;

/**
 * Click on a list row; the code picks the action. 3: a news item, whose website opens in the private
 * tab when the list is on IncognitoActivity, else in the browser's tab (closing the news screen), or,
 * with no browser open, in whatever app views web pages.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final Object target;
    public final int code;

    public HolderClickListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 3:
                // With code 3 the target must be a NewsViewHolder; any other type throws
                // ClassCastException here.
                NewsAdapter.NewsViewHolder holder = (NewsAdapter.NewsViewHolder) target;
                NewsAdapter adapter = (NewsAdapter) holder.getBindingAdapter();
                // The position is read when the click happens, not when the row was bound, so it
                // follows any reordering since.
                String website = adapter.newsList.get(holder.getBindingAdapterPosition()).getWebsite();
                // The private tab is checked first, so a list on IncognitoActivity never loads
                // into the browser's tab even when one exists.
                if (adapter.context instanceof IncognitoActivity) {
                    IncognitoActivity.webView.loadUrl(website);
                } else if (BrowserActivity.currentWebView != null) {
                    BrowserActivity.currentWebView.loadUrl(website);
                    // Only the MoreNews screen is closed; other hosts stay open after the load.
                    if (adapter.context instanceof MoreNews) {
                        ((MoreNews) adapter.context).finish();
                    }
                } else {
                    // ACTION_VIEW with the parsed URL lets the system pick an app that views web
                    // pages.
                    adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website)));
                }
                return;
            default:
                // Any code other than 3 ignores the click.
                return;
        }
    }
}
