package app.dns;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvatec.browser.Activity.MainActivity;
import com.purple.privacy.browser.R;

import config.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.PopupDismissClickListener;
import runnables.ShowPopupRunnable;
import app.helpers.DeviceHelper;

public final class ServerActivateClickListener implements View.OnClickListener {
    public final DnsListAdapter adapter;
    public final DnsListAdapter.DnsViewHolder holder;
    public final int position;

    public ServerActivateClickListener(DnsListAdapter adapter, DnsListAdapter.DnsViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // While the DNS service is connected, the user must confirm first. The "Yes" path belongs to
        // DnsDeactivateListener, and the selection below is skipped.
        if (AppConfig.vpnConnected) {
            LayoutInflater inflater = LayoutInflater.from(this.adapter.context);
            View popupView = inflater.inflate(R.layout.popup_layout, null);
            // TV devices use their own layout, and the popup inflated first is dropped.
            if (Intrinsics.areEqual(DeviceHelper.getDeviceType(this.adapter.context), "TV")) {
                popupView = inflater.inflate(R.layout.popup_layout_tv, null);
            }
            View messageView = popupView.findViewById(R.id.popUpMessage);
            View positiveButton = popupView.findViewById(R.id.popUpBtnPositive);
            View negativeButton = popupView.findViewById(R.id.popUpBtnNegative);
            ((TextView) messageView).setText("Are you sure you want to deactivate old server?");
            ((TextView) positiveButton).setText("Yes");
            ((TextView) negativeButton).setText("No");
            // Both sizes are MATCH_PARENT, and true makes the popup focusable.
            PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            ((TextView) positiveButton).setOnClickListener(new DnsDeactivateListener(popupWindow, this.adapter, this.position));
            ((TextView) negativeButton).setOnClickListener(new PopupDismissClickListener(popupWindow, 1));
            // Posting on the row's view defers showing the popup until after this click returns.
            this.holder.mainLayout.post(new ShowPopupRunnable(popupWindow, 5, this.holder));
            return;
        }
        // When it is not connected, the choice is stored as a public server and MainActivity is
        // brought back.
        DeviceHelper.setServerType(this.adapter.context, "public");
        DeviceHelper.setSelectedDns(this.adapter.context, this.adapter.items.get(this.position).toString());
        this.adapter.notifyDataSetChanged();
        Intent intent = new Intent(this.adapter.context, MainActivity.class);
        // An existing MainActivity is reused and the activities above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.context.startActivity(intent);
    }
}
