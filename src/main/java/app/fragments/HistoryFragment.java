/*
 * Lists stored browsing history grouped under date headings. onCreateView wires the toolbar back
 * icon and a clear icon, then calls showHistory. ClearHistoryClickListener deletes every row and
 * calls showHistory again. showHistory reloads the rows from BookmarkDatabase, toggles the clear
 * icon, recycler and empty view, and builds a mixed list of date strings and HistoryData entries
 * for HistoryAdapter. Both the adapter callback and the clear action read listener at call time,
 * so after onDetach nulls it, notifications stop.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.BookmarkDatabase;
import app.dns.HistoryAdapter;

import com.valvatec.browser.Models.HistoryData;
import com.valvatec.browser.Utils.MyApplication;
import com.purple.privacy.browser.R;

import java.util.ArrayList;
import java.util.Collections;

public class HistoryFragment extends Fragment {
    /**
     * Holds the rows as loaded. showHistory reverses this list in place, so after a call it runs
     * opposite to the order getAllHistory returned.
     */
    public final ArrayList<HistoryData> histories;
    public View rootView;
    public RecyclerView historyRecycler;
    public LinearLayout emptyView;
    public BookmarkDatabase historyStore;
    public int mode;
    public ImageView clearButton;
    public HistoryAdapter.HistoryActionListener listener;
    public Toolbar toolbar;

    public HistoryFragment() {
        histories = new ArrayList<>();
    }

    /**
     * The no-argument constructor leaves mode at 0. The value goes unchanged to
     * HistoryAdapter.
     */
    public HistoryFragment(final int mode) {
        histories = new ArrayList<>();
        this.mode = mode;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_history, container, false);

        historyStore = new BookmarkDatabase(getActivity());

        MyApplication.setupActivity(getActivity());

        toolbar = rootView.findViewById(R.id.toolbar_history);
        toolbar.setTitle("History");
        toolbar.setNavigationIcon(requireActivity().getResources().getDrawable(R.drawable.iv_back));
        toolbar.setNavigationOnClickListener(new HistoryBackClickListener(this));

        historyRecycler = rootView.findViewById(R.id.recycler_history);
        emptyView = rootView.findViewById(R.id.no_history);
        // The clear icon is looked up inside the toolbar, not the root view, and must exist before
        // showHistory runs, since showHistory sets its visibility.
        clearButton = toolbar.findViewById(R.id.clear_history);
        clearButton.setOnClickListener(new ClearHistoryClickListener(this));

        showHistory();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HistoryAdapter.HistoryActionListener) {
            listener = (HistoryAdapter.HistoryActionListener) context;
        }
    }

    // Drops the host listener when the fragment is torn down.
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @SuppressLint("NewApi")
    public final void showHistory() {

        // Clearing before reloading lets repeated calls, such as the two made by the clear action,
        // rebuild the list without duplicates.
        histories.clear();
        histories.addAll(historyStore.getAllHistory());

        if (histories.size() > 0) {
            if (histories.size() >= 12) {
                final ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    activeNetworkInfo.isConnected();
                }
            }
        }

        // With no rows the clear icon is hidden as well, so it cannot be tapped on an empty
        // history.
        if (histories.size() > 0) {
            clearButton.setVisibility(View.VISIBLE);
            historyRecycler.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.GONE);
            historyRecycler.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        if (histories.size() > 0) {

            // reverse the history order
            Collections.reverse(histories);

            // Collects each distinct date once, in first-seen order of the reversed list.
            final ArrayList<String> items = new ArrayList<>();

            items.clear();
            for (int index = 0; index < histories.size(); index++) {
                if (!items.contains(histories.get(index).getDate())) {
                    items.add(histories.get(index).getDate());
                }
            }

            // each date is followed by the entries of that date
            final ArrayList<Object> finalList = new ArrayList<>();
            finalList.clear();
            // Worked example: reversed rows dated B, B, A give items B, A and finalList B, row0,
            // row1, A, row2. Each date string is followed by its rows, which keep their reversed
            // order.
            for (int i = 0; i < items.size(); i++) {
                finalList.add(items.get(i));
                for (int j = 0; j < histories.size(); j++) {
                    if (items.get(i).equals((histories.get(j).getDate()))) {
                        finalList.add(histories.get(j));
                    }
                }
            }
            // The anonymous listener reads the field at each call instead of capturing its current
            // value, so a host attached later is still reached.
            final HistoryAdapter historyAdapter = new HistoryAdapter(getActivity(), finalList, true, this, mode, new HistoryAdapter.HistoryActionListener() {
                @Override
                public void onHistoryChanged() {
                    if (listener != null) {
                        listener.onHistoryChanged();
                    }
                }
            });
            historyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            historyRecycler.setAdapter(historyAdapter);

        } else {
            historyRecycler.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);

        }
    }

}
