package com.ironsource.adapters.supersonicads;

/** Stand-in for the IronSource SDK's adapter settings (see IronSource). */
public class SupersonicConfig {
    private static final SupersonicConfig CONFIG = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
    }
}
