package l4;

// Stand-in for ExoPlayer's analytics.PlayerId (ExoPlayer 2.17+; absent from the build's 2.14.2),
// named as com.google.android.exoplayer2.source.dash.a_2 names it.
public final class y_2 {
}
