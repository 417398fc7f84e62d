/*
 * On any broadcast delivered to it, starts the splash screen when the auto-boot preference allows.
 */
package com.valvatec.browser.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvatec.browser.Activity.SplashScreenActivity;

/**
 * Starts the app at its launcher when the device has booted and the menu's Auto Boot switch is on
 * ("sharedPrefAutoBoot", on until first switched). The splash then leads to MainActivity, whose
 * auto-connect connects the selected DNS.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action of the incoming intent is not checked; only the preference decides, and it
        // counts as true when never stored.
        if (context.getSharedPreferences("appData", Context.MODE_PRIVATE).getBoolean("sharedPrefAutoBoot", true)) {
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an Activity.
            context.startActivity(new Intent(context, SplashScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
