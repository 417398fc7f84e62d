package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.chunk.ChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.ArrayList;

import com.google.android.exoplayer2.analytics.PlayerId;


public interface BaseUrlDashChunkSource extends ChunkSource {

    /**
     * Takes a replacement manifest together with the index of the period to use from it.
     */
    void c(DashManifest manifest, int periodIndex);

    void b(ExoTrackSelection trackSelection);

    public interface a_3 {
        BaseUrlDashChunkSource a(LoaderErrorThrower d, DashManifest manifest, q5.b_2 b, int i, int[] indices, ExoTrackSelection trackSelection, int i2, long l, boolean b1, ArrayList arrayList, PlayerEmsgHandler.PlayerTrackEmsgHandler c2, TransferListener i0, PlayerId y);

    }
}
