/*
 * Runs on every text change. Blank text clears the suggestions at once. Other text starts a
 * request through fragment.newsService, and the answer is applied on the main looper only if the
 * field still holds the same trimmed text. showSuggestions refills fragment.googleSuggestions in
 * place, creates the adapter and layout manager on first use and afterwards only notifies, and
 * toggles the list and its heading together. Failed requests are ignored, so the last suggestions
 * shown stay.
 */
package app.fragments;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import app.dns.ItemListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for suggestions of the typed text and shows them under the search field; an empty field
 * hides them. An answer that comes back after the text changed again is dropped.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;

    /** The keyboard is the editor action's business; the watcher leaves it alone. */
    public SearchTextWatcher(SearchFragment fragment, InputMethodManager imm) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed, so adding a trailing space sends the same query and still passes the comparison
        // when the answer arrives.
        final String text = s.toString().trim();
        if (text.isEmpty()) {
            showSuggestions(null);
            return;
        }
        // Every change starts its own request and none is cancelled, so answers can arrive in any
        // order; the text check below discards the stale ones.
        fragment.newsService.getSuggestions(text).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Retrofit's body() is null for an error status, and showSuggestions then clears
                // the list.
                final JsonElement body = response.body();
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Typing "ca" and then "cat" drops the "ca" answer if it arrives after "cat"
                    // was typed, because the field no longer matches.
                    if (fragment.searchEditText != null
                            && text.equals(fragment.searchEditText.getText().toString().trim())) {
                        showSuggestions(body);
                    }
                });
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /** Shows the suggestions of an answer ["query", ["suggestion", ...]], or none. */
    private void showSuggestions(JsonElement body) {
        // Cleared in place, not replaced, because the adapter and ItemActionCallbackImpl hold this
        // same list object.
        fragment.googleSuggestions.clear();
        // Only the second element is read: a JSON object, a one-element array or a non-array
        // second entry leaves the list empty.
        if (body != null && body.isJsonArray() && body.getAsJsonArray().size() > 1
                && body.getAsJsonArray().get(1).isJsonArray()) {
            JsonArray suggestions = body.getAsJsonArray().get(1).getAsJsonArray();
            for (JsonElement suggestion : suggestions) {
                fragment.googleSuggestions.add(suggestion.getAsString());
            }
        }
        // The first answer creates the adapter and layout manager once; later answers only notify,
        // so the same adapter and callback stay attached.
        if (fragment.itemListAdapter == null) {
            fragment.itemListAdapter = new ItemListAdapter(fragment.googleSuggestions,
                    new ItemActionCallbackImpl(fragment.getActivity(), fragment.googleSuggestions, fragment.mode));
            fragment.googleSearchList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            fragment.googleSearchList.setAdapter(fragment.itemListAdapter);
        } else {
            fragment.itemListAdapter.notifyDataSetChanged();
        }
        // An empty list hides both the list and its heading, for example after the field is
        // cleared.
        int visibility = fragment.googleSuggestions.isEmpty() ? View.GONE : View.VISIBLE;
        fragment.googleSearchList.setVisibility(visibility);
        fragment.googleSearchText.setVisibility(visibility);
    }
}
