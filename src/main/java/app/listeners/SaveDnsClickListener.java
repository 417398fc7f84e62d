/*
 * Saves an already built DNS entry through DeviceHelper.addDNS and then closes the bottom sheet.
 * Unlike DnsFormClickListener, it does no validation and no duplicate-name check, so the entry is
 * stored as given.
 */
package app.listeners;

import android.view.View;

import app.helpers.DeviceHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Models.DNSAPIModel;

import kotlin.jvm.internal.Intrinsics;

public final class SaveDnsClickListener implements View.OnClickListener {
    public final SelectDnsActivity activity;
    public final DNSAPIModel dns;
    public final BottomSheetDialog bottomSheet;

    public SaveDnsClickListener(SelectDnsActivity activity, DNSAPIModel dns, BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.dns = dns;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dns, "$dns");
        Intrinsics.checkNotNullParameter(bottomSheet, "$addDNSBottomSheet");
        SelectDnsActivity context = activity.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // The activity's mContext must be set. A null value throws before anything is saved.
        DeviceHelper.addDNS(context, dns);
        // Dismissed only after the save returns, so if addDNS throws, the sheet stays open.
        bottomSheet.dismiss();
    }
}
