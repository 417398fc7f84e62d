package exoplayer2;

import exoplayer2.trackselection.TrackSelectionParameters;

// Stand-in for the members of ExoPlayer 2.18's Player that the app.ui listeners call
// (getTrackSelectionParameters, setTrackSelectionParameters; the Player of the build's ExoPlayer
// 2.14.2 has no track selection parameters). In a package of its own, since the build has a
// Player.
public interface Player {
    TrackSelectionParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);
}
