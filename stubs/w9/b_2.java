package w9;

// Stand-in for a Firebase messaging event message (firebase-messaging is not in the build) that
// app.util.AppHelpers encodes.
public final class b_2 {
}
