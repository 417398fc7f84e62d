package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for the IMA SDK's AdMediaInfo (Google Interactive Media Ads, not served by Maven
 * Central). app.ads only receives it as a parameter of VideoAdPlayer.VideoAdPlayerCallback.
 */
public class AdMediaInfo {
}
