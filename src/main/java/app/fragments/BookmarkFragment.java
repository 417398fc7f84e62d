/*
 * Shows the bookmarks stored in BookmarkDatabase as a vertical list, or an empty-state layout when
 * there are none, under a toolbar whose back icon pops the parent fragment manager's back stack.
 * onAttach keeps the host as listener only when it implements BookmarkActionListener, and onDetach
 * clears it. onCreateView reloads the bookmarks and builds a BookmarkAdapter whose callbacks go
 * through FragmentListenerForwarder. The forwarder reads listener at each callback, so callbacks
 * that arrive after detach are dropped.
 */
package app.fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.BookmarkDatabase;
import app.dns.BookmarkAdapter;

import com.valvatec.browser.Models.BookmarkData;
import com.valvatec.browser.Utils.MyApplication;
import com.purple.privacy.browser.R;

import java.util.ArrayList;

public class BookmarkFragment extends Fragment {
    /**
     * Created once per instance and refilled in place by each onCreateView, so the adapter built
     * there holds this same list object.
     */
    public final ArrayList<BookmarkData> bookmarks;
    public View rootView;
    public BookmarkAdapter.BookmarkActionListener listener;
    public BookmarkDatabase bookmarkStore;
    public Toolbar toolbar;
    /**
     * Static, so every instance shares this field and the instance whose onCreateView ran last
     * overwrites it; emptyBookmarkView below behaves the same way.
     */
    public static RecyclerView bookmarkRecycler;
    public int mode;
    public static LinearLayout emptyBookmarkView;

    /**
     * The system uses this constructor when it re-creates the fragment, and mode is never written
     * to the fragment's arguments, so a re-created instance does not get back the value given to
     * the other constructor.
     */
    public BookmarkFragment() {
        bookmarks = new ArrayList<>();
    }

    /**
     * The no-argument constructor leaves mode at 0. The value goes unchanged to
     * BookmarkAdapter.
     */
    public BookmarkFragment(final int mode) {
        bookmarks = new ArrayList<>();
        this.mode = mode;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the adapter's listener interface leaves listener null,
        // and forwarded callbacks then go nowhere.
        if (context instanceof BookmarkAdapter.BookmarkActionListener) {
            listener = (BookmarkAdapter.BookmarkActionListener) context;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_bookmark, container, false);

        bookmarkStore = new BookmarkDatabase(getActivity());

        MyApplication.setupActivity(getActivity());

        toolbar = rootView.findViewById(R.id.toolbar_bookmark);
        emptyBookmarkView = rootView.findViewById(R.id.no_bookmark);
        toolbar.setTitle("Bookmark");
        toolbar.setNavigationIcon(requireActivity().getResources().getDrawable(R.drawable.iv_back));
        toolbar.setNavigationOnClickListener(new BookmarkBackClickListener(this));

        bookmarkRecycler = rootView.findViewById(R.id.recycle_bookmark);
        // fetching bookmark list
        bookmarks.clear();
        // The list outlives the view, so clearing it first matters: when the view is re-created,
        // for example on return from the back stack, adding without clearing would show each
        // bookmark twice.
        bookmarks.addAll(bookmarkStore.getAllBookmarks());

        if (bookmarks.size() > 0) {
            if (bookmarks.size() >= 12) {
                final ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    activeNetworkInfo.isConnected();
                }
            }
        } else {
            bookmarkRecycler.setVisibility(View.GONE);
            emptyBookmarkView.setVisibility(View.VISIBLE);
        }
        // This size check decides the visible layout. With 0 bookmarks the recycler is hidden and
        // no_bookmark is shown; with 1 or more the list is shown with a freshly built adapter.
        if (bookmarks.size() > 0) {
            bookmarkRecycler.setVisibility(View.VISIBLE);
            emptyBookmarkView.setVisibility(View.GONE);
            // The forwarder is passed instead of listener itself because listener can be null at
            // this point or change later, and the forwarder looks it up only when a callback
            // fires.
            final BookmarkAdapter bookmarkAdapter = new BookmarkAdapter(getActivity(), bookmarks, mode, true, new FragmentListenerForwarder(this));

            bookmarkRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            bookmarkRecycler.setAdapter(bookmarkAdapter);

        } else {
            bookmarkRecycler.setVisibility(View.GONE);
            emptyBookmarkView.setVisibility(View.VISIBLE);
        }

        return rootView;
    }


    // Drops the host listener when the fragment is torn down.
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

}
