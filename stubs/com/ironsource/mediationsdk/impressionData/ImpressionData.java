package com.ironsource.mediationsdk.impressionData;

/** Stand-in for the IronSource SDK's impression record (see IronSource); none is ever made. */
public class ImpressionData {
}
