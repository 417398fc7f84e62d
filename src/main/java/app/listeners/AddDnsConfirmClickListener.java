/*
 * Click handler that saves one prebuilt DNS entry through DeviceHelper.addDNS and then dismisses a
 * popup, with no name or address checks and no duplicate-name lookup.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.helpers.DeviceHelper;

import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Models.DNSAPIModel;

import kotlin.jvm.internal.Intrinsics;

public final class AddDnsConfirmClickListener implements View.OnClickListener {
    public final SelectDnsActivity activity;
    public final DNSAPIModel dns;
    public final PopupWindow popup;

    public AddDnsConfirmClickListener(SelectDnsActivity activity, DNSAPIModel dns, PopupWindow popup) {
        this.activity = activity;
        this.dns = dns;
        this.popup = popup;
    }

    // Saves the given DNS and dismisses the popup
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dns, "$dns");
        Intrinsics.checkNotNullParameter(popup, "$addDNSBottomSheet");
        // Saving happens before dismiss, so a dismiss listener that reloads the saved list sees
        // the new entry; an unset mContext throws before anything is saved.
        SelectDnsActivity context = activity.mContext;
        if (context != null) {
            DeviceHelper.addDNS(context, dns);
            popup.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }
}
