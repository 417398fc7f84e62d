package com.google.android.datatransport;

// Stand-in for datatransport's Transformer (not in the build) that app.util.AppHelpers implements.
public interface Transformer<T, U> {
    U apply(T input);
}
