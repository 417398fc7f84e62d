/*
 * Binds a list of BookmarkData into rows that show a title, a URL and a decoded icon. The adapter
 * reads the caller's list directly, so changes to that list appear after a notify call. Holders
 * are created once and then rebound by position. Each holder attaches an ActionClickListener with
 * code 2 and exposes the outer adapter, which gives that listener the list, mode, activity and
 * closeOnSelect. showIcon is static and is reused by the history list for its visit rows.
 */
package app.dns;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.purple.privacy.browser.R;
import com.valvatec.browser.Models.BookmarkData;

import java.util.ArrayList;

import app.listeners.ActionClickListener;

/**
 * The bookmarks list. A row tap opens the bookmark in the browser (mode 0) or the private browser
 * (any other mode) through ActionClickListener, then leaves the page when closeOnSelect is set.
 */
public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.UrlViewHolder> {

    /** Told when the list starts and ends reloading. */
    public interface BookmarkActionListener {
        void onRefreshStarted();

        void onRefreshFinished();
    }

    public final FragmentActivity activity;
    public final ArrayList<BookmarkData> bookmarks;
    public final int mode;
    public final boolean closeOnSelect;
    public final BookmarkActionListener listener;

    public BookmarkAdapter(FragmentActivity activity, ArrayList<BookmarkData> bookmarks, int mode, boolean closeOnSelect, BookmarkActionListener listener) {
        this.activity = activity;
        // The list is kept, not copied: binding and getItemCount always read the caller's current
        // list.
        this.bookmarks = bookmarks;
        this.mode = mode;
        this.closeOnSelect = closeOnSelect;
        this.listener = listener;
    }

    public class UrlViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that is given only the holder reach the adapter's list, mode, activity and
         * closeOnSelect.
         */
        public final BookmarkAdapter adapter = BookmarkAdapter.this;
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView urlView;

        public UrlViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.bookmark_icon);
            titleView = itemView.findViewById(R.id.bookmark_title);
            urlView = itemView.findViewById(R.id.bookmark_url);
            // The listener is attached once when the holder is created, not on each bind, because
            // holders are reused for other positions.
            itemView.setOnClickListener(new ActionClickListener(this, 2));
        }
    }

    @Override
    public UrlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // item_bookmark's layout params apply.
        return new UrlViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark, parent, false));
    }

    @Override
    public void onBindViewHolder(UrlViewHolder holder, int position) {
        BookmarkData bookmark = bookmarks.get(position);
        holder.titleView.setText(bookmark.getName());
        holder.urlView.setText(bookmark.getUrl());
        showIcon(holder.iconView, bookmark.getImage());
    }

    /** Shows a stored page icon (Base64 PNG, or "null" for none). */
    public static void showIcon(ImageView view, String image) {
        if (image == null || image.equals("null")) {
            view.setImageResource(R.drawable.iv_bookmark);
        } else {
            // Base64.decode throws IllegalArgumentException on malformed text, so a corrupt stored
            // icon fails here rather than showing the default.
            byte[] bytes = Base64.decode(image, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, and
            // setImageBitmap(null) leaves the view blank.
            view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }
}
