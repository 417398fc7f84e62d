/*
 * Runs when the User Messaging Platform has refreshed the consent status, and then asks it to load
 * and show the consent form for the given activity.
 */
package callbacks;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.valvatec.browser.Activity.MainActivity;

/** Consent info is up to date: shows the consent form if one is required. */
public class SdkCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    private final MainActivity activity;
    private final int code;
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public SdkCallback(MainActivity activity, int code, ConsentForm.OnConsentFormDismissedListener listener) {
        this.activity = activity;
        this.code = code;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The form is shown only when consent is required, and the stored listener receives the
        // result once this step ends.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener);
    }
}
