package com.google.android.ump;

/** Stand-in for the UMP consent form's callback (see UserMessagingPlatform). */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
