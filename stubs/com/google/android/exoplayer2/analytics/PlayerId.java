package com.google.android.exoplayer2.analytics;

// Stand-in for ExoPlayer's analytics.PlayerId (ExoPlayer 2.17+; absent from the build's 2.14.2),
// which com.google.android.exoplayer2.source.dash.BaseUrlDashChunkSource names.
public final class PlayerId {
}
