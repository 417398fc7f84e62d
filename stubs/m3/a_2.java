package m3;

// Stand-in for Glide's ByteBufferUtil internals that app.util.AppHelpers inlines (the shared
// static and the private SafeArray; no public form).
public final class a_2 {
    public static Object a;

    public static final class b_2 {
        public final int a;
        public final int b;
        public final byte[] c;

        public b_2(byte[] data, int offset, int limit) {
            this.c = data;
            this.a = offset;
            this.b = limit;
        }
    }
}
