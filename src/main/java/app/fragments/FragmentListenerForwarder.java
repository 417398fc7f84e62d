package app.fragments;

import app.dns.BookmarkAdapter;

/**
 * Forwards {@link BookmarkAdapter} callbacks to the listener that is attached
 * to the fragment at the time of each callback.
 */
public final class FragmentListenerForwarder implements BookmarkAdapter.BookmarkActionListener {
    public final BookmarkFragment fragment;

    public FragmentListenerForwarder(final BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Forward the refresh-start callback to the attached fragment listener.
     */
    @Override
    public void onRefreshStarted() {
        // The listener is read from the fragment on every callback, not captured at construction,
        // so one attached or cleared later is honoured. When it is null, the callback is dropped.
        BookmarkAdapter.BookmarkActionListener fragmentListener = fragment.listener;
        if (fragmentListener != null) {
            fragmentListener.onRefreshStarted();
        }
    }

    /**
     * Forward the refresh-finished callback to the attached fragment listener.
     */
    @Override
    public void onRefreshFinished() {
        BookmarkAdapter.BookmarkActionListener fragmentListener = fragment.listener;
        if (fragmentListener != null) {
            fragmentListener.onRefreshFinished();
        }
    }
}
