package com.google.ads.interactivemedia.pal;

// Stand-in for the PAL SDK's NonceLoaderException (play-services-pal, not served by Maven
// Central), used by ads.core.NonceGenerator and NonceLoaderBase.
public class NonceLoaderException extends Exception {
}
