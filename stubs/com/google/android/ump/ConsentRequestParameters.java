package com.google.android.ump;

/** Stand-in for the UMP request settings (see UserMessagingPlatform). */
public class ConsentRequestParameters {
    public static class Builder {
        public Builder setAdMobAppId(String adMobAppId) {
            return this;
        }

        /**
         * The settings are dropped, where UMP would apply them.
         */
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
