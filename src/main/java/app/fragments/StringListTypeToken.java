package app.fragments;

import java.util.List;

/**
 * Subclass that fixes the type argument to {@code List<String>}.
 */
public final class StringListTypeToken extends ea.a_2<List<String>> {
}
