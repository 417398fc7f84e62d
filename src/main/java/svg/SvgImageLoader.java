/*
 * Adds SVG support to Glide and loads SVG URLs into image views. with() registers the decoder and
 * transcoder on Glide's registry, once per registry instance, and creates requestBuilder. Callers
 * then attach a listener and set the two placeholder fields before calling load. load rewrites
 * http(s) URLs through ConfigFetchTask.resolve, switches the view to software drawing, and starts
 * the request. The components are appended, so other decoders registered for InputStream keep
 * precedence.
 */
package svg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

import helpers.ConfigFetchTask;

/**
 * Loads .svg images into ImageViews through Glide: the SVG is parsed with AndroidSVG and drawn as a
 * PictureDrawable. with(context) prepares requestBuilder; set its listener and the placeholders, then load.
 */
public final class SvgImageLoader {
    public static SvgImageLoader instance;
    /**
     * Remembers which registry already has the SVG components, so repeated with() calls don't
     * append them again; a new Glide instance gets them afresh.
     */
    private static Registry registered;

    public RequestBuilder<PictureDrawable> requestBuilder;
    public int loadingPlaceholder;
    public int errorPlaceholder;

    public SvgImageLoader with(Context context) {
        Registry registry = Glide.get(context).getRegistry();
        if (registry != registered) {
            registry.append(InputStream.class, SVG.class, new SvgDecoder())
                    .register(SVG.class, PictureDrawable.class, new SvgTranscoder());
            registered = registry;
        }
        // Each call replaces requestBuilder, dropping any listener set on the previous one, so set
        // the listener after with().
        requestBuilder = Glide.with(context).as(PictureDrawable.class);
        return this;
    }

    public void load(Uri uri, ImageView imageView) {
        String url = uri.toString();
        // Only URLs starting with "http" go through resolve; content, file and resource URIs load
        // as given.
        if (url.startsWith("http")) {
            try {
                url = ConfigFetchTask.resolve(url);
            } catch (Exception ignored) {
                // not a URL the stand-in server replaces: load it as it is
            }
        }
        // a PictureDrawable is drawn in software only
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The placeholders are read at load time, so they must be set before this call.
        requestBuilder.placeholder(loadingPlaceholder).error(errorPlaceholder).load(url).into(imageView);
    }

    private static final class SvgDecoder implements ResourceDecoder<InputStream, SVG> {
        @Override
        public boolean handles(InputStream source, Options options) {
            // Claims every stream, which only matters for requests that ask for SVG, such as the
            // PictureDrawable builder from with().
            return true;
        }

        @Override
        public Resource<SVG> decode(InputStream source, int width, int height, Options options) throws IOException {
            try {
                // Parse errors become IOException, which Glide treats as a failed load: the error
                // placeholder shows and the request listener's onLoadFailed runs.
                return new SimpleResource<>(SVG.getFromInputStream(source));
            } catch (SVGParseException e) {
                throw new IOException("Cannot load SVG from stream", e);
            }
        }
    }

    private static final class SvgTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
        @Override
        public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
            // renderToPicture draws at the document's own size; the width and height passed to
            // decode are not used.
            return new SimpleResource<>(new PictureDrawable(toTranscode.get().renderToPicture()));
        }
    }
}
