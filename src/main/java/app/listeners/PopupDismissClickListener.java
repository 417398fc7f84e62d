package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.valvatec.browser.Activity.NavigationActivity;

/**
 * Both types only dismiss the popup; the type value does not change the outcome.
 */
public final class PopupDismissClickListener implements View.OnClickListener {
    public final int type;
    public final PopupWindow popup;

    public PopupDismissClickListener(PopupWindow popupWindow, int i) {
        this.type = i;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PopupWindow popupWindow = this.popup;
                int i = NavigationActivity.UNSET;
                popupWindow.dismiss();
                return;
            default:
                PopupWindow popupWindow2 = this.popup;
                popupWindow2.dismiss();
                return;
        }
    }
}
