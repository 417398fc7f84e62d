package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.valvatec.browser.Activity.MainActivity;
import com.valvatec.browser.Activity.SelectDnsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 is for the permission popup and any other value for the add-DNS popup.
 */
public final class DismissPopupClickListener implements View.OnClickListener {

    public final int kind;
    public final PopupWindow popup;

    public DismissPopupClickListener(PopupWindow popupWindow, int i) {
        this.kind = i;
        this.popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches only dismiss the popup. kind changes only the name string passed to the
        // check.
        switch (this.kind) {
            case 0:
                PopupWindow popupWindow = this.popup;
                int i = MainActivity.defaultValue;
                Intrinsics.checkNotNullParameter(popupWindow, "$permissionPopupDialog");
                popupWindow.dismiss();
                return;
            default:
                PopupWindow popupWindow2 = this.popup;
                int i2 = SelectDnsActivity.defaultCode;
                Intrinsics.checkNotNullParameter(popupWindow2, "$addDNSBottomSheet");
                popupWindow2.dismiss();
                return;
        }
    }
}
