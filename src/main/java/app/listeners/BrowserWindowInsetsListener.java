/*
 * Runs whenever the window insets are dispatched to the view. It pads the tab switcher by the
 * system insets, then adds a swipe gesture and a pull-down gesture limited to a strip one
 * status-bar height tall. The strip's width comes from AppConfig.getScreenWidth and its height
 * from StatusBarUtils. In tablet layout the strip is moved below the tab container.
 */
package app.listeners;

import android.graphics.RectF;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.display.StatusBarUtils;
import config.AppConfig;

import com.valvatec.browser.Activity.BrowserActivity;
import com.purple.privacy.browser.R;

import de.mrapp.android.tabswitcher.Layout;
import de.mrapp.android.tabswitcher.PullDownGesture;
import de.mrapp.android.tabswitcher.SwipeGesture;

/**
 * Turns window insets into tab switcher padding and a status-bar area.
 */
public final class BrowserWindowInsetsListener implements OnApplyWindowInsetsListener {
    public final BrowserActivity activity;

    public BrowserWindowInsetsListener(BrowserActivity activity) {
        this.activity = activity;
    }

    // Applies the window insets as tab switcher padding and passes the resulting area to the tab switcher
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // System window insets cover the areas taken by the status bar, the navigation bar and the
        // keyboard.
        int paddingLeft = windowInsets.getSystemWindowInsetLeft();
        int paddingTop = windowInsets.getSystemWindowInsetTop();
        int paddingRight = windowInsets.getSystemWindowInsetRight();
        int paddingBottom = windowInsets.getSystemWindowInsetBottom();

        // The padding keeps the tabs out from under the system bars.
        activity.tabSwitcher.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // In tablet layout the area starts below the tab container. For example, a 24 px top inset
        // plus a 48 px container gives top = 72.
        float top = paddingTop;
        if (activity.tabSwitcher.getLayout() == Layout.TABLET) {
            top += activity.getResources().getDimensionPixelSize(R.dimen.tablet_tab_container_height);
        }

        // The area spans the screen width minus the side insets and is one status-bar height tall,
        // starting at top.
        RectF touchableArea = new RectF(paddingLeft, top, AppConfig.getScreenWidth(activity) - paddingRight, top + StatusBarUtils.getStatusBarHeight(activity));
        SwipeGesture.Builder swipeBuilder = new SwipeGesture.Builder();
        // Both gestures are given the same touchable area object.
        activity.tabSwitcher.addDragGesture(swipeBuilder.setTouchableArea(touchableArea).create());

        PullDownGesture.Builder pullDownBuilder = new PullDownGesture.Builder();
        activity.tabSwitcher.addDragGesture(pullDownBuilder.setTouchableArea(touchableArea).create());

        // The insets are returned unchanged, not consumed.
        return windowInsets;
    }
}
