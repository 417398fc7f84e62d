/*
 * Refreshes the DNS screen after a dialog closes. Every dismiss reloads the saved custom DNS list
 * into the activity's addedDnsList field. Only when the active adapter option is exactly "my dns"
 * does it hand that list to the adapter so the visible rows change. DnsListDismissHandler kind 0
 * runs the same steps for a popup window.
 */
package app.listeners;

import android.content.DialogInterface;

import app.dns.DnsListAdapter;
import app.helpers.DeviceHelper;
import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Models.DNSAPIModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DnsListDialogDismissListener implements DialogInterface.OnDismissListener {

    public final SelectDnsActivity activity;

    public DnsListDialogDismissListener(SelectDnsActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        SelectDnsActivity selectDnsActivity = this.activity;
        SelectDnsActivity context = selectDnsActivity.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        ArrayList<DNSAPIModel> addedDnsList = DeviceHelper.getSharedPrefAddedDNSList(context);
        Intrinsics.checkNotNullExpressionValue(addedDnsList, "getSharedPrefAddedDNSList(mContext)");
        // Stored even when another option is shown, so the field already holds the latest list if
        // "my dns" is chosen later.
        selectDnsActivity.addedDnsList = addedDnsList;
        String option = selectDnsActivity.activeAdapterOption;
        if (option == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activeAdapterOption");
            throw null;
        } else if (!Intrinsics.areEqual(option, "my dns")) {
            return;
        } else {
            DnsListAdapter dnsListAdapter = selectDnsActivity.publicDNSAdapter;
            if (dnsListAdapter != null) {
                ArrayList<DNSAPIModel> dnsList = selectDnsActivity.addedDnsList;
                if (dnsList != null) {
                    String currentOption = selectDnsActivity.activeAdapterOption;
                    if (currentOption != null) {
                        // The option field is read again instead of reusing option. Both hold "my
                        // dns" here, since nothing changes the field in between.
                        dnsListAdapter.updateItems(currentOption, dnsList);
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
