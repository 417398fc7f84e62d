/*
 * A search screen that shows the user's saved search history and a separate suggestion list around
 * an editable query box. onCreateView makes sure a shared Retrofit instance exists on NewsClient
 * and builds the service from it. It reloads history from preferences as a JSON string list and
 * shows either the history list or an empty-state layout. It then pre-fills the box, forces the
 * soft keyboard open and hands this fragment and the keyboard manager to an editor-action listener
 * and a text watcher. onClick handles cancel, clear-text and clear-history taps.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Activity.IncognitoActivity;
import com.valvatec.browser.Utils.MyApplication;
import com.purple.privacy.browser.R;

import app.api.NewsClient;
import app.api.NewsService;
import app.dns.ItemListAdapter;
import app.dns.SearchSuggestionAdapter;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SearchFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public NewsService newsService;
    public EditText searchEditText;
    public RecyclerView searchHistoryList;
    public RecyclerView googleSearchList;
    public SearchSuggestionAdapter historyAdapter;
    public ImageView clearSearchView;
    public TextView cancelSearchView;
    public TextView clearHistoryView;
    public LinearLayout noSearchLayout;
    public TextView googleSearchText;
    public String query;
    public String title;
    public String searchUrl;

    /**
     * No-argument constructor: query stays null, mode stays 0 and both activity references stay
     * null.
     */
    public SearchFragment() {}

    public SearchFragment(String url, BrowserActivity activity) {
        query = url;
        // Mode 0 marks the regular browser; it is passed to the history adapter.
        this.mode = 0;
        this.browserActivity = activity;
    }

    public SearchFragment(String url, IncognitoActivity activity) {
        query = url;
        // Mode 1 marks the incognito host, again forwarded to the history adapter.
        this.mode = 1;
        this.incognitoActivity = activity;
    }

    public BrowserActivity browserActivity;
    public IncognitoActivity incognitoActivity;
    public ItemListAdapter itemListAdapter;
    /**
     * Starts empty, so on first creation the visibility check in onCreateView hides the suggestion
     * list and its heading.
     */
    public ArrayList<String> googleSuggestions = new ArrayList<String>();
    public ArrayList<String> searchHistory = new ArrayList<String>();
    public int mode = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search, container, false);

        // The suggestion client is built once and shared
        if (NewsClient.retrofit == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl("https://google.com/complete/");
            retrofitBuilder.client(NewsClient.getHttpClient());
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient parsing lets Gson accept JSON that strict mode would reject.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            retrofitBuilder.addConverterFactory(converterFactory);
            NewsClient.retrofit = retrofitBuilder.build();
        }
        // A new service proxy is created on every view creation, but all of them share the single
        // Retrofit instance.
        newsService = NewsClient.retrofit.create(NewsService.class);
        // Clearing first keeps entries from doubling when the view is rebuilt, for example after
        // returning from the back stack, because this list is a field that outlives the view.
        searchHistory.clear();
        List<String> list = new Gson().fromJson(
                MyApplication.preferences.getString("history", ""),
                new StringListTypeToken().getType());
        // Parsing can yield null, for instance when no history has been saved; in that case the
        // list stays empty.
        if (list != null) {
            searchHistory.addAll(list);
        }
        searchEditText = rootView.findViewById(R.id.search);
        clearSearchView = rootView.findViewById(R.id.clear_search);
        cancelSearchView = rootView.findViewById(R.id.cancel_search);
        clearHistoryView = rootView.findViewById(R.id.clear_search_history);
        searchHistoryList = rootView.findViewById(R.id.search_history);
        googleSearchList = rootView.findViewById(R.id.google_search);
        googleSearchText = rootView.findViewById(R.id.txt_google_search);
        noSearchLayout = rootView.findViewById(R.id.no_search);

        // The adapter is only built when there is history. historyAdapter therefore remains null
        // otherwise, which is why onClick checks it before notifying.
        if (searchHistory.size() > 0) {
            searchHistoryList.setVisibility(View.VISIBLE);
            noSearchLayout.setVisibility(View.GONE);
            FragmentActivity activity = getActivity();
            historyAdapter = new SearchSuggestionAdapter(activity, searchHistory, mode);
            searchHistoryList.setLayoutManager(new LinearLayoutManager(activity));
            searchHistoryList.setAdapter(historyAdapter);
        } else {
            searchHistoryList.setVisibility(View.GONE);
            noSearchLayout.setVisibility(View.VISIBLE);
        }

        searchEditText.setText(query);
        // Moves the caret to the end of the pre-filled text, e.g. after the last character of a
        // URL of length 20 the selection index is 20.
        searchEditText.setSelection(searchEditText.getText().length());
        searchEditText.requestFocus();

        // Only the suggestion list's current contents decide visibility here; the history section
        // was handled separately above.
        if (googleSuggestions == null || googleSuggestions.size() == 0) {
            googleSearchList.setVisibility(View.GONE);
            googleSearchText.setVisibility(View.GONE);
        } else {
            googleSearchList.setVisibility(View.VISIBLE);
            googleSearchText.setVisibility(View.VISIBLE);
        }

        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard right away alongside requestFocus, rather than waiting
        // for a tap.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this, imm));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this, imm));
        clearSearchView.setOnClickListener(this);
        cancelSearchView.setOnClickListener(this);
        clearHistoryView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_search:
                // Popping the back stack closes this screen and returns to whatever fragment was
                // shown before.
                getParentFragmentManager().popBackStack();
                break;
            case R.id.clear_search:
                searchEditText.setText("");
                break;
            // Empties the in-memory list and persists the empty list as JSON "[]". The next
            // onCreateView then parses an empty list and shows the empty-state layout.
            case R.id.clear_search_history:
                searchHistory.clear();
                String historyList = new Gson().toJson(searchHistory);
                MyApplication.saveHistory(historyList);
                // The adapter is null when history was empty at creation time, so there is nothing
                // to refresh.
                if (historyAdapter != null)
                    historyAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
