package xb;

// Stand-in for an obfuscated language-provider interface (probably OneSignal's LanguageProvider;
// not in the build) that app.util.AppHelpers implements.
public interface b_2 {
    String getLanguage();
}
