/*
 * Works out an image's orientation or type by offering the data to a list of header parsers in
 * order. The stream variants make sure the stream supports mark, mark it once, and rewind it after
 * each parser, so every parser reads from the same start. IOExceptions from the stream variants
 * leave unchecked through sneakyThrow, while the ByteBuffer variant declares them.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * A copy of Glide's ImageHeaderParserUtils (the build's Glide has that class under its own name):
 * asks the parsers in turn for an image's orientation or type.
 */
public final class ImageHeaderParsers {
    /**
     * Parsers are tried in list order and the first answer other than UNKNOWN_ORIENTATION wins.
     * Returns UNKNOWN_ORIENTATION for a null stream or when no parser can tell.
     */
    public static int getOrientation(ArrayPool arrayPool, InputStream is, List<ImageHeaderParser> parsers) {
        try {
            if (is == null) {
                return ImageHeaderParser.UNKNOWN_ORIENTATION;
            } else {
                // Glide's buffered stream supports mark and takes its buffer from arrayPool. The
                // wrapper is local, so the parsers read through it rather than through the
                // caller's stream directly.
                if (!is.markSupported()) {
                    is = new RecyclableBufferedInputStream(is, arrayPool);
                }

                // Mark limit of 5 MiB so every parser can rewind the stream
                is.mark(5242880);

                int n = parsers.size();
                for (int i = 0; i < n; i++) {
                    ImageHeaderParser parser = parsers.get(i);

                    // If the parser throws, the stream is still reset, but the exception ends the
                    // search and later parsers are not tried.
                    int orientation = ImageHeaderParser.UNKNOWN_ORIENTATION;
                    try {
                        orientation = parser.getOrientation(is, arrayPool);
                    } finally {
                        // Reset runs in finally so each parser and the caller start at the mark.
                        // If a parser reads past the 5 MiB limit, reset may throw IOException.
                        is.reset();
                    }

                    // With an empty parser list the loop never runs and the result is
                    // UNKNOWN_ORIENTATION, though the stream has still been marked.
                    if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) return orientation;
                }

                return ImageHeaderParser.UNKNOWN_ORIENTATION;
            }
        } catch (IOException e) {
            // An IOException from reading, mark or reset reaches the caller unchecked.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the first known ImageType from the parsers, using the same wrap, mark and reset
     * steps as getOrientation. A null stream gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(ArrayPool arrayPool, InputStream is, List<ImageHeaderParser> parsers) {
        try {
            if (is == null) {
                return ImageHeaderParser.ImageType.UNKNOWN;
            } else {
                if (!is.markSupported()) {
                    is = new RecyclableBufferedInputStream(is, arrayPool);
                }

                // Mark limit of 5 MiB so every parser can rewind the stream
                is.mark(5242880);

                int n = parsers.size();
                for (int i = 0; i < n; i++) {
                    ImageHeaderParser parser = parsers.get(i);

                    ImageHeaderParser.ImageType type = ImageHeaderParser.ImageType.UNKNOWN;
                    try {
                        type = parser.getType(is);
                    } finally {
                        // As in the orientation loop, each parser's reads are undone before the
                        // next parser runs.
                        is.reset();
                    }

                    if (type != ImageHeaderParser.ImageType.UNKNOWN) return type;
                }

                return ImageHeaderParser.ImageType.UNKNOWN;
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Uses the same first-match rule as the stream variants, but there is no mark or reset between
     * parsers.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        // A null buffer gives UNKNOWN without consulting any parser.
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            int n = parsers.size();

            for(int i = 0; i < n; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                ImageHeaderParser.ImageType type = parser.getType(buffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) return type;
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original exception is thrown unchanged. The return
        // type only lets callers write "throw".
        throw (T) thrown;
    }
}
