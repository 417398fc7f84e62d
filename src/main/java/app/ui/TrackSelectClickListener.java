package app.ui;

import android.view.View;

import k4.k1_2;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;

/**
 * Applies one track choice to player, then calls q with selection.c and dismisses l, in that
 * order.
 */
public final class TrackSelectClickListener implements View.OnClickListener {

   public final com.google.android.exoplayer2.ui.d_2.k_2 trackListener;
   public final k1_2 player;
   public final TrackGroup tracks;
   public final com.google.android.exoplayer2.ui.d_2.j_2 selection;

   public TrackSelectClickListener(com.google.android.exoplayer2.ui.d_2.k_2 trackListener, k1_2 player, TrackGroup tracks, com.google.android.exoplayer2.ui.d_2.j_2 selection) {
      this.trackListener = trackListener;
      this.player = player;
      this.tracks = tracks;
      this.selection = selection;
   }

   @Override
   public final void onClick(View view) {
      com.google.android.exoplayer2.ui.d_2.k_2 adapter = trackListener;
      k1_2 currentPlayer = player;
      adapter.getClass();
      // The parameters from T() are rebuilt with an n_2 made from tracks and selection.b, and with
      // g taking selection.a.c.d, then passed back through v.
      currentPlayer.v(currentPlayer.T().b().f(new h6.n_2(tracks, ImmutableList.of(selection.b))).g(selection.a.c.d).a());
      adapter.q(selection.c);
      adapter.this$0.l.dismiss();
   }
}
