package com.ironsource.mediationsdk.integration;

import android.app.Activity;

/** Stand-in for the IronSource SDK's integration check (see IronSource); it checks nothing. */
public final class IntegrationHelper {
    private IntegrationHelper() {
    }

    public static void validateIntegration(Activity activity) {
    }
}
