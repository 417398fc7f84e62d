package app.listeners;

import android.content.DialogInterface;

import app.dns.DnsListAdapter;
import app.helpers.DeviceHelper;
import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Models.DNSAPIModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog version of kind 0 in DnsListDismissHandler. It reloads the saved DNS entries whenever the
 * dialog closes.
 */
public final class DnsListDialogDismissListener implements DialogInterface.OnDismissListener {

    public final SelectDnsActivity activity;

    public DnsListDialogDismissListener(SelectDnsActivity selectDnsActivity) {
        this.activity = selectDnsActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        SelectDnsActivity selectDnsActivity = this.activity;
        SelectDnsActivity selectDnsActivity2 = selectDnsActivity.mContext;
        if (selectDnsActivity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // Reloaded on every dismissal, whether or not anything was saved.
        ArrayList<DNSAPIModel> sharedPrefAddedDNSList = DeviceHelper.getSharedPrefAddedDNSList(selectDnsActivity2);
        Intrinsics.checkNotNullExpressionValue(sharedPrefAddedDNSList, "getSharedPrefAddedDNSList(mContext)");
        selectDnsActivity.addedDnsList = sharedPrefAddedDNSList;
        String str = selectDnsActivity.activeAdapterOption;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activeAdapterOption");
            throw null;
        } else if (!Intrinsics.areEqual(str, "my dns")) {
            return;
        } else {
            // publicDNSAdapter is reused to show the added entries, so it must exist or this
            // throws.
            DnsListAdapter dnsListAdapter = selectDnsActivity.publicDNSAdapter;
            if (dnsListAdapter != null) {
                ArrayList<DNSAPIModel> arrayList = selectDnsActivity.addedDnsList;
                if (arrayList != null) {
                    String str2 = selectDnsActivity.activeAdapterOption;
                    if (str2 != null) {
                        dnsListAdapter.updateItems(str2, arrayList);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activeAdapterOption");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("addedDnsList");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("publicDNSAdapter");
                throw null;
            }
        }
    }
}
