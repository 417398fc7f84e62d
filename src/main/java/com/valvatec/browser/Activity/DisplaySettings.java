/*
 * Settings screen that shows three stored display flags as switches and opens the text size dialog
 * from its row. onCreate reads the flags under full_screen, hide_status and black_status, each
 * false when unset. It then attaches a listener to each switch and passes this activity to the
 * back and text size listeners, which reach its public fields.
 */
package com.valvatec.browser.Activity;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.listeners.DisplaySettingsBackClickListener;
import app.listeners.BaseActivity;
import app.listeners.BlackStatusCheckListener;
import app.listeners.FontSizeClickListener;
import app.listeners.FullScreenCheckListener;
import app.listeners.HideStatusCheckListener;
import com.purple.privacy.browser.R;
import com.valvatec.browser.Utils.MyApplication;

/**
 * Display settings: the pages' text size (chosen in a dialog) and the full screen, hide status
 * bar and black status bar switches, which MyApplication.setupActivity applies to the browser.
 */
public class DisplaySettings extends BaseActivity {
    public Toolbar toolbar;
    /** The text size picked in the open dialog, stored when OK is pressed. */
    public int selectedTextSize;
    public SwitchCompat fullScreenSwitch;
    public SwitchCompat hideStatusSwitch;
    public SwitchCompat blackStatusSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_settings);

        toolbar = findViewById(R.id.toolbar);
        // The back listener is given this activity so it can act on the screen that owns it.
        toolbar.setNavigationOnClickListener(new DisplaySettingsBackClickListener(this));
        // The text size row's listener is given this activity, which is where the dialog's choice
        // ends up.
        findViewById(R.id.text_size).setOnClickListener(new FontSizeClickListener(this));
        fullScreenSwitch = findViewById(R.id.full_screen);
        hideStatusSwitch = findViewById(R.id.hide_status);
        blackStatusSwitch = findViewById(R.id.black_status);
        // The stored states are shown before the listeners are set, so showing them stores nothing.
        fullScreenSwitch.setChecked(MyApplication.preferences.getBoolean("full_screen", false));
        hideStatusSwitch.setChecked(MyApplication.preferences.getBoolean("hide_status", false));
        blackStatusSwitch.setChecked(MyApplication.preferences.getBoolean("black_status", false));
        // These listeners are built with no arguments, so they get only the switch and its new
        // state, never this activity.
        fullScreenSwitch.setOnCheckedChangeListener(new FullScreenCheckListener());
        hideStatusSwitch.setOnCheckedChangeListener(new HideStatusCheckListener());
        blackStatusSwitch.setOnCheckedChangeListener(new BlackStatusCheckListener());
    }
}
