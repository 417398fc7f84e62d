/*
 * Retrofit callback that parses a JSON response into HomeNewsData items inside a list the caller
 * owns. The activity constructor leaves adapter null. The fragment constructor binds a NewsAdapter
 * over the fragment's newsItems to its recycler, so refilling that same list is what the recycler
 * shows. Both callbacks first hide the progress view.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvatec.browser.Activity.IncognitoActivity;
import com.valvatec.browser.Models.HomeNewsData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.dns.NewsAdapter;
import app.fragments.NewsFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Fills the news list from the "results" array of the response
public final class NewsResponseCallback implements Callback<JsonElement> {
    public final IncognitoActivity activity;
    /**
     * Cleared and refilled in place on each response, so any holder of this same list object sees
     * the new items.
     */
    public final ArrayList results;
    /** Hidden when the answer or the failure comes. */
    public final View progressView;
    /** When set, told that results changed. */
    public RecyclerView.Adapter<?> adapter;

    public NewsResponseCallback(IncognitoActivity activity, ArrayList results) {
        this.activity = activity;
        this.results = results;
        this.progressView = activity.progressView;
    }

    /** A news page: fills its newsItems and shows them in its recycler through a NewsAdapter. */
    public NewsResponseCallback(NewsFragment fragment) {
        // No activity in this mode; the adapter is created and bound here before any response, so
        // the later notifyDataSetChanged redraws the recycler.
        this.activity = null;
        this.results = fragment.newsItems;
        this.progressView = fragment.progressBar;
        this.adapter = new NewsAdapter(fragment.getContext(), fragment.newsItems, new NewsFragment.NewsItemListener());
        fragment.newsRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.newsRecycler.setAdapter(adapter);
    }

    @Override
    public final void onFailure(Call<JsonElement> call, Throwable throwable) {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        progressView.setVisibility(View.GONE);
        try {
            // Cleared before parsing, so a null body or missing "results" throws inside the try
            // and leaves the list empty.
            results.clear();
            JsonElement body = response.body();
            String empty = "";
            JsonObject root = body.getAsJsonObject();
            // A missing key gives null and a non-array value fails the cast; either way the catch
            // below ends parsing.
            JsonArray items = (JsonArray) root.get("results");
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                // Absent string fields default to the empty string: an item with only "title": "A"
                // yields title "A", six empty strings and lastUpdated -1.
                String title = item.has("title") ? item.get("title").getAsString() : empty;
                String websiteTitle = item.has("websiteTitle") ? item.get("websiteTitle").getAsString() : empty;
                String website = item.has("website") ? item.get("website").getAsString() : empty;
                String iconUrl = item.has("iconUrl") ? item.get("iconUrl").getAsString() : empty;
                String coverUrl = item.has("coverUrl") ? item.get("coverUrl").getAsString() : empty;
                String description = item.has("description") ? item.get("description").getAsString() : empty;
                String visualUrl = item.has("visualUrl") ? item.get("visualUrl").getAsString() : empty;
                long lastUpdated = -1;
                if (item.has("lastUpdated")) {
                    lastUpdated = item.get("lastUpdated").getAsLong();
                }
                results.add(new HomeNewsData(title, websiteTitle, website, iconUrl, coverUrl, description, visualUrl, lastUpdated));
            }
        } catch (Exception e) {
            progressView.setVisibility(View.GONE);
            e.printStackTrace();
        }
        // Runs after success or a caught failure, so partial or cleared lists are redrawn too.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
