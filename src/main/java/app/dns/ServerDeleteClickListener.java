/*
 * Deletes one DNS server entry when its row is clicked: it removes the stored server through
 * DeviceHelper, then the entry at the same index from the adapter's items, then redraws the whole
 * list.
 */
package app.dns;

import android.view.View;

import app.helpers.DeviceHelper;

public final class ServerDeleteClickListener implements View.OnClickListener {
    public final DnsListAdapter adapter;
    public final int position;

    public ServerDeleteClickListener(DnsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DeviceHelper.removeServer(this.adapter.context, this.adapter.items.get(this.position));
        this.adapter.items.remove(this.position);
        this.adapter.notifyDataSetChanged();
    }
}
