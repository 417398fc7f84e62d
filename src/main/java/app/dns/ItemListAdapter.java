/*
 * Shows the caller's list of suggestion strings, one TextView row each, without copying the list.
 * The callback is stored in a static field, so building a new adapter replaces the callback for
 * every adapter instance. Each holder attaches an ItemClickListener with code 2 once at creation,
 * and rebinding only changes the row's text.
 */
package app.dns;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.purple.privacy.browser.R;

import java.util.ArrayList;

import app.listeners.ItemClickListener;

/** The search suggestions list; a row tap goes to itemActionCallback (ItemClickListener code 2). */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    public interface ItemActionCallback {
        void onItemAction(int position, int action);
    }

    public static ItemActionCallback itemActionCallback;

    public final ArrayList<String> items;

    public ItemListAdapter(ArrayList<String> items, ItemActionCallback callback) {
        this.items = items;
        // Assigns the shared static field, not a per-instance one, so the most recently built
        // adapter's callback wins.
        itemActionCallback = callback;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public static int selectFlag;
        public final TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.search_url);
            itemView.setOnClickListener(new ItemClickListener(this, 2));
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Reads the list at bind time, so in-place refills show up after notifyDataSetChanged.
        holder.textView.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
