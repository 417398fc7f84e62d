package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.chunk.ChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.ArrayList;

import l4.y_2;


public interface a_2 extends ChunkSource {

    /**
     * Takes a replacement manifest together with the index of the period to use from it.
     */
    void c(DashManifest manifest, int periodIndex);

    void b(ExoTrackSelection trackSelection);

    public interface a_3 {
        a_2 a(LoaderErrorThrower d, DashManifest manifest, BaseUrlExclusionList b, int i, int[] indices, ExoTrackSelection trackSelection, int i2, long l, boolean b1, ArrayList arrayList, PlayerEmsgHandler.PlayerTrackEmsgHandler c2, TransferListener i0, y_2 y);

    }
}
