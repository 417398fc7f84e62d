package app.listeners;

import android.graphics.RectF;
import android.view.View;

import com.valvatec.browser.Activity.IncognitoActivity;
import com.purple.privacy.browser.R;

import app.display.StatusBarUtils;
import config.AppConfig;

public final class WindowInsetsListener implements p0.r {
    public final IncognitoActivity activity;

    public WindowInsetsListener(IncognitoActivity incognitoActivity) {
        this.activity = incognitoActivity;
    }

    @Override
    public final p0.r0_2 a(View v, p0.r0_2 insets) {
        int systemWindowInsetLeft = insets.b();
        int systemWindowInsetTop = insets.d();
        int systemWindowInsetRight = insets.c();
        activity.tabSwitcher.setPadding(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, insets.a());
        float top = (float) systemWindowInsetTop;
        // In the tablet layout the tab container height is added below the inset. For example, an
        // inset top of 24, a container of 56 and a status bar of 24 give a rect from 80 to 104.
        if (activity.tabSwitcher.getLayout() == ic.d_2.TABLET) {
            top += (float) activity.getResources().getDimensionPixelSize(R.dimen.tablet_tab_container_height);
        }
        // The rect spans from the left inset to the screen width minus the right inset, e.g. 0 to
        // 1080 on a 1080-wide screen with no side insets.
        RectF padding = new RectF((float) systemWindowInsetLeft, top, (float) (AppConfig.getScreenWidth(activity) - systemWindowInsetRight), top + ((float) StatusBarUtils.getStatusBarHeight(activity)));
        ic.k_2.a_2 builder = new ic.k_2.a_2();
        activity.tabSwitcher.d(new ic.k_2(builder.a, padding, builder.b));
        ic.c_2.a_2 secondBuilder = new ic.g.a_2();
        activity.tabSwitcher.d(new ic.g(secondBuilder.a, padding));
        return insets;
    }
}
