/*
 * Shows the advanced browser settings. onCreate fills the URL box label from the stored mode and
 * opens a choice dialog when the box is tapped. It also sets five switches from stored booleans
 * and then attaches a listener to each. The fields are public, and UrlBoxDialogListener receives
 * the activity itself.
 */
package com.valvatec.browser.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.listeners.AdvanceBackClickListener;
import app.listeners.AllowSiteListener;
import app.listeners.BaseActivity;
import app.listeners.BlockImageListener;
import app.listeners.CookiesListener;
import app.listeners.JavaEnabledListener;
import app.listeners.RequestDataListener;
import app.listeners.UrlBoxDialogListener;
import com.purple.privacy.browser.R;
import com.valvatec.browser.Utils.MyApplication;

/**
 * Advanced settings: what the URL box shows (chosen in a dialog) and the JavaScript, block images,
 * cookies, allow site and request data switches.
 */
public class AdavanceActivity extends BaseActivity {
    public Toolbar toolbar;
    /** The choice of the open URL box dialog, stored when OK is pressed. */
    public String selectedValue;
    public TextView urlBoxLabel;
    public SwitchCompat javaSwitch;
    public SwitchCompat blockImageSwitch;
    public SwitchCompat cookiesSwitch;
    public SwitchCompat allowSiteSwitch;
    public SwitchCompat requestDataSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.activity_advance);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new AdvanceBackClickListener(this));
        urlBoxLabel = findViewById(R.id.url_box_value);
        // selectedValue starts as the stored mode, so it and the label agree until the dialog
        // stores a new choice.
        selectedValue = MyApplication.getUrlBoxMode();
        urlBoxLabel.setText(selectedValue);
        findViewById(R.id.url_box).setOnClickListener(new UrlBoxDialogListener(this));

        javaSwitch = findViewById(R.id.enable_java);
        blockImageSwitch = findViewById(R.id.block_image);
        cookiesSwitch = findViewById(R.id.cookies);
        allowSiteSwitch = findViewById(R.id.allow_site);
        requestDataSwitch = findViewById(R.id.request_data);
        // The stored states are shown before the listeners are set, so showing them stores nothing.
        javaSwitch.setChecked(MyApplication.preferences.getBoolean("enable_java", true));
        blockImageSwitch.setChecked(MyApplication.preferences.getBoolean("block_image", false));
        cookiesSwitch.setChecked(MyApplication.preferences.getBoolean("cookies", true));
        allowSiteSwitch.setChecked(MyApplication.preferences.getBoolean("allow_site", false));
        requestDataSwitch.setChecked(MyApplication.preferences.getBoolean("request_data", false));
        javaSwitch.setOnCheckedChangeListener(new JavaEnabledListener());
        blockImageSwitch.setOnCheckedChangeListener(new BlockImageListener());
        cookiesSwitch.setOnCheckedChangeListener(new CookiesListener());
        allowSiteSwitch.setOnCheckedChangeListener(new AllowSiteListener());
        requestDataSwitch.setOnCheckedChangeListener(new RequestDataListener());
    }
}
