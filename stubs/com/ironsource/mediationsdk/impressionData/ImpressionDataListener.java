package com.ironsource.mediationsdk.impressionData;

/** Stand-in for the IronSource SDK's impression callback (see IronSource). */
public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
