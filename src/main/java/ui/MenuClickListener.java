/*
 * Starts NavigationActivity from the MainActivity held as target and swaps the default transition
 * for the left-slide pair, so the menu screen enters from the left. target is cast on every click,
 * so a listener built with any other object throws ClassCastException when tapped.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.MainActivity;
import com.valvatec.browser.Activity.NavigationActivity;

/** The main screen's menu icon (code 1): opens the menu screen, sliding in from the left. */
public final class MenuClickListener implements View.OnClickListener {
    private final Object target;
    private final int code;

    public MenuClickListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = (MainActivity) target;
        activity.startActivity(new Intent(activity, NavigationActivity.class));
        activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }
}
