/*
 * Undo snackbar callback with an empty onShown override; every other BaseCallback method is
 * inherited unchanged.
 */
package app.listeners;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

// Snackbar callback that takes no action
public final class UndoSnackbarCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    @Override
    public final void onShown(Snackbar snackbar) {
    }
}
