/*
 * Click handler that keeps one Dialog reference and calls its dismiss on each click; it holds no
 * other state.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

// Callback to dismiss host dialog
public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
