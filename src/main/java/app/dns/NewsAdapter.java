/*
 * Feeds a RecyclerView with news rows built from a list of HomeNewsData. onCreateViewHolder
 * inflates the row layout, and the holder looks up its six views once and attaches the click
 * handler. onBindViewHolder then fills those views for one item: for each image URL it picks Glide
 * or the shared SVG loader, and it formats the update time relative to the current clock. The list
 * is kept by reference, so the adapter shows whatever the caller's list holds at bind time, and
 * getItemCount follows its size.
 */
package app.dns;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valvatec.browser.Models.HomeNewsData;
import com.purple.privacy.browser.R;

import app.fragments.NewsFragment;
import app.database.BookmarkDatabase;
import handlers.HolderClickListener;
import svg.SvgImageLoader;
import svg.SvgRequestListener;

import java.util.ArrayList;
import java.util.Calendar;

public final class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    /**
     * Declared as NewsClickListener while the constructor takes a NewsFragment.NewsItemListener,
     * so that type must be a NewsClickListener for the assignment to compile.
     */
    public NewsClickListener listener;
    public ArrayList<HomeNewsData> newsList;
    public Context context;
    public LayoutInflater inflater;

    public interface NewsClickListener {
    }

    /** SVG load callbacks of the cover, visual and icon images: Glide's placeholders show both outcomes. */
    public static final class CoverImageLoadListener implements SvgRequestListener.LoadListener {
    }

    public static final class VisualImageLoadListener implements SvgRequestListener.LoadListener {
    }

    public static final class IconImageLoadListener implements SvgRequestListener.LoadListener {
    }

    public NewsAdapter(Context context,ArrayList<HomeNewsData> newsList, NewsFragment.NewsItemListener listener) {
        this.newsList = newsList;
        this.context = context;
        new BookmarkDatabase(context);
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false attaches nothing yet: RecyclerView adds the row to parent itself, while
        // parent still supplies the layout params.
        View itemView = inflater.inflate(R.layout.toplist_items, parent, false);
        return new NewsViewHolder(itemView);
    }

    @Override public void onBindViewHolder(NewsViewHolder holder, int position) {

        // SVG images go through the vector loader, other formats through Glide
        if (!newsList.get(holder.getBindingAdapterPosition()).getCoverUrl().equalsIgnoreCase("")) {
            // The suffix test is case-sensitive: "a.svg" takes the SVG branch, while "a.SVG" or
            // "a.svg?x=1" goes to Glide.
            if(!newsList.get(holder.getBindingAdapterPosition()).getCoverUrl().endsWith(".svg")) {
                Glide.with(context).load(newsList.get(position).getCoverUrl()).into(holder.coverView);
            } else {
                // The static loader is created on first need and then shared by every row and
                // every image slot.
                if (SvgImageLoader.instance == null) SvgImageLoader.instance = new SvgImageLoader();
                SvgImageLoader loader = SvgImageLoader.instance.with(context);
                // Only this cover branch sets the loading and error placeholders, both to the
                // blank image.
                loader.loadingPlaceholder = R.drawable.blank_image;
                loader.errorPlaceholder = R.drawable.blank_image;
                ((RequestBuilder) SvgImageLoader.instance.requestBuilder).listener(new SvgRequestListener(new CoverImageLoadListener()));
                SvgImageLoader.instance.load(Uri.parse(newsList.get(position).getCoverUrl()), holder.coverView);
            }
        } else {
            // The visual URL is not checked for "" here; an empty one goes to Glide like any other
            // non-SVG string.
            if(!newsList.get(holder.getBindingAdapterPosition()).getVisualUrl().endsWith(".svg")) {
                Glide.with(context).load(newsList.get(position).getVisualUrl()).into(holder.coverView);
            } else {
                if (SvgImageLoader.instance == null) SvgImageLoader.instance = new SvgImageLoader();
                SvgImageLoader loader = SvgImageLoader.instance.with(context);
                ((RequestBuilder) loader.requestBuilder).listener(new SvgRequestListener(new VisualImageLoadListener()));
                SvgImageLoader.instance.load(Uri.parse(newsList.get(position).getVisualUrl()), holder.coverView);
            }
        }

        // With an empty icon URL the row shows no icon: what a recycled holder showed is cleared.
        if (!newsList.get(holder.getBindingAdapterPosition()).getIconUrl().equalsIgnoreCase("")) {
            if(!newsList.get(holder.getBindingAdapterPosition()).getIconUrl().endsWith(".svg")) {
                Glide.with(context).load(newsList.get(position).getIconUrl()).into(holder.iconView);
            } else {
                if (SvgImageLoader.instance == null) SvgImageLoader.instance = new SvgImageLoader();
                SvgImageLoader loader = SvgImageLoader.instance.with(context);
                ((RequestBuilder) loader.requestBuilder).listener(new SvgRequestListener(new IconImageLoadListener()));
                SvgImageLoader.instance.load(Uri.parse(newsList.get(position).getIconUrl()), holder.iconView);
            }
        } else {
            Glide.with(context).clear(holder.iconView);
        }
        // The three text views are set on every bind, so a recycled holder never keeps another
        // item's text.
        holder.websiteTitleView.setText(newsList.get(position).getWebsiteTitle());
        holder.descriptionView.setText(newsList.get(position).getDescription());
        holder.titleView.setText(newsList.get(position).getTitle());
        // The time is relative to now, so 5 minutes before now shows as "5 minutes ago". With
        // minute resolution, spans under a minute are never shown in seconds. An item with no time
        // (-1) shows none.
        String timeAgoString= DateUtils.getRelativeTimeSpanString(newsList.get(position).getLastUpdated(), Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS ).toString();
        // A negative time gives an empty string; the span string is computed before the check
        // either way.
        holder.lastUpdatedView.setText(newsList.get(position).getLastUpdated() < 0 ? "" : ""+timeAgoString);
    }

    @Override public int getItemCount() {
        // Counts the shared list as it stands now; items added to it show only after the caller
        // notifies the adapter.
        return newsList.size();
    }

    public final class NewsViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public ImageView iconView;
        public TextView websiteTitleView;
        public TextView titleView;
        public TextView descriptionView;
        public TextView lastUpdatedView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.img_icon);
            iconView = (ImageView) itemView.findViewById(R.id.item_icon);
            websiteTitleView = (TextView) itemView.findViewById(R.id.txt_title);
            titleView = (TextView) itemView.findViewById(R.id.txt_title_web);
            descriptionView = (TextView) itemView.findViewById(R.id.txt_description);
            lastUpdatedView = (TextView) itemView.findViewById(R.id.txt_lastUpdate);
            // Every created row forwards clicks to HolderClickListener with this holder and the
            // code 3.
            itemView.setOnClickListener(new HolderClickListener(this,3));
        }
    }
}
