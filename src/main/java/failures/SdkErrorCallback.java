/*
 * Turns a failed consent-info update into the same dismissed callback a form would give, so a
 * listener such as AdSetupListener runs one path for both.
 */
package failures;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** The consent info request failed: ends the consent step with the error. */
public class SdkErrorCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public SdkErrorCallback(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        listener.onConsentFormDismissed(error);
    }
}
