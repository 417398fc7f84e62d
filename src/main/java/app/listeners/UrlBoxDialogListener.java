/*
 * Opens a dialog for choosing how the address box labels a page, preselecting the mode stored by
 * MyApplication. The pending choice lives in the activity's selectedValue field: it is seeded from
 * the stored mode, replaced by the text of whichever radio button the user checks, and on confirm
 * saved through MyApplication.saveUrlBoxMode and shown in urlBoxLabel before the dialog closes.
 * Closing the dialog any other way leaves the stored mode unchanged.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valvatec.browser.Activity.AdavanceActivity;
import com.valvatec.browser.Utils.MyApplication;
import com.purple.privacy.browser.R;

public final class UrlBoxDialogListener implements View.OnClickListener {

    public final AdavanceActivity activity;

    public UrlBoxDialogListener(AdavanceActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ResourceType")
    @Override
    public final void onClick(View v) {

        // A new dialog is built on every click, so the listeners set below belong to this instance
        // alone; the transparent window background leaves only the layout's own drawing visible.
        Dialog dialog = new Dialog(activity, R.style.WideDialog);
        dialog.setContentView(R.layout.dialog_url_box);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
        final Button confirmButton = dialog.findViewById(R.id.ok);
        // The stored string is matched exactly against the case labels, and what gets saved later
        // is a radio button's text, so the buttons must read "URL", "Domain (default)" and "Title"
        // for the stored mode to preselect one next time; the value must also be non-null to be
        // switched on.
        String value = MyApplication.getUrlBoxMode();

        switch (value) {
            case "URL":
                activity.selectedValue = "URL";
                // The button is checked before the change listener is set, so this preselection
                // does not trigger the callback.
                radioGroup.check(R.id.r_url);
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The pending value is the checked button's label text, not its id;
                        // checking the button labelled "Title" makes "Title" pending.
                        activity.selectedValue = ((RadioButton) dialog.findViewById(checkedId)).getText().toString();
                    }
                });
                confirmButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View v) {
                        // Confirm saves and shows whatever is pending, so confirming with no
                        // change saves the seeded mode again.
                        MyApplication.saveUrlBoxMode(activity.selectedValue);
                        activity.urlBoxLabel.setText(activity.selectedValue);
                        dialog.dismiss();
                    }
                });
                dialog.show();

                return;
            case "Domain (default)":
                activity.selectedValue = "Domain (default)";
                radioGroup.check(R.id.r_domain);
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(RadioGroup group, int checkedId) {
                        activity.selectedValue = ((RadioButton) dialog.findViewById(checkedId)).getText().toString();
                    }
                });
                confirmButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View v) {
                        MyApplication.saveUrlBoxMode(activity.selectedValue);
                        activity.urlBoxLabel.setText(activity.selectedValue);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return;
            case "Title":
                activity.selectedValue = "Title";
                radioGroup.check(R.id.r_title);
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(RadioGroup group, int checkedId) {
                        activity.selectedValue = ((RadioButton) dialog.findViewById(checkedId)).getText().toString();
                    }
                });
                confirmButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View v) {
                        MyApplication.saveUrlBoxMode(activity.selectedValue);
                        activity.urlBoxLabel.setText(activity.selectedValue);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return;
        }

        // A stored value matching no case lands here: no button is preselected and selectedValue
        // keeps whatever the activity held before, so confirming without a pick saves that earlier
        // value.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                activity.selectedValue = ((RadioButton) dialog.findViewById(checkedId)).getText().toString();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                MyApplication.saveUrlBoxMode(activity.selectedValue);
                activity.urlBoxLabel.setText(activity.selectedValue);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
