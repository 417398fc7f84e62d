package com.google.android.exoplayer2.source.dash;

// Stand-in for ExoPlayer's source.dash.BaseUrlExclusionList (ExoPlayer 2.15+; absent from the
// build's 2.14.2), which com.google.android.exoplayer2.source.dash.BaseUrlDashChunkSource names.
public final class BaseUrlExclusionList {
}
