/*
 * Edits one saved DNS entry. The entry at the captured position is taken from storage, and the
 * count left behind is noted. A form is then filled with the entry's name and addresses, shown as
 * a full-screen popup on TV and as a bottom sheet elsewhere, each with its own Cancel and OK
 * handlers.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Models.DNSAPIModel;

import app.dns.DnsListAdapter;
import app.helpers.DeviceHelper;
import app.util.IpValidator;

/**
 * A "my dns" row's edit button (code 1): opens the add-DNS form filled in with the entry. The
 * entry leaves storage while it is edited, so that its own name is free; OK saves the edited
 * entry, Cancel saves the old one again, and the list is reloaded when the form closes.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final DnsListAdapter adapter;
    public final int position;
    public final int code;

    public PositionClickListener(DnsListAdapter adapter, int position, int code) {
        this.adapter = adapter;
        this.position = position;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be a SelectDnsActivity, or the cast throws
        // ClassCastException.
        SelectDnsActivity activity = (SelectDnsActivity) adapter.context;
        DNSAPIModel entry = adapter.items.get(position);
        DeviceHelper.removeServer(activity, entry);
        // This count is taken after the removal, and it is the baseline that later tells whether
        // anything was saved.
        int remaining = DeviceHelper.getSharedPrefAddedDNSList(activity).size();
        boolean tv = IpValidator.isTv(activity);
        View form = activity.getLayoutInflater().inflate(tv ? R.layout.bottomsheet_add_dns_tv : R.layout.bottomsheet_add_dns, null);
        TextView cancel = form.findViewById(R.id.addCustomDnsButtonCancel);
        TextView ok = form.findViewById(R.id.addCustomDnsButtonOk);
        EditText name = form.findViewById(R.id.addCustomDnsInputDnsName);
        EditText primary = form.findViewById(R.id.addCustomDnsInputPrimaryIp);
        EditText secondary = form.findViewById(R.id.addCustomDnsInputSecondaryIp);
        name.setText(entry.getDNSName());
        primary.setText(entry.getPrimary());
        secondary.setText(entry.getSecondary());
        // Closed without Cancel or OK (back key, outside tap): the old entry goes back.
        Runnable restore = () -> {
            // For example, three saved entries drop to two while editing, so remaining is 2. If
            // the form closes with two still stored, the entry is added back. If OK or Cancel
            // already stored one, the size is 3 and nothing is added twice.
            if (DeviceHelper.getSharedPrefAddedDNSList(activity).size() == remaining) {
                DeviceHelper.addDNS(activity, entry);
            }
        };
        if (tv) {
            // The final true makes the popup focusable, so its fields can take key input, and
            // MATCH_PARENT makes it fill the screen.
            PopupWindow popup = new PopupWindow(form, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            cancel.setOnClickListener(new AddDnsConfirmClickListener(activity, entry, popup));
            ok.setOnClickListener(new CustomDnsSaveClickListener(primary, secondary, name, activity, popup));
            // The restore step runs before the list is reloaded, so the rebuilt list already holds
            // an entry that was put back.
            popup.setOnDismissListener(() -> {
                restore.run();
                new DnsListDismissHandler(activity, 0).onDismiss();
            });
            popup.showAtLocation(view, Gravity.CENTER, 0, 0);
        } else {
            BottomSheetDialog sheet = new BottomSheetDialog(activity);
            cancel.setOnClickListener(new SaveDnsClickListener(activity, entry, sheet));
            ok.setOnClickListener(new DnsFormClickListener(primary, secondary, name, activity, sheet));
            sheet.setContentView(form);
            sheet.setOnDismissListener(dialog -> {
                restore.run();
                new DnsListDialogDismissListener(activity).onDismiss(dialog);
            });
            sheet.show();
        }
    }
}
