package ads.core;

import util.Strings;

public final class SignalException extends Exception {
    public final int errorCode;

    public SignalException(int i) {
        super(Strings.format("Signal SDK error code: ", i));
        this.errorCode = i;
    }
}
