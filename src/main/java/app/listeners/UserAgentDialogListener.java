/*
 * Opens a dialog for picking the browser's user agent from Mobile, Desktop and Default,
 * preselecting the value returned by MyApplication.getUserAgent. The pending choice lives in the
 * activity's userAgent field, is replaced by the checked radio button's text, and on confirm is
 * saved with MyApplication.saveUserAgent, shown in userAgentLabel and applied to
 * BrowserActivity.currentWebView. Only the WebView that is current at confirm time gets the new
 * agent string here; other WebViews are not touched.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Activity.GeneralActivity;
import com.valvatec.browser.Utils.MyApplication;
import com.purple.privacy.browser.R;

public final class UserAgentDialogListener implements View.OnClickListener {

    /**
     * The activity's userAgent field holds the pending choice and its userAgentLabel shows the
     * confirmed one.
     */
    public final GeneralActivity activity;

    public UserAgentDialogListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ResourceType")
    @Override
    public final void onClick(View v) {

        // A new dialog is built on every click, so each listener set below is bound to this dialog
        // instance alone.
        Dialog dialog = new Dialog(activity, R.style.WideDialog);
        dialog.setContentView(R.layout.dialog_useragent);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Both ids must exist in dialog_useragent, since the lookups are used without null checks.
        final RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
        final Button confirmButton = dialog.findViewById(R.id.ok);
        // With no stored agent the default is "Default"; an unknown value falls through to the
        // setup after the switch.
        String value = MyApplication.getUserAgent();

        // Every branch preselects the stored agent's button, wires the same listeners and returns
        // after show.
        switch (value) {
            case "Mobile":
                // Seeding the field means confirming without touching the buttons saves and
                // reapplies "Mobile".
                activity.userAgent = "Mobile";
                // The button is checked before the change listener is attached, so this
                // preselection does not fire the callback.
                radioGroup.check(R.id.r_mobile);
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The pending value is the button's label text, so the labels must read
                        // exactly Mobile, Desktop or Default for the confirm switch to match.
                        activity.userAgent = ((RadioButton) dialog.findViewById(checkedId)).getText().toString();
                    }
                });
                confirmButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View v) {
                        // Saving and labelling run before the WebView switch, so a label outside
                        // the three cases is still stored and shown but changes no agent string.
                        MyApplication.saveUserAgent(activity.userAgent);
                        activity.userAgentLabel.setText(activity.userAgent);

                        // Example: stored Mobile, user checks Desktop, confirms: "Desktop" is
                        // saved, shown, and "Android" is handed to the current WebView's settings.
                        switch (activity.userAgent) {
                            case "Mobile":
                                // Passing null makes WebSettings use its built-in default agent,
                                // so Mobile and Default end in the same call and differ only in
                                // the stored and shown text.
                                BrowserActivity.currentWebView.getSettings().setUserAgentString(null);
                                dialog.dismiss();
                                break;
                            case "Desktop":
                                // The desktop choice sets the current WebView's agent string;
                                // the other choices put back the WebView's own agent.
                                BrowserActivity.currentWebView.getSettings().setUserAgentString("Android");
                                dialog.dismiss();
                                break;
                            case "Default":
                                BrowserActivity.currentWebView.getSettings().setUserAgentString(null);
                                dialog.dismiss();
                                break;
                        }
                        // This dismiss also runs when no case matched, so the dialog closes after
                        // any confirm that gets this far.
                        dialog.dismiss();
                    }
                });
                // Returning skips the fallback setup after the switch, so each button gets exactly
                // one listener.
                dialog.show();
                return;
            case "Desktop":
                // A stored desktop agent preselects the desktop option
                activity.userAgent = "Desktop";
                radioGroup.check(R.id.r_desktop);

                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(RadioGroup group, int checkedId) {
                        activity.userAgent = ((RadioButton) dialog.findViewById(checkedId)).getText().toString();
                    }
                });
                // Same confirm handling as the Mobile branch; only the seeded value differs.
                confirmButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View v) {
                        MyApplication.saveUserAgent(activity.userAgent);
                        activity.userAgentLabel.setText(activity.userAgent);

                        switch (activity.userAgent) {
                            case "Mobile":
                                BrowserActivity.currentWebView.getSettings().setUserAgentString(null);
                                dialog.dismiss();
                                break;
                            case "Desktop":
                                BrowserActivity.currentWebView.getSettings().setUserAgentString("Android");
                                dialog.dismiss();
                                break;
                            case "Default":
                                BrowserActivity.currentWebView.getSettings().setUserAgentString(null);
                                dialog.dismiss();
                                break;
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return;
            case "Default":
                // An untouched confirm here saves "Default" again and resets the agent string with
                // null.
                activity.userAgent = "Default";
                radioGroup.check(R.id.r_default);
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(RadioGroup group, int checkedId) {
                        activity.userAgent = ((RadioButton) dialog.findViewById(checkedId)).getText().toString();
                    }
                });
                confirmButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View v) {
                        MyApplication.saveUserAgent(activity.userAgent);
                        activity.userAgentLabel.setText(activity.userAgent);

                        switch (activity.userAgent) {
                            case "Mobile":
                                BrowserActivity.currentWebView.getSettings().setUserAgentString(null);
                                dialog.dismiss();
                                break;
                            case "Desktop":
                                BrowserActivity.currentWebView.getSettings().setUserAgentString("Android");
                                dialog.dismiss();
                                break;
                            case "Default":
                                BrowserActivity.currentWebView.getSettings().setUserAgentString(null);
                                dialog.dismiss();
                                break;
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return;
            // Any other stored text leaves the switch without preselecting a button.
            default:
                break;
        }

        // With nothing preselected, userAgent still holds whatever the activity had before, so
        // confirming without a pick saves and applies that earlier value.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                activity.userAgent = ((RadioButton) dialog.findViewById(checkedId)).getText().toString();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Same steps as the branch handlers: save, label, apply to the current WebView,
                // then dismiss.
                MyApplication.saveUserAgent(activity.userAgent);
                activity.userAgentLabel.setText(activity.userAgent);

                switch (activity.userAgent) {
                    case "Mobile":
                        BrowserActivity.currentWebView.getSettings().setUserAgentString(null);
                        dialog.dismiss();
                        break;
                    case "Desktop":
                        BrowserActivity.currentWebView.getSettings().setUserAgentString("Android");
                        dialog.dismiss();
                        break;
                    case "Default":
                        BrowserActivity.currentWebView.getSettings().setUserAgentString(null);
                        dialog.dismiss();
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
