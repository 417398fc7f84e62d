package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvatec.browser.Activity.NavigationActivity;
import com.valvatec.browser.Activity.RateUsActivity;

/**
 * The code picks the action: 2, the menu's "rate us" row, opens the rate screen; 3, the rate
 * screen's Accept, opens the app's store listing and closes the rate screen.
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
                navigationActivity.startActivity(new Intent(navigationActivity, RateUsActivity.class));
                return;
            default:
                RateUsActivity rateUsActivity = (RateUsActivity) target;
                rateUsActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.browser")));
                rateUsActivity.finish();
        }
    }
}
