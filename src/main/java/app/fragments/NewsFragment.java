/*
 * Shows one news category as a page. The category index is kept in the fragment's arguments and
 * read back in onCreateView, so an instance re-created through the no-argument constructor gets
 * the same category. onCreateView shows the progress bar and enqueues the category's request with
 * a NewsResponseCallback that is handed this fragment; the fields are public for that callback's
 * use.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.NewsClient;
import app.api.NewsService;
import app.dns.NewsAdapter;
import app.listeners.NewsResponseCallback;

import com.valvatec.browser.Models.HomeNewsData;
import com.purple.privacy.browser.R;

import java.util.ArrayList;

public final class NewsFragment extends Fragment {

    public int category;
    public NewsService newsService;
    public RecyclerView newsRecycler;
    public ProgressBar progressBar;
    public ArrayList<HomeNewsData> newsItems = new ArrayList<>();
    public View rootView;

    /**
     * Storing the index in a Bundle as well as the field is what lets it survive re-creation,
     * since only the arguments are handed back.
     */
    public NewsFragment(int category) {
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putInt("category", category);
        setArguments(arguments);
    }

    /** The system re-creates a page with this (after a rotation or a restore) and hands back its arguments. */
    public NewsFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // requireArguments throws if no arguments were set, so an instance built with the
        // no-argument constructor needs arguments before its view is created.
        category = requireArguments().getInt("category");
        rootView = inflater.inflate(R.layout.fragment_movies, container, false);

        newsService = (NewsService) NewsClient.getInstance().getService();

        newsRecycler = rootView.findViewById(R.id.rv_news_items);
        progressBar = rootView.findViewById(R.id.progress);

        // The progress bar is shown before the request goes out. Indexes 0 to 3 choose the first
        // to fourth category calls, and any other value, for example 4 or -1, uses
        // getOtherCategoryNews.
        progressBar.setVisibility(View.VISIBLE);

        // request the news list of this fragment's category
        (category == 0 ? newsService.getFirstCategoryNews()
                : category == 1 ? newsService.getSecondCategoryNews()
                : category == 2 ? newsService.getThirdCategoryNews()
                : category == 3 ? newsService.getFourthCategoryNews()
                : newsService.getOtherCategoryNews()).enqueue(new NewsResponseCallback(NewsFragment.this));

        return rootView;
    }

    /** The item listener of this page's NewsAdapter (a tapped item opens through HolderClickListener). */
    public static final class NewsItemListener implements NewsAdapter.NewsClickListener {
    }
}
