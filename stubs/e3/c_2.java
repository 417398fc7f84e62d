package e3;

// Stand-in for an obfuscated transformer interface (probably datatransport's Transformer; not in
// the build) that app.util.AppHelpers implements.
public interface c_2 {
    Object apply(Object value);
}
