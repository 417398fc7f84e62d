/*
 * Shows the stored ad blocking choice in one switch and attaches a listener for changes. The
 * toolbar's navigation icon goes to AdblockBackClickListener.
 */
package com.valvatec.browser.Activity;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.listeners.AdblockBackClickListener;
import app.listeners.AdblockListener;
import app.listeners.BaseActivity;
import com.purple.privacy.browser.R;
import com.valvatec.browser.Utils.MyApplication;

/** Ad blocking setting: one switch, stored as "adblock" and read by the browser's web clients. */
public class AdblockActivity extends BaseActivity {
    public Toolbar toolbar;
    public SwitchCompat adblockSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adblock);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new AdblockBackClickListener(this));
        // When "adblock" was never stored, the switch starts off, since the default read is false.
        adblockSwitch = findViewById(R.id.adblock_switch);
        // The stored state is shown before the listener is set, so showing it stores nothing.
        adblockSwitch.setChecked(MyApplication.preferences.getBoolean("adblock", false));
        adblockSwitch.setOnCheckedChangeListener(new AdblockListener());
    }
}
