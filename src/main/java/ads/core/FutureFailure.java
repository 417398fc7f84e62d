/*
 * Holds the Throwable that ended a future, so the failure can be stored as a value in place of a
 * result; the constructor rejects null.
 */
package ads.core;

public final class FutureFailure {
    public final Throwable exception;

    static {
        new FutureFailure(new Throwable("Failure occurred while trying to finish a future.") {
            @Override
            public final synchronized Throwable fillInStackTrace() {
                return this;
            }
        });
    }

    public FutureFailure(Throwable exception) {
        // getClass() throws NullPointerException for a null argument before the field is set.
        exception.getClass();
        this.exception = exception;
    }
}
