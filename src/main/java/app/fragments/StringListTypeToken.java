package app.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclass that fixes the type argument to {@code List<String>}.
 */
public final class StringListTypeToken extends TypeToken<List<String>> {
}
