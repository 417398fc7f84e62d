package app.ui;

import android.view.View;

import exoplayer2.Player;
import exoplayer2.ui.StyledPlayerControlView;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.common.collect.ImmutableList;

/**
 * Applies one track choice to player, then calls onTrackSelection with selection.trackName and
 * dismisses settingsWindow, in that order.
 */
public final class TrackSelectClickListener implements View.OnClickListener {

   public final StyledPlayerControlView.TrackSelectionAdapter trackListener;
   public final Player player;
   public final TrackGroup tracks;
   public final StyledPlayerControlView.TrackInformation selection;

   public TrackSelectClickListener(StyledPlayerControlView.TrackSelectionAdapter trackListener, Player player, TrackGroup tracks, StyledPlayerControlView.TrackInformation selection) {
      this.trackListener = trackListener;
      this.player = player;
      this.tracks = tracks;
      this.selection = selection;
   }

   @Override
   public final void onClick(View view) {
      StyledPlayerControlView.TrackSelectionAdapter adapter = trackListener;
      adapter.getClass();
      // The parameters are rebuilt with an override made from tracks and selection.trackIndex, and
      // with the track type of selection enabled.
      player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setOverrideForType(new TrackSelectionOverride(tracks, ImmutableList.of(selection.trackIndex))).setTrackTypeDisabled(selection.trackGroup.getType(), false).build());
      adapter.onTrackSelection(selection.trackName);
      adapter.controlView.settingsWindow.dismiss();
   }
}
