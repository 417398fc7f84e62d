/*
 * Pops the parent fragment manager's back stack when the history toolbar's navigation icon is
 * tapped. HistoryFragment creates it in onCreateView and passes itself in.
 */
package app.fragments;

import android.view.View;

/**
 * Click listener for the history toolbar's back button.
 */
public final class HistoryBackClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;

    public HistoryBackClickListener(final HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.getParentFragmentManager().popBackStack();
    }
}
