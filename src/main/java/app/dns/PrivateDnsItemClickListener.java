/*
 * Turns a tapped DNS list entry into a DNSAPIModel. The entry's title becomes the name and its
 * server IP fills both addresses. The model is then passed, together with the entry's trial value,
 * to the adapter's listener.
 */
package app.dns;

import android.view.View;

import com.valvatec.browser.Models.DNSAPIModel;

public final class PrivateDnsItemClickListener implements View.OnClickListener {
    public final PrivateDnsAdapter adapter;
    public final int position;

    public PrivateDnsItemClickListener(PrivateDnsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The position is fixed when the listener is built. If the list changes without a rebind, this
     * reads another item or goes out of range.
     */
    @Override
    public final void onClick(View view) {
        // A fresh model is built on every tap, so the listener can keep it without it changing
        // afterwards.
        DNSAPIModel model = new DNSAPIModel();
        model.setDNSName(this.adapter.items.get(this.position).getTitle());
        model.setPrimary(this.adapter.items.get(this.position).getServer_ip());
        // Primary and secondary both receive the item's single server IP.
        model.setSecondary(this.adapter.items.get(this.position).getServer_ip());
        this.adapter.listener.onClick(model, this.adapter.items.get(this.position).getTrial());
    }
}
