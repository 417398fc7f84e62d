package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dns.DnsListAdapter;

import com.valvatec.browser.Models.DNSAPIModel;

/**
 * For type 0, holder must be a d_2.d_3 instance; for any other type it must be a DnsListAdapter.
 * position is fixed when the listener is built.
 */
public final class DnsItemClickListener implements View.OnClickListener {

   public final int type;
   public final RecyclerView.Adapter holder;
   public final int position;

   public DnsItemClickListener(RecyclerView.Adapter holder, int position, int type) {
      this.type = type;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0:
            Object t = holder;
            com.google.android.exoplayer2.ui.d_2.d_3 speedAdapter = (com.google.android.exoplayer2.ui.d_2.d_3) t;
            int i = position;
            // Clicking the entry equal to f skips the call to b, but l is dismissed either way.
            if (i != speedAdapter.f) {
               com.google.android.exoplayer2.ui.d_2.b(speedAdapter.this$0, speedAdapter.e[i]);
            }
            speedAdapter.this$0.l.dismiss();
            break;
         default:
            Object hholder = this.holder;
            DnsListAdapter dnsListAdapter = (DnsListAdapter) hholder;
            int hposition = this.position;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hholder, "this$0");
            DnsListAdapter.OnDnsActionListener listener = dnsListAdapter.listener;
            // position is used as given. If dnsList has shrunk since binding, get throws
            // IndexOutOfBoundsException.
            Object obj = dnsListAdapter.items.get(hposition);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "dnsList[position]");
            listener.onAction((DNSAPIModel) obj, hposition);
            break;
      }
   }
}
