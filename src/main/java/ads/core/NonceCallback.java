/*
 * Declares a single no-argument callback method for signalling completion.
 */
package ads.core;

public interface NonceCallback {
    void onComplete();
}
