/*
 * Validates the add-DNS form and, when every check passes, saves a new custom entry and closes the
 * bottom sheet. Checks run in a fixed order: non-empty name, primary address, secondary address,
 * then name uniqueness against the saved list from DeviceHelper. Only the first failing check
 * shows a toast, and the sheet then stays open so the input can be corrected.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.helpers.DeviceHelper;
import app.util.IpValidator;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Models.DNSAPIModel;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class DnsFormClickListener implements View.OnClickListener {
    public final EditText primaryIpInput;
    public final EditText secondaryIpInput;
    public final EditText dnsNameInput;
    public final SelectDnsActivity activity;
    public final BottomSheetDialog bottomSheet;

    public DnsFormClickListener(EditText primaryIpInput, EditText secondaryIpInput, EditText dnsNameInput, SelectDnsActivity activity, BottomSheetDialog bottomSheet) {
        this.primaryIpInput = primaryIpInput;
        this.secondaryIpInput = secondaryIpInput;
        this.dnsNameInput = dnsNameInput;
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(primaryIpInput, "$addCustomDnsInputPrimaryIp");
        Intrinsics.checkNotNullParameter(secondaryIpInput, "$addCustomDnsInputSecondaryIp");
        Intrinsics.checkNotNullParameter(dnsNameInput, "$addCustomDnsInputDnsName");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheet, "$addDNSBottomSheet");
        // Addresses are read once for validation. The save below reads the fields again, which
        // gives the same text within this click.
        String primaryIp = primaryIpInput.getText().toString();
        String secondaryIp = secondaryIpInput.getText().toString();
        // becomes false when no saved DNS already uses the entered name
        boolean nameTaken = true;
        CharSequence nameText = dnsNameInput.getText();
        Intrinsics.checkNotNullExpressionValue(nameText, "addCustomDnsInputDnsName.text");
        // Only zero length counts as empty. The name is not trimmed, so a name made of spaces
        // passes this check.
        boolean nameEmpty = nameText.length() == 0;
        if (nameEmpty) {
            SelectDnsActivity context = activity.mContext;
            if (context != null) {
                Toast.makeText(context, "Enter Valid Name", Toast.LENGTH_SHORT).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        } else if (!IpValidator.isValid(primaryIp)) {
            SelectDnsActivity context = activity.mContext;
            if (context != null) {
                Toast.makeText(context, "Enter Valid Primary Ip Address", Toast.LENGTH_SHORT).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        } else if (!IpValidator.isValid(secondaryIp)) {
            SelectDnsActivity context = activity.mContext;
            if (context != null) {
                Toast.makeText(context, "Enter Valid Secondary Ip Address", Toast.LENGTH_SHORT).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        } else {
            SelectDnsActivity listContext = activity.mContext;
            if (listContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            // The saved list is scanned in order and stops at the first entry whose name equals
            // the input exactly, case and spacing included.
            Iterator<DNSAPIModel> it = DeviceHelper.getSharedPrefAddedDNSList(listContext).iterator();
            while (true) {
                if (!it.hasNext()) {
                    // Reached only when the list runs out with no match. An empty saved list
                    // clears the flag at once.
                    nameTaken = false;
                    break;
                } else if (Intrinsics.areEqual(dnsNameInput.getText().toString(), it.next().getDNSName())) {
                    SelectDnsActivity toastContext = activity.mContext;
                    if (toastContext != null) {
                        Toast.makeText(toastContext, "Name Already Used", Toast.LENGTH_SHORT).show();
                        // Leaves nameTaken true, so the save below is skipped and the sheet stays
                        // open.
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
            }
            if (!nameTaken) {
                // Name, primary and secondary are all set from the current field text before
                // addDNS stores the entry.
                SelectDnsActivity.CustomDnsModel customDns = new SelectDnsActivity.CustomDnsModel();
                customDns.setDNSName(dnsNameInput.getText().toString());
                customDns.setPrimary(primaryIpInput.getText().toString());
                customDns.setSecondary(secondaryIpInput.getText().toString());
                SelectDnsActivity saveContext = activity.mContext;
                if (saveContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                DeviceHelper.addDNS(saveContext, customDns);
                // Dismissed only after addDNS returns, so an exception while saving leaves the
                // form open.
                bottomSheet.dismiss();
            }
        }
    }
}
