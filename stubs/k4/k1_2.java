package k4;

// Stand-in for the ExoPlayer 2.18 Player members that app.ui.TrackSelectClickListener calls
// (absent from the build's ExoPlayer 2.14.2): T() getTrackSelectionParameters, v()
// setTrackSelectionParameters.
public interface k1_2 {
    h6.o_2 T();

    void v(h6.o_2 parameters);
}
