package com.google.android.exoplayer2.source.dash;

import h6.j_2;

import j6.d0;
import j6.i0_2;

import java.util.ArrayList;

import l4.y_2;

import p5.i_2;

public interface a_2 extends i_2 {

    /**
     * Takes a replacement manifest together with the index of the period to use from it.
     */
    void c(r5.c_2 manifest, int periodIndex);

    void b(j_2 trackSelection);

    public interface a_3 {
        c_2 a(d0 d, r5.c_2 manifest, q5.b_2 b, int i, int[] indices, j_2 trackSelection, int i2, long l, boolean b1, ArrayList arrayList, d_2.c_2 c2, i0_2 i0, y_2 y);

    }
}
