/*
 * Handles a popup window closing, with the action chosen by the kind given at construction. Kind 0
 * treats the activity as the DNS screen. It reloads the saved custom DNS list into addedDnsList
 * and, when the active option is exactly "my dns", passes that list to the adapter. These are the
 * same steps DnsListDialogDismissListener takes for dialogs. Any other kind treats the activity as
 * the splash screen and finishes it when the popup closes.
 */
package app.listeners;

import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import app.dns.DnsListAdapter;
import app.helpers.DeviceHelper;
import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Activity.SplashScreenActivity;
import com.valvatec.browser.Models.DNSAPIModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DnsListDismissHandler implements PopupWindow.OnDismissListener {

    public final int kind;
    /**
     * Typed as FragmentActivity and cast in each branch. A target that does not match its kind
     * fails with ClassCastException when the popup is dismissed.
     */
    public final FragmentActivity target;

    public DnsListDismissHandler(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                SelectDnsActivity selectDnsActivity = (SelectDnsActivity) this.target;
                Intrinsics.checkNotNullParameter(selectDnsActivity, "this$0");
                SelectDnsActivity context = selectDnsActivity.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                // Read fresh from DeviceHelper on each dismiss, so any entry added before the
                // popup closed is included.
                ArrayList<DNSAPIModel> addedDnsList = DeviceHelper.getSharedPrefAddedDNSList(context);
                Intrinsics.checkNotNullExpressionValue(addedDnsList, "getSharedPrefAddedDNSList(mContext)");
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
            default:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
                // Closing the popup ends the splash screen. Any kind value other than 0 takes this
                // path.
                splashScreenActivity.finish();
                return;
        }
    }
}
