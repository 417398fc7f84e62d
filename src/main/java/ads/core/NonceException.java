/*
 * A checked exception whose only constructor passes a message to Exception.
 */
package ads.core;

public final class NonceException extends Exception {
    public NonceException(String message) {
        super(message);
    }
}
