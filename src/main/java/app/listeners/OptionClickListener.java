/*
 * Click handler whose behaviour is chosen by the type given at construction. Type 0 casts its
 * target and host to a PopupWindow and a MainActivity and calls MainActivity.dismissAndExit. Any
 * other type treats them as a RadioButton and a SplashScreenActivity. A mismatched target or host
 * makes the cast throw ClassCastException on click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import app.helpers.DeviceHelper;

import com.valvatec.browser.Activity.MainActivity;
import com.valvatec.browser.Activity.SplashScreenActivity;

import kotlin.jvm.internal.Intrinsics;

// Handles two click actions, chosen by the type passed to the constructor
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Typed as Object and FragmentActivity so one class can serve both branches; onClick casts
     * them by type.
     */
    public final Object target;
    public final FragmentActivity host;
    public final int type;

    public OptionClickListener(Object target, FragmentActivity host, int type) {
        this.type = type;
        this.target = target;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PopupWindow popup = (PopupWindow) target;
                MainActivity main = (MainActivity) host;
                MainActivity.dismissAndExit(popup, main);
                break;
            }
            default: {
                // Saves the chosen device type and opens the main screen
                RadioButton tvButton = (RadioButton) target;
                SplashScreenActivity splash = (SplashScreenActivity) host;
                Intrinsics.checkNotNullParameter(splash, "this$0");
                // The radio state is read at click time: checked stores "TV", and anything else
                // stores "Mobile".
                if (tvButton.isChecked()) {
                    SplashScreenActivity context = splash.mContext;
                    if (context != null) {
                        DeviceHelper.setDeviceType(context, "TV");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    SplashScreenActivity context = splash.mContext;
                    if (context != null) {
                        DeviceHelper.setDeviceType(context, "Mobile");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                Intent intent = new Intent(splash, MainActivity.class);
                // Flags 0 clears any flags on the intent, so MainActivity starts with default
                // launch behaviour.
                intent.setFlags(0);
                splash.startActivity(intent);
                // finish removes the splash screen once MainActivity is started, so going back
                // from the main screen does not return to it.
                splash.finish();
                break;
            }
        }
    }
}
