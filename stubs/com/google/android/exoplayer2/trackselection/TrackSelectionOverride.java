package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;

// Stand-in for ExoPlayer 2.18's TrackSelectionOverride (absent from the build's 2.14.2).
public final class TrackSelectionOverride {
    /**
     * This keeps neither argument, whereas ExoPlayer's constructor stores both and rejects track
     * indices outside the group.
     */
    public TrackSelectionOverride(TrackGroup mediaTrackGroup, List<Integer> trackIndices) {
    }
}
