package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads SDK's start-up state (see MobileAds). */
public interface InitializationStatus {
}
