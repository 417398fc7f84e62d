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

/**
 * Checks the add-DNS form and saves a new custom entry. On any failure a toast is shown and the
 * sheet stays open.
 */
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
        EditText editText = this.primaryIpInput;
        EditText editText2 = this.secondaryIpInput;
        EditText editText3 = this.dnsNameInput;
        SelectDnsActivity selectDnsActivity = this.activity;
        BottomSheetDialog bottomSheetDialog = this.bottomSheet;
        Intrinsics.checkNotNullParameter(editText, "$addCustomDnsInputPrimaryIp");
        Intrinsics.checkNotNullParameter(editText2, "$addCustomDnsInputSecondaryIp");
        Intrinsics.checkNotNullParameter(editText3, "$addCustomDnsInputDnsName");
        Intrinsics.checkNotNullParameter(selectDnsActivity, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$addDNSBottomSheet");
        String primaryIp = editText.getText().toString();
        String secondaryIp = editText2.getText().toString();
        // becomes false when no saved DNS already uses the entered name
        boolean nameTaken = true;
        CharSequence nameText = editText3.getText();
        Intrinsics.checkNotNullExpressionValue(nameText, "addCustomDnsInputDnsName.text");
        // Fields are checked in order: name, then primary, then secondary. Only the first failing
        // field is reported. The name is checked only for being empty.
        boolean nameEmpty = nameText.length() == 0;
        if (nameEmpty) {
            SelectDnsActivity selectDnsActivity2 = selectDnsActivity.mContext;
            if (selectDnsActivity2 != null) {
                Toast.makeText(selectDnsActivity2, "Enter Valid Name", 0).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        } else if (!IpValidator.isValid(primaryIp)) {
            SelectDnsActivity selectDnsActivity3 = selectDnsActivity.mContext;
            if (selectDnsActivity3 != null) {
                Toast.makeText(selectDnsActivity3, "Enter Valid Primary Ip Address", 0).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        } else if (!IpValidator.isValid(secondaryIp)) {
            SelectDnsActivity selectDnsActivity4 = selectDnsActivity.mContext;
            if (selectDnsActivity4 != null) {
                Toast.makeText(selectDnsActivity4, "Enter Valid Secondary Ip Address", 0).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        } else {
            SelectDnsActivity listContext = selectDnsActivity.mContext;
            if (listContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            // Walks every saved entry. The loop breaks at the first matching name and leaves
            // nameTaken true.
            Iterator<DNSAPIModel> it = DeviceHelper.getSharedPrefAddedDNSList(listContext).iterator();
            while (true) {
                if (!it.hasNext()) {
                    // Reached only once the list is exhausted, so an empty saved list always
                    // accepts the name.
                    nameTaken = false;
                    break;
                } else if (Intrinsics.areEqual(editText3.getText().toString(), it.next().getDNSName())) {
                    SelectDnsActivity selectDnsActivity5 = selectDnsActivity.mContext;
                    if (selectDnsActivity5 != null) {
                        Toast.makeText(selectDnsActivity5, "Name Already Used", 0).show();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
            }
            if (!nameTaken) {
                SelectDnsActivity.CustomDnsModel customDns = new SelectDnsActivity.CustomDnsModel();
                customDns.setDNSName(editText3.getText().toString());
                customDns.setPrimary(editText.getText().toString());
                customDns.setSecondary(editText2.getText().toString());
                SelectDnsActivity saveContext = selectDnsActivity.mContext;
                if (saveContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                DeviceHelper.addDNS(saveContext, customDns);
                // The sheet closes only after a successful save.
                bottomSheetDialog.dismiss();
            }
        }
    }
}
