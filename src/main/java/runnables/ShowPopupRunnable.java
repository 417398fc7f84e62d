/*
 * Shows a popup centred over its target's window. It is meant to be posted to a view's queue so
 * that it runs once the target is laid out.
 */
package runnables;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a popup in the middle of its target's window once the target's view is attached. The
 * target is an Activity or a list row (RecyclerView.ViewHolder); the code names the caller.
 */
public class ShowPopupRunnable implements Runnable {
    private final PopupWindow popupWindow;
    private final int code;
    private final Object target;

    public ShowPopupRunnable(PopupWindow popupWindow, int code, Object target) {
        this.popupWindow = popupWindow;
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        // Any target that is not an Activity is cast to RecyclerView.ViewHolder; other types
        // throw. The code is stored but not read when run.
        View anchor = target instanceof Activity
                ? ((Activity) target).getWindow().getDecorView()
                : ((RecyclerView.ViewHolder) target).itemView;
        // CENTER with zero offsets places the popup in the middle of the anchor's window.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
