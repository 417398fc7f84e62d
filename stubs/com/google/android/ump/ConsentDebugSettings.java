package com.google.android.ump;

import android.content.Context;

/** Stand-in for the UMP debug settings (see UserMessagingPlatform). */
public class ConsentDebugSettings {
    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * The ID is dropped; UMP keeps it.
         */
        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
