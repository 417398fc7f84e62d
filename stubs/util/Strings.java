package util;

// Stand-in for a string helper of the ads SDK (not served by any registry), used by
// ads.core.SignalException.
public final class Strings {
    public static String format(String text, int value) {
        return text + value;
    }
}
