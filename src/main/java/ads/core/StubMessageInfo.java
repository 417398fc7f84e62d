package ads.core;

/**
 * MessageInfo whose every method executes throw null, so each call throws NullPointerException.
 */
public final class StubMessageInfo implements MessageInfo {
    @Override
    public final boolean isMessageSetWireFormat() {
        throw null;
    }

    @Override
    public final int getFieldCount() {
        throw null;
    }

    @Override
    public final Syntax getSyntax() {
        throw null;
    }
}
