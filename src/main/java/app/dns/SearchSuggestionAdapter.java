/*
 * Shows a list of suggestion strings, one text row per string. Each row's holder finds its text
 * view when created and sends clicks to ItemClickListener. Binding only copies the string at the
 * given position into that view, and the count is the list's size.
 */
package app.dns;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.purple.privacy.browser.R;

import app.listeners.ItemClickListener;

import java.util.ArrayList;

public final class SearchSuggestionAdapter extends RecyclerView.Adapter<SearchSuggestionAdapter.SearchViewHolder> {
    public FragmentActivity activity;
    public ArrayList<String> suggestions;
    public LayoutInflater inflater;
    public int mode;

    public final class SearchViewHolder extends RecyclerView.ViewHolder {
        public TextView urlView;
        /**
         * Refers to the enclosing adapter, so code that holds only the holder, such as its click
         * listener, can reach the adapter.
         */
        public final SearchSuggestionAdapter adapter = SearchSuggestionAdapter.this;

        public SearchViewHolder(View itemView) {
            super(itemView);
            urlView = (TextView) itemView.findViewById(R.id.search_url);
            itemView.setOnClickListener(new ItemClickListener(this,3));
        }
    }

    /**
     * Keeps the activity and the list as given; the inflater comes from the activity.
     */
    public SearchSuggestionAdapter(FragmentActivity activity, ArrayList<String> suggestions, int mode) {
        this.activity = activity;
        this.suggestions = suggestions;
        this.mode = mode;
        inflater =  LayoutInflater.from(activity);
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_search, parent, false);
        return new SearchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        holder.urlView.setText(suggestions.get(position));
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }
}
