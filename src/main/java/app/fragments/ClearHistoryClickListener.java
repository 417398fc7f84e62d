package app.fragments;

import android.view.View;

import app.dns.HistoryAdapter;

/**
 * Click listener for the "Clear History" toolbar icon.
 */
public final class ClearHistoryClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;

    public ClearHistoryClickListener(final HistoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Delete every stored history entry, notify the attached listener and
     * redraw this fragment's list.
     *
     * @param view toolbar clear-history icon
     */
    @Override
    public void onClick(final View view) {
        fragment.histories.clear();
        // The rows are reloaded from the store rather than taken from the shown list, so entries
        // added since the last redraw are deleted too.
        fragment.histories.addAll(fragment.historyStore.getAllHistory());
        for (int index = 0; index < fragment.histories.size(); index++) {
            // One delete runs per entry, keyed by its id. An empty store deletes nothing.
            fragment.historyStore.getWritableDatabase().delete("History", "history_id = ?", new String[]{
                    fragment.histories.get(index).getId()
            });
        }
        fragment.showHistory();
        // The host is notified only after every row is gone, so it sees empty history.
        HistoryAdapter.HistoryActionListener activityListener = fragment.listener;
        if (activityListener != null) {
            activityListener.onHistoryChanged();
        }
        fragment.showHistory();
    }
}
