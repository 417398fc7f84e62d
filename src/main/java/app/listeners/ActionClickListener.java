/*
 * One click handler serves three screens, picking its action from the type code given at
 * construction and casting the stored target to the class that code expects. Type 0 opens a share
 * chooser with a recommendation text, type 1 shows a placeholder toast, and any other type opens a
 * tapped bookmark in the normal or incognito web view. If a type is paired with a target of the
 * wrong class, the click fails with a ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Activity.IncognitoActivity;
import com.valvatec.browser.Activity.NavigationActivity;
import com.valvatec.browser.Activity.SelectDnsActivity;
import com.purple.privacy.browser.R;

import app.dns.BookmarkAdapter;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 for sharing, 1 for the DNS placeholder, and any other value
     * for a bookmark row.
     */
    public final int type;
    /**
     * Held as Object and cast again on each click, so its class must match the type.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NavigationActivity navigationActivity = (NavigationActivity) this.target;
                // Any failure while building or starting the share chooser, such as no app being
                // able to handle it, is swallowed, and the click then does nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, navigationActivity.getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.example.browser");
                    navigationActivity.startActivity(Intent.createChooser(intent, "choose one"));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                SelectDnsActivity selectDnsActivity = (SelectDnsActivity) this.target;
                Toast.makeText(selectDnsActivity.mContext, "Coming soon", Toast.LENGTH_SHORT).show();
                return;
            default:
                // The row's current binding position indexes the adapter's bookmark list, so the
                // URL loaded is the one the row shows at click time.
                BookmarkAdapter.UrlViewHolder urlViewHolder = (BookmarkAdapter.UrlViewHolder) this.target;
                // Mode 0 sends the URL to the normal browser's static current web view; any other
                // mode sends it to the static incognito web view.
                if (urlViewHolder.adapter.mode == 0) {
                    BrowserActivity.currentWebView.loadUrl(urlViewHolder.adapter.bookmarks.get(urlViewHolder.getBindingAdapterPosition()).getUrl());
                } else {
                    IncognitoActivity.webView.loadUrl(urlViewHolder.adapter.bookmarks.get(urlViewHolder.getBindingAdapterPosition()).getUrl());
                }
                // The activity is backed out of only when closeOnSelect is set.
                if (urlViewHolder.adapter.closeOnSelect) {
                    urlViewHolder.adapter.activity.onBackPressed();
                    return;
                }
                return;
        }
    }
}
