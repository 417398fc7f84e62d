/*
 * Supplies MessageInfo for ProtoMessage subclasses by asking the class's registered default
 * instance for newMessageByType(3), which the messages here answer with a RawMessageInfo. A class
 * that is not a ProtoMessage gets IllegalArgumentException, and any failure during lookup is
 * wrapped in RuntimeException.
 */
package ads.core;

public final class MessageInfoFactory implements MessageInfoProvider {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public final boolean isSupported(Class cls) {
        return ProtoMessage.class.isAssignableFrom(cls);
    }

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        if (!ProtoMessage.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Unsupported message type: ".concat(String.valueOf(cls.getName())));
        }
        try {
            return (MessageInfo) ProtoMessage.defaultInstanceOf(cls.asSubclass(ProtoMessage.class)).newMessageByType(3);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for ".concat(String.valueOf(cls.getName())), e);
        }
    }
}
