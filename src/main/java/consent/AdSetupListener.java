/*
 * Ends the consent step: once the form is dismissed or the request fails, starts the Mobile Ads
 * SDK if ads may be requested.
 */
package consent;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.valvatec.browser.Activity.MainActivity;

import app.listeners.AdsInitListener;

/** After the consent step ends, starts the ads SDK when consent allows ads. */
public class AdSetupListener implements ConsentForm.OnConsentFormDismissedListener {
    private final MainActivity activity;
    private final int code;

    public AdSetupListener(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        // The FormError is not inspected; even after an error, ads start if stored consent already
        // permits them.
        if (activity.getAppStorage().getConsentInformation().canRequestAds()) {
            MobileAds.initialize(activity, new AdsInitListener());
        }
    }
}
