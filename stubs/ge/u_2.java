package ge;

// Stand-in for an unidentified obfuscated interface that app.util.AppHelpers implements (no member
// of it is called).
public interface u_2 {
}
