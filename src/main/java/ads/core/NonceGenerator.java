/*
 * Contract turning one input string into a nonce string, which may throw the PAL library's
 * NonceLoaderException.
 */
package ads.core;

import com.google.ads.interactivemedia.pal.NonceLoaderException;

public interface NonceGenerator {
    String generateNonce(String value) throws NonceLoaderException;
}
