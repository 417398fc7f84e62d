/*
 * Click handler for an add-DNS bottom sheet. It reads the name and both address fields and stops
 * at the first failing check with a short toast. Otherwise it saves a new entry through
 * DeviceHelper.addDNS and dismisses the sheet. Checks run in a fixed order: non-empty name,
 * primary address, secondary address, then name uniqueness against the list DeviceHelper returns.
 * Every toast and save goes through the activity's mContext; if that property is unset, a Kotlin
 * uninitialized-property exception is thrown instead.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.helpers.DeviceHelper;
import app.util.IpValidator;

import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Models.DNSAPIModel;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

// Validates the entered name and addresses and saves them as a new DNS entry from the bottom sheet
public final class AddDnsClickListener implements View.OnClickListener {
    /**
     * These are the views and owners captured at construction; onClick reads the inputs fresh on
     * each click, so edits made after construction are seen.
     */
    public final EditText primaryIpInput;
    public final EditText secondaryIpInput;
    public final EditText dnsNameInput;
    public final SelectDnsActivity activity;
    public final BottomSheetDialog bottomSheet;

    public AddDnsClickListener(EditText primaryIpInput, EditText secondaryIpInput, EditText dnsNameInput, SelectDnsActivity activity, BottomSheetDialog bottomSheet) {
        this.primaryIpInput = primaryIpInput;
        this.secondaryIpInput = secondaryIpInput;
        this.dnsNameInput = dnsNameInput;
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View v) {
        // Each checkNotNullParameter throws if its captured reference is null, so a listener built
        // with a missing view fails at the start of the click rather than partway through.
        Intrinsics.checkNotNullParameter(primaryIpInput, "$addCustomDnsInputPrimaryIp");
        Intrinsics.checkNotNullParameter(secondaryIpInput, "$addCustomDnsInputSecondaryIp");
        Intrinsics.checkNotNullParameter(dnsNameInput, "$addCustomDnsInputDnsName");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheet, "$addDNSBottomSheet");
        String primaryIp = primaryIpInput.getText().toString();
        String secondaryIp = secondaryIpInput.getText().toString();
        CharSequence text = dnsNameInput.getText();
        Intrinsics.checkNotNullExpressionValue(text, "addCustomDnsInputDnsName.text");
        // Only an empty name is rejected here; a name made only of spaces has length above zero
        // and passes, since the text is not trimmed.
        if (text.length() == 0) {
            SelectDnsActivity context = activity.mContext;
            if (context != null) {
                Toast.makeText(context, "Enter Valid Name", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached; the same pattern recurs below.
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        }
        // Primary is checked before secondary, so when both are bad the user sees only the primary
        // message and must fix it first.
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
        Iterator<DNSAPIModel> it = DeviceHelper.getSharedPrefAddedDNSList(context).iterator();
        while (true) {
            if (it.hasNext()) {
                // Names are compared with null-safe exact equality, so case and spacing matter:
                // with "Home" saved, "home" passes and "Home" is refused.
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
                // Reached only once the iterator is exhausted with no match; with an empty saved
                // list the loop gets here on its first pass.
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
                // The sheet is dismissed only after addDNS returns, so any rejected input leaves
                // it open for correction.
                bottomSheet.dismiss();
                return;
            }
        }
    }
}
