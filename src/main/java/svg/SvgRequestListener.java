/*
 * Bridges Glide's RequestListener to a small LoadListener, calling onLoadFailed or onResourceReady
 * as the load ends, always without consuming the event.
 */
package svg;

import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Glide listener of an SVG load that tells the given LoadListener how the load ended. */
public final class SvgRequestListener implements RequestListener<PictureDrawable> {

    /** What a caller hears of an SVG load. */
    public interface LoadListener {
        /**
         * Both methods default to no-ops, so a caller overrides only the outcome it cares about.
         */
        default void onLoadFailed() {
        }

        default void onResourceReady() {
        }
    }

    private final LoadListener listener;

    public SvgRequestListener(LoadListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        listener.onLoadFailed();
        // false: Glide still shows the error placeholder
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        listener.onResourceReady();
        // Returning false lets Glide set the drawable on the target as usual.
        return false;
    }
}
