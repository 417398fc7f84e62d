/*
 * Validates the three fields of a custom DNS form. When all of them pass and the name is not
 * taken, it saves a new entry through DeviceHelper and closes the popup. All three checks run
 * first, but only the first failure is reported, in the order name, primary address, secondary
 * address. The stored list is read again on each click for the name check, so a rejected attempt
 * changes nothing and the user can retry with the popup still open.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Models.DNSAPIModel;

import app.helpers.DeviceHelper;
import app.util.IpValidator;

public final class AddCustomDnsClickListener implements View.OnClickListener {
    public final SelectDnsActivity activity;
    public final PopupWindow popup;
    public final EditText primaryIpInput;
    public final EditText secondaryIpInput;
    public final EditText dnsNameInput;

    public AddCustomDnsClickListener(EditText primaryIpInput,
                                     EditText secondaryIpInput,
                                     EditText dnsNameInput,
                                     SelectDnsActivity activity,
                                     PopupWindow popup) {
        this.primaryIpInput = primaryIpInput;
        this.secondaryIpInput = secondaryIpInput;
        this.dnsNameInput = dnsNameInput;
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        // The flags are all filled in before any message is shown, so the toasts can be chosen by
        // a fixed priority.
        boolean invalidName = false;
        boolean invalidPrimaryIp = false;
        boolean invalidSecondaryIp = false;
        boolean sameName = false;
        String primaryIp = primaryIpInput.getText().toString();
        String secondaryIp = secondaryIpInput.getText().toString();
        // Only an exactly empty name is rejected; a name made only of spaces passes.
        if(dnsNameInput.getText().toString().equals("")) {
            invalidName = true;
        }
        // Both addresses must pass IpValidator, so the secondary one cannot be left blank unless
        // the validator accepts an empty string.
        if(!IpValidator.isValid(primaryIp)) {
            invalidPrimaryIp = true;
        }
        if(!IpValidator.isValid(secondaryIp)) {
            invalidSecondaryIp = true;
        }
        if (invalidName) {
            Toast.makeText(activity.mContext, "Enter Valid Name", Toast.LENGTH_SHORT).show();
        } else if (invalidPrimaryIp) {
            Toast.makeText(activity.mContext, "Enter Valid Primary Ip Address", Toast.LENGTH_SHORT).show();
        } else if (invalidSecondaryIp) {
            Toast.makeText(activity.mContext, "Enter Valid Secondary Ip Address", Toast.LENGTH_SHORT).show();
        } else {
            // Names are compared with equals, so case and spacing matter: a stored name that
            // differs only in letter case counts as new.
            for (DNSAPIModel dns : DeviceHelper.getDnsList(activity.mContext)) {
                if (dnsNameInput.getText().toString().equals(dns.getDNSName())) {
                    sameName = true;
                    break;
                }
            }
            if (sameName) {
                Toast.makeText(activity.mContext, "Name Already Used", Toast.LENGTH_SHORT).show();
            } else {
                // The fields are read again here, and on the same click they still hold the text
                // that was validated above.
                DNSAPIModel model = new SelectDnsActivity.CustomDnsModel();
                model.setDNSName(dnsNameInput.getText().toString());
                model.setPrimary(primaryIpInput.getText().toString());
                model.setSecondary(secondaryIpInput.getText().toString());
                DeviceHelper.addDNS(activity.mContext, model);
                // The popup is closed only after a successful add; every error path leaves it
                // open.
                popup.dismiss();
            }
        }
    }
}
