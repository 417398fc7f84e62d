/*
 * Static null-or-empty check for strings. Whitespace counts as text, so " " is not empty.
 */
package utils;

/**
 * Text checks used by app.ads.VideoAdController.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
