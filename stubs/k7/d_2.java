package k7;

import java.io.IOException;
import java.io.OutputStream;

// Stand-in for a Firebase messaging proto encoder (firebase-messaging is not in the build) that
// app.util.AppHelpers calls; it writes nothing.
public final class d_2 {
    public static final d_2 a = new d_2();

    public void b(Object message, OutputStream stream) throws IOException {
    }
}
