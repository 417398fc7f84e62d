package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads SDK's start-up callback (see MobileAds). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
