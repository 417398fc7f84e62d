package h6;

// Stand-in for ExoPlayer 2.18's TrackSelectionParameters and its builder (the build's 2.14.2 has
// no track overrides), as app.ui.TrackSelectClickListener chains them: b() buildUpon, f()
// setOverrideForType, g() setTrackTypeDisabled(type, false), a() build; ActivityClickListener and
// ClickDispatcher also call b(type) clearOverridesOfType and e() setIgnoredTextSelectionFlags.
public final class o_2 {
    public o_2 b() {
        return this;
    }

    public o_2 b(int trackType) {
        return this;
    }

    public o_2 e() {
        return this;
    }

    public o_2 f(n_2 override) {
        return this;
    }

    public o_2 g(int trackType) {
        return this;
    }

    public o_2 a() {
        return this;
    }
}
