/*
 * Opens a dialog for choosing the home page setting, preselects the stored choice and saves the
 * new one when OK is pressed. The choice travels through the activity's selectedValue field. It is
 * seeded from MyApplication and replaced with the checked radio button's label on each change. On
 * OK it is written under the home_page key and shown in the activity's homePageValue text.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valvatec.browser.Activity.GeneralActivity;
import com.valvatec.browser.Utils.MyApplication;
import com.purple.privacy.browser.R;

public final class HomePageDialogListener implements View.OnClickListener {
    public final GeneralActivity activity;

    public HomePageDialogListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("ResourceType")
    public final void onClick(View view) {
        Dialog dialog = new Dialog(activity, R.style.WideDialog);
        dialog.setContentView(R.layout.dialog_homepage);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
        Button okBtn = dialog.findViewById(R.id.ok);
        String homePage = MyApplication.getHomePage();
        // A stored value that matches none of the four cases leaves no button checked and keeps
        // whatever selectedValue the activity already held.
        switch (homePage) {
            case "Default":
                activity.selectedValue = "Default";
                radioGroup.check(R.id.r_default);
                break;
            case "Blank":
                activity.selectedValue = "Blank";
                radioGroup.check(R.id.r_blank);
                break;
            case "Webpage":
                activity.selectedValue = "Webpage";
                radioGroup.check(R.id.r_webpage);
                break;
            case "Bookmarks":
                activity.selectedValue = "Bookmarks";
                radioGroup.check(R.id.r_bookmark);
                break;
        }
        // The listener is attached after the initial check, so the preselection above does not
        // trigger it.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                // The saved value is the button's visible text, so the labels in dialog_homepage
                // must match the case strings above for the next opening to preselect them again.
                activity.selectedValue = ((RadioButton) dialog.findViewById(checkedId)).getText().toString();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String selectedValue = activity.selectedValue;
                MyApplication.editor.putString("home_page", selectedValue);
                // commit writes the preference synchronously before the activity's label is
                // updated.
                MyApplication.editor.commit();
                activity.homePageValue.setText(activity.selectedValue);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
