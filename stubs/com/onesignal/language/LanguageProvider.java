package com.onesignal.language;

// Stand-in for OneSignal's LanguageProvider (OneSignal is not in the build) that
// app.util.AppHelpers implements.
public interface LanguageProvider {
    String getLanguage();
}
