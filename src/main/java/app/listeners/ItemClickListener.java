/*
 * Shared click handler whose action depends on the type code, with the stored target cast to the
 * class that code expects. Type 0 opens the app's store page when the ads configuration has a
 * privacy URL, and type 1 closes the rate screen. Type 2 reports the row position to
 * ItemListAdapter's static callback. Any other type loads a search suggestion and leaves the
 * screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Activity.IncognitoActivity;
import com.valvatec.browser.Activity.NavigationActivity;
import com.valvatec.browser.Activity.RateUsActivity;
import com.purple.privacy.browser.R;

import app.dns.ItemListAdapter;
import app.dns.SearchSuggestionAdapter;
import app.fragments.SearchEditorActionListener;
import app.helpers.DeviceHelper;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Values 0 to 2 select fixed actions, and every other value means a search suggestion row.
     */
    public final int type;
    public final Object target;

    public ItemClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NavigationActivity navigationActivity = (NavigationActivity) this.target;
                // The store page opens only when the saved ads config has a non-null privacy URL;
                // otherwise a generic error toast is shown instead.
                if (DeviceHelper.getSharedPreAdsConfig(navigationActivity.mContext).getAppPrivacyUrl() != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.browser"));
                    navigationActivity.startActivity(intent);
                    return;
                }
                Toast.makeText(navigationActivity.mContext, navigationActivity.getResources().getString(R.string.str_something_went_wrong), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                RateUsActivity rateUsActivity = (RateUsActivity) this.target;
                rateUsActivity.finish();
                return;
            case 2:
                // After the cast the holder is kept as a plain RecyclerView.ViewHolder, because
                // only its position is needed.
                RecyclerView.ViewHolder holder = (ItemListAdapter.ItemViewHolder) this.target;
                int position = holder.getBindingAdapterPosition();
                // The constant 1 is passed as the action code. Since the callback is a static
                // field, it must be set before such a row is clicked.
                ItemListAdapter.itemActionCallback.onItemAction(position, 1);
                return;
            default:
                SearchSuggestionAdapter.SearchViewHolder searchViewHolder = (SearchSuggestionAdapter.SearchViewHolder) this.target;
                // A mode of 0 loads the suggestion in the normal browser view, and any other
                // value loads it in the incognito view. Both paths then leave the screen.
                if (searchViewHolder.adapter.mode == 0) {
                    // The suggestion text is turned into a loadable address by
                    // SearchEditorActionListener.toUrl before it is loaded.
                    BrowserActivity.currentWebView.loadUrl(SearchEditorActionListener.toUrl(searchViewHolder.adapter.suggestions.get(searchViewHolder.getBindingAdapterPosition())));
                    searchViewHolder.adapter.activity.onBackPressed();
                } else {
                    IncognitoActivity.webView.loadUrl(SearchEditorActionListener.toUrl(searchViewHolder.adapter.suggestions.get(searchViewHolder.getBindingAdapterPosition())));
                    searchViewHolder.adapter.activity.onBackPressed();
                }
                return;
        }
    }
}
