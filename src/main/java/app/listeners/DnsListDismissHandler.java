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

/**
 * Popup dismiss handler. Kind 0 needs a SelectDnsActivity target, and any other kind needs a
 * SplashScreenActivity.
 */
public final class DnsListDismissHandler implements PopupWindow.OnDismissListener {

    public final int kind;
    public final FragmentActivity target;

    public DnsListDismissHandler(FragmentActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                SelectDnsActivity selectDnsActivity = (SelectDnsActivity) this.target;
                Intrinsics.checkNotNullParameter(selectDnsActivity, "this$0");
                SelectDnsActivity selectDnsActivity2 = selectDnsActivity.mContext;
                if (selectDnsActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                // Reloads saved DNS entries on every dismissal, so addedDnsList includes anything
                // saved while the popup was open.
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
                    // publicDNSAdapter must already exist. Without it the dismissal throws after
                    // addedDnsList was already replaced.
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
            // Any kind other than 0 closes the target activity.
            default:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                int i = SplashScreenActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
                splashScreenActivity.finish();
                return;
        }
    }
}
