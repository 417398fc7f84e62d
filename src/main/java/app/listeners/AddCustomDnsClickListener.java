package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Models.DNSAPIModel;

import app.helpers.DeviceHelper;
import app.util.IpValidator;

/**
 * Validates and saves a user-defined DNS entry. The popup stays open on any error so the input can
 * be corrected.
 */
public final class AddCustomDnsClickListener implements View.OnClickListener {
    public final SelectDnsActivity activity;
    public final PopupWindow popup;
    public final EditText primaryIpInput;
    public final EditText secondaryIpInput;
    public final EditText dnsNameInput;

    public AddCustomDnsClickListener(EditText input1,
                                     EditText input2,
                                     EditText input3,
                                     SelectDnsActivity selectDnsActivity,
                                     PopupWindow popupWindow) {
        this.primaryIpInput = input1;
        this.secondaryIpInput = input2;
        this.dnsNameInput = input3;
        this.activity = selectDnsActivity;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        boolean invalidName = false;
        boolean invalidPrimaryIp = false;
        boolean invalidSecondaryIp = false;
        boolean sameName = false;
        String str = primaryIpInput.getText().toString();
        String str2 = secondaryIpInput.getText().toString();
        // Only an exactly empty name is rejected. A name of spaces passes, and names are compared
        // below untrimmed and case-sensitively.
        if(dnsNameInput.getText().toString().equals("")) {
            invalidName = true;
        }
        if(!IpValidator.isValid(str)) {
            invalidPrimaryIp = true;
        }
        if(!IpValidator.isValid(str2)) {
            invalidSecondaryIp = true;
        }
        // All three checks run, but only the first failure is reported, in the order name,
        // primary, secondary.
        if (invalidName) {
            Toast.makeText(activity.mContext, "Enter Valid Name", Toast.LENGTH_SHORT).show();
        } else if (invalidPrimaryIp) {
            Toast.makeText(activity.mContext, "Enter Valid Primary Ip Address", Toast.LENGTH_SHORT).show();
        } else if (invalidSecondaryIp) {
            Toast.makeText(activity.mContext, "Enter Valid Secondary Ip Address", Toast.LENGTH_SHORT).show();
        } else {
            // Uniqueness is checked by name only, so the same addresses may be saved again under
            // another name.
            for (DNSAPIModel dnsList : DeviceHelper.getDnsList(activity.mContext)) {
                if (dnsNameInput.getText().toString().equals(dnsList.getDNSName())) {
                    sameName = true;
                    break;
                }
            }
            if (sameName) {
                Toast.makeText(activity.mContext, "Name Already Used", Toast.LENGTH_SHORT).show();
            } else {
                DNSAPIModel dnsapiModel = new SelectDnsActivity.CustomDnsModel();
                dnsapiModel.setDNSName(dnsNameInput.getText().toString());
                dnsapiModel.setPrimary(primaryIpInput.getText().toString());
                dnsapiModel.setSecondary(secondaryIpInput.getText().toString());
                DeviceHelper.addDNS(activity.mContext, dnsapiModel);
                popup.dismiss();
            }
        }
    }
}
