/*
 * Dismisses the given popup on click. Both branches of the type switch do the same thing, so the
 * type value does not change the result.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final int type;
    public final PopupWindow popup;

    public PopupDismissClickListener(PopupWindow popup, int type) {
        this.type = type;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                popup.dismiss();
                return;
            default:
                popup.dismiss();
                return;
        }
    }
}
