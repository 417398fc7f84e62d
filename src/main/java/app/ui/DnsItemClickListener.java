package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dns.DnsListAdapter;

import exoplayer2.ui.StyledPlayerControlView;

import com.valvatec.browser.Models.DNSAPIModel;

/**
 * For type 0, adapter must be a StyledPlayerControlView.PlaybackSpeedAdapter; for any other type
 * it must be a DnsListAdapter. position is fixed when the listener is built.
 */
public final class DnsItemClickListener implements View.OnClickListener {

   public final int type;
   public final RecyclerView.Adapter adapter;
   public final int position;

   public DnsItemClickListener(RecyclerView.Adapter adapter, int position, int type) {
      this.type = type;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0:
            StyledPlayerControlView.PlaybackSpeedAdapter speedAdapter = (StyledPlayerControlView.PlaybackSpeedAdapter) adapter;
            // Clicking the selected speed skips setPlaybackSpeed, but settingsWindow is dismissed
            // either way.
            if (position != speedAdapter.selectedIndex) {
               speedAdapter.controlView.setPlaybackSpeed(speedAdapter.playbackSpeeds[position]);
            }
            speedAdapter.controlView.settingsWindow.dismiss();
            break;
         default:
            Object listAdapter = this.adapter;
            DnsListAdapter dnsListAdapter = (DnsListAdapter) listAdapter;
            int itemPosition = this.position;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listAdapter, "this$0");
            DnsListAdapter.OnDnsActionListener listener = dnsListAdapter.listener;
            // position is used as given. If dnsList has shrunk since binding, get throws
            // IndexOutOfBoundsException.
            DNSAPIModel item = dnsListAdapter.items.get(itemPosition);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "dnsList[position]");
            listener.onAction(item, itemPosition);
            break;
      }
   }
}
