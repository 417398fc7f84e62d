/*
 * Fits the private tab switcher to the system window insets each time they are applied. The
 * switcher is padded by all four insets. A strip as tall as the status bar, starting below the top
 * inset, then becomes the touch area of a new swipe gesture and a new pull-down gesture.
 */
package app.listeners;

import android.graphics.RectF;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.valvatec.browser.Activity.IncognitoActivity;
import com.purple.privacy.browser.R;

import app.display.StatusBarUtils;
import config.AppConfig;
import de.mrapp.android.tabswitcher.Layout;
import de.mrapp.android.tabswitcher.PullDownGesture;
import de.mrapp.android.tabswitcher.SwipeGesture;

public final class IncognitoWindowInsetsListener implements OnApplyWindowInsetsListener {
    public final IncognitoActivity activity;

    public IncognitoWindowInsetsListener(IncognitoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int systemWindowInsetLeft = insets.getSystemWindowInsetLeft();
        int systemWindowInsetTop = insets.getSystemWindowInsetTop();
        int systemWindowInsetRight = insets.getSystemWindowInsetRight();
        // The padding keeps the switcher's content out from under the system bars on every side.
        activity.tabSwitcher.setPadding(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, insets.getSystemWindowInsetBottom());
        float top = (float) systemWindowInsetTop;
        // In the tablet layout the tab container height is added below the inset. For example, an
        // inset top of 24, a container of 56 and a status bar of 24 give a rect from 80 to 104.
        if (activity.tabSwitcher.getLayout() == Layout.TABLET) {
            top += (float) activity.getResources().getDimensionPixelSize(R.dimen.tablet_tab_container_height);
        }
        // The rect spans from the left inset to the screen width minus the right inset, e.g. 0 to
        // 1080 on a 1080-wide screen with no side insets.
        RectF touchableArea = new RectF((float) systemWindowInsetLeft, top, (float) (AppConfig.getScreenWidth(activity) - systemWindowInsetRight), top + ((float) StatusBarUtils.getStatusBarHeight(activity)));
        // Both gestures get the same rect, so either one can only start inside that strip.
        SwipeGesture.Builder swipeBuilder = new SwipeGesture.Builder();
        activity.tabSwitcher.addDragGesture(swipeBuilder.setTouchableArea(touchableArea).create());
        PullDownGesture.Builder pullDownBuilder = new PullDownGesture.Builder();
        activity.tabSwitcher.addDragGesture(pullDownBuilder.setTouchableArea(touchableArea).create());
        // The insets are returned as received, not consumed.
        return insets;
    }
}
