/*
 * Closes the given popup window on click. Both kinds do the same dismiss and differ only in the
 * name passed to the null check. ClickActionRouter uses kind 1 for the TV add-DNS form's Cancel
 * button.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class DismissPopupClickListener implements View.OnClickListener {

    public final int kind;
    public final PopupWindow popup;

    public DismissPopupClickListener(PopupWindow popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(popup, "$permissionPopupDialog");
                popup.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(popup, "$addDNSBottomSheet");
                popup.dismiss();
                return;
        }
    }
}
