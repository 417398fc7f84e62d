/*
 * Routes a click to one of two screen actions chosen by the code given at construction: code 2
 * opens the stored privacy link in a viewer, and every other code takes the rate-screen path.
 * target must be the activity that matches the code, because each branch casts it without a check.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.helpers.DeviceHelper;

import com.valvatec.browser.Activity.NavigationActivity;
import com.valvatec.browser.Models.AdsApiModel;
import com.valvatec.browser.Activity.RateUsActivity;

/**
 * The code picks the action: 2, the menu's privacy policy row, opens the policy link of the saved
 * config (or the default terms page); 3, the rate screen's Accept, opens the app's store listing
 * and closes the rate screen.
 */
public final class ScreenClickListener implements View.OnClickListener {
    private final Object target;
    private final int code;

    public ScreenClickListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 2:
                NavigationActivity navigationActivity = (NavigationActivity) target;
                AdsApiModel config = DeviceHelper.getSharedPreAdsConfig(navigationActivity);
                // Uses the fixed terms page when no config is stored or its privacy link is null
                // or empty. For example, a saved config with an empty link still opens the fixed
                // page.
                String link = config == null || config.getAppPrivacyUrl() == null || config.getAppPrivacyUrl().isEmpty()
                        ? "https://policy.example/terms" : config.getAppPrivacyUrl();
                navigationActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                return;
            default:
                RateUsActivity rateUsActivity = (RateUsActivity) target;
                rateUsActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.browser")));
                // finish runs right after startActivity, so the rate screen closes while the store
                // listing opens over it.
                rateUsActivity.finish();
        }
    }
}
