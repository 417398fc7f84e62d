/*
 * Click handler for a custom-DNS popup. It validates the name and both addresses, rejects a name
 * already present in the saved list, and otherwise stores a new entry through DeviceHelper.addDNS
 * before closing the popup. The first failing check shows a toast and returns, leaving the popup
 * open. Toasts and saves use the activity's mContext, which throws a Kotlin uninitialized-property
 * exception when unset.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.helpers.DeviceHelper;
import app.util.IpValidator;

import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Models.DNSAPIModel;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class CustomDnsSaveClickListener implements View.OnClickListener {
    public final EditText primaryIpInput;
    public final EditText secondaryIpInput;
    public final EditText dnsNameInput;
    public final SelectDnsActivity activity;
    public final PopupWindow popup;

    public CustomDnsSaveClickListener(EditText primaryIpInput, EditText secondaryIpInput, EditText dnsNameInput, SelectDnsActivity activity, PopupWindow popup) {
        this.primaryIpInput = primaryIpInput;
        this.secondaryIpInput = secondaryIpInput;
        this.dnsNameInput = dnsNameInput;
        this.activity = activity;
        this.popup = popup;
    }

    // Callback to save a custom DNS
    @Override
    public final void onClick(View view) {
        // These checks throw on a null captured view or owner before any input is read.
        Intrinsics.checkNotNullParameter(primaryIpInput, "$addCustomDnsInputPrimaryIp");
        Intrinsics.checkNotNullParameter(secondaryIpInput, "$addCustomDnsInputSecondaryIp");
        Intrinsics.checkNotNullParameter(dnsNameInput, "$addCustomDnsInputDnsName");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(popup, "$addDNSBottomSheet");
        String primaryIp = primaryIpInput.getText().toString();
        String secondaryIp = secondaryIpInput.getText().toString();
        CharSequence text = dnsNameInput.getText();
        Intrinsics.checkNotNullExpressionValue(text, "addCustomDnsInputDnsName.text");
        // The emptiness test uses the raw text, so whitespace-only names count as non-empty and
        // are accepted.
        if (text.length() == 0) {
            SelectDnsActivity context = activity.mContext;
            if (context != null) {
                Toast.makeText(context, "Enter Valid Name", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // This call always throws, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        }
        if (!IpValidator.isValid(primaryIp)) {
            SelectDnsActivity context = activity.mContext;
            if (context != null) {
                Toast.makeText(context, "Enter Valid Primary Ip Address", Toast.LENGTH_SHORT).show();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        }
        // Secondary is tested only after primary passes, so each click reports at most one
        // problem.
        if (!IpValidator.isValid(secondaryIp)) {
            SelectDnsActivity context = activity.mContext;
            if (context != null) {
                Toast.makeText(context, "Enter Valid Secondary Ip Address", Toast.LENGTH_SHORT).show();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        }
        SelectDnsActivity context = activity.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // The saved list is fetched once per click and scanned linearly; each element is consumed
        // by it.next() inside the comparison.
        Iterator<DNSAPIModel> it = DeviceHelper.getSharedPrefAddedDNSList(context).iterator();
        while (true) {
            if (it.hasNext()) {
                // Exact string match: "Work" typed against a saved "Work " with a trailing space
                // is not a duplicate.
                if (Intrinsics.areEqual(dnsNameInput.getText().toString(), it.next().getDNSName())) {
                    SelectDnsActivity toastContext = activity.mContext;
                    if (toastContext != null) {
                        Toast.makeText(toastContext, "Name Already Used", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
            } else {
                // Built only after every saved name differs; the fields are re-read here rather
                // than taken from the strings read above.
                DNSAPIModel model = new SelectDnsActivity.CustomDnsModel();
                model.setDNSName(dnsNameInput.getText().toString());
                model.setPrimary(primaryIpInput.getText().toString());
                model.setSecondary(secondaryIpInput.getText().toString());
                SelectDnsActivity saveContext = activity.mContext;
                if (saveContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                DeviceHelper.addDNS(saveContext, model);
                // Dismissing after the save lets a popup dismiss listener reload a list that
                // already holds this entry.
                popup.dismiss();
                return;
            }
        }
    }
}
