package app.fragments;

import android.view.View;

/**
 * Click listener for the bookmark toolbar's back button.
 */
public final class BookmarkBackClickListener implements View.OnClickListener {
    /**
     * Holds the fragment itself, so each click acts on the fragment's state at click time.
     */
    public final BookmarkFragment fragment;

    public BookmarkBackClickListener(final BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Run the fragment's back navigation.
     *
     * @param view toolbar back button
     */
    @Override
    public void onClick(View view) {
        fragment.getParentFragmentManager().popBackStack();
    }
}
