/*
 * Popup dismiss listener that reloads the saved DNS entries from DeviceHelper into the activity's
 * addedDnsList each time the popup closes. When the active option is "my dns", it passes that list
 * to publicDNSAdapter through updateItems; with any other option only the activity field changes.
 * An unset activity property makes it throw Kotlin's uninitialized-property exception instead of
 * refreshing.
 */
package app.listeners;

import android.widget.PopupWindow;

import app.dns.DnsListAdapter;
import app.helpers.DeviceHelper;

import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Models.DNSAPIModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

// Reloads the saved DNS list when the popup is dismissed and refreshes the adapter while "my dns" is shown
public final class DnsListRefreshListener implements PopupWindow.OnDismissListener {
    public final SelectDnsActivity activity;

    public DnsListRefreshListener(SelectDnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        // PopupWindow's dismiss callback has no argument, so only the captured activity is
        // checked.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SelectDnsActivity context = activity.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        ArrayList<DNSAPIModel> addedDnsList = DeviceHelper.getSharedPrefAddedDNSList(context);
        Intrinsics.checkNotNullExpressionValue(addedDnsList, "getSharedPrefAddedDNSList(mContext)");
        // Assigned whatever the option, so the field is current even when the adapter is not
        // refreshed.
        activity.addedDnsList = addedDnsList;
        String option = activity.activeAdapterOption;
        if (option == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activeAdapterOption");
            throw null;
        }
        // The option string is compared exactly; any other value, including one differing only in
        // case, leaves the adapter as it was.
        if (Intrinsics.areEqual(option, "my dns")) {
            DnsListAdapter dnsListAdapter = activity.publicDNSAdapter;
            if (dnsListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("publicDNSAdapter");
                throw null;
            }
            ArrayList<DNSAPIModel> dnsList = activity.addedDnsList;
            if (dnsList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addedDnsList");
                throw null;
            }
            String currentOption = activity.activeAdapterOption;
            if (currentOption != null) {
                dnsListAdapter.updateItems(currentOption, dnsList);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activeAdapterOption");
                throw null;
            }
        }
    }
}
