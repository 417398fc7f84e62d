package com.google.android.ump;

import android.app.Activity;

/** Stand-in for the UMP consent state (see UserMessagingPlatform). */
public class ConsentInformation {

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private boolean updated;

    ConsentInformation() {
    }

    /** Answers the request at once: the consent info is up to date. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        updated = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    /**
     * This is true after any update, whereas UMP also needs consent to be obtained or not
     * required.
     */
    public boolean canRequestAds() {
        return updated;
    }
}
