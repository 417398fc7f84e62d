/*
 * Declares a DASH chunk source whose manifest and track selection can be swapped while it runs. A
 * factory builds one from a manifest period, a base URL exclusion list and a player id.
 */
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.chunk.ChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.ArrayList;

import com.google.android.exoplayer2.analytics.PlayerId;


/**
 * ExoPlayer's DashChunkSource in its 2.17/2.18 form, whose factory also takes the base URL
 * exclusion list and the player id (the build's 2.14.2 has DashChunkSource in its older form).
 */
public interface BaseUrlDashChunkSource extends ChunkSource {

    /**
     * Takes a replacement manifest together with the index of the period to use from it.
     */
    void updateManifest(DashManifest manifest, int periodIndex);

    void updateTrackSelection(ExoTrackSelection trackSelection);

    public interface Factory {
        /**
         * periodIndex and adaptationSetIndices pick which part of the manifest the new source
         * serves; updateManifest's periodIndex picks the period later.
         */
        BaseUrlDashChunkSource createDashChunkSource(LoaderErrorThrower manifestLoaderErrorThrower, DashManifest manifest, BaseUrlExclusionList baseUrlExclusionList, int periodIndex, int[] adaptationSetIndices, ExoTrackSelection trackSelection, int trackType, long elapsedRealtimeOffsetMs, boolean enableEventMessageTrack, ArrayList closedCaptionFormats, PlayerEmsgHandler.PlayerTrackEmsgHandler playerEmsgHandler, TransferListener transferListener, PlayerId playerId);

    }
}
