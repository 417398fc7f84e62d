package app.listeners;

import android.graphics.RectF;
import android.view.View;

import app.display.StatusBarUtils;
import config.AppConfig;

import com.valvatec.browser.Activity.BrowserActivity;
import com.purple.privacy.browser.R;

import de.mrapp.android.tabswitcher.TabSwitcher;

/**
 * Turns window insets into tab switcher padding and a status-bar area.
 */
public final class WindowInsetsListener2 implements p0.r {
    public final BrowserActivity activity;

    public WindowInsetsListener2(BrowserActivity browserActivity) {
        activity = browserActivity;
    }

    // Applies the window insets as tab switcher padding and passes the resulting area to the tab switcher
    @Override
    public final p0.r0_2 a(View view, p0.r0_2 windowInsets) {
        int paddingLeft = windowInsets.b();
        int paddingTop = windowInsets.d();
        int paddingRight = windowInsets.c();
        int paddingBottom = windowInsets.a();

        activity.tabSwitcher.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // In tablet layout the area starts below the tab container. For example, a 24 px top inset
        // plus a 48 px container gives top = 72.
        float top = paddingTop;
        if (activity.tabSwitcher.getLayout() == ic.d_2.TABLET) {
            top += activity.getResources().getDimensionPixelSize(R.dimen.tablet_tab_container_height);
        }

        // The area spans the screen width minus the side insets and is one status-bar height tall,
        // starting at top.
        RectF rectF = new RectF(paddingLeft, top, AppConfig.getScreenWidth(activity) - paddingRight, top + StatusBarUtils.getStatusBarHeight(activity));
        TabSwitcher tabSwitcher = activity.tabSwitcher;
        ic.k_2.a_2 builder = new ic.k_2.a_2();
        tabSwitcher.d(new ic.k_2(builder.a, rectF, builder.b));

        TabSwitcher switcher = activity.tabSwitcher;
        ic.c_2.a_2 baseBuilder = new ic.g.a_2();
        switcher.d(new ic.g(baseBuilder.a, rectF));

        // The insets are returned unchanged, not consumed.
        return windowInsets;
    }
}
