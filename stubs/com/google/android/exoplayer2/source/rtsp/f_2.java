package com.google.android.exoplayer2.source.rtsp;

// Stand-in for an internal posted lambda of ExoPlayer's RTSP module (exoplayer-rtsp is not in the
// build, and the lambda has no public form), run by compat.util.TaskRunnable.
public final class f_2 {
    public static void a(f_2 target) {
    }
}
