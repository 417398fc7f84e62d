package ads.core;

import util.Strings;

/**
 * Checked exception that keeps an integer error code and writes it into the message through
 * Strings.format.
 */
public final class SignalException extends Exception {
    public final int errorCode;

    public SignalException(int errorCode) {
        super(Strings.format("Signal SDK error code: ", errorCode));
        this.errorCode = errorCode;
    }
}
