/*
 * Shows a day-grouped history as one flat list of mixed objects. String entries become heading
 * rows, and HistoryData entries become visit rows built from the bookmark row layout and
 * BookmarkAdapter.showIcon. The view type is 0 for a heading and 1 for anything else, chosen by
 * instanceof, so every non-String item is cast to HistoryData. A tap loads the visit straight into
 * the static web view of BrowserActivity or IncognitoActivity.
 */
package app.dns;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Activity.IncognitoActivity;
import com.valvatec.browser.Models.HistoryData;

import java.util.ArrayList;

import app.fragments.HistoryFragment;

/**
 * The history list: date headings (String items), each followed by that day's visits (HistoryData
 * items). A visit's tap opens it in the browser (mode 0) or the private browser, then leaves the
 * list.
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told when the history changed. */
    public interface HistoryActionListener {
        void onHistoryChanged();
    }

    public final FragmentActivity activity;
    public final ArrayList<Object> items;
    public final boolean closeOnSelect;
    public final HistoryFragment fragment;
    public final int mode;
    public final HistoryActionListener listener;

    public HistoryAdapter(FragmentActivity activity, ArrayList<Object> items, boolean closeOnSelect,
                          HistoryFragment fragment, int mode, HistoryActionListener listener) {
        this.activity = activity;
        this.items = items;
        this.closeOnSelect = closeOnSelect;
        this.fragment = fragment;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item's class, not its position: a heading String gives 0, and a
        // HistoryData gives 1.
        return items.get(position) instanceof String ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Heading rows get no click listener, so tapping a date does nothing.
        if (viewType == 0) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_history_date, parent, false)) {
            };
        }
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_bookmark, parent, false)) {
        };
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time rather than captured at bind time, so rows inserted
            // or removed since binding still map to the right item.
            String url = ((HistoryData) items.get(holder.getBindingAdapterPosition())).getUrl();
            if (mode == 0) {
                // Uses whichever web view the static field holds at the moment of the tap.
                BrowserActivity.currentWebView.loadUrl(url);
            } else {
                IncognitoActivity.webView.loadUrl(url);
            }
            if (closeOnSelect) {
                // Runs after loadUrl, so the load has already been requested when the list is
                // left.
                activity.onBackPressed();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            ((TextView) holder.itemView).setText((String) item);
            return;
        }
        HistoryData history = (HistoryData) item;
        ((TextView) holder.itemView.findViewById(R.id.bookmark_title)).setText(history.getName());
        ((TextView) holder.itemView.findViewById(R.id.bookmark_url)).setText(history.getUrl());
        BookmarkAdapter.showIcon(holder.itemView.findViewById(R.id.bookmark_icon), history.getImage());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
