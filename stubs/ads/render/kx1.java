package ads.render;

// Stand-in for the ads SDK's copy of Tink's AesGcmProtoSerialization (package-private in Tink, so
// it has no public form); app.util.AppHelpers reads its static a.
public final class kx1 {
    public static Object a;
}
