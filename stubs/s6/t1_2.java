package s6;

// Stand-in for an unidentified obfuscated class, the parameter of an app.util.AppHelpers
// constructor.
public final class t1_2 {
}
