/*
 * Message type with two longs, an int count, a boolean, an int mode and an item list, following
 * the same default-instance pattern as AdSignalMessage. DEFAULT_INSTANCE is built in the field
 * initializer, which runs before the static block that registers it. newMessageByType uses the
 * same methodId mapping, and its RawMessageInfo lists six entries.
 */
package ads.core;

public final class TimedCounterMessage extends ProtoMessage implements ProtoMessageContract {
    private static final TimedCounterMessage DEFAULT_INSTANCE = new TimedCounterMessage();

    private long lastUpdated;
    private int count;
    private long timestamp;
    private boolean enabled;
    private int mode;
    /**
     * Starts as the shared empty list rather than a fresh one for each message.
     */
    private ProtoList items = ProtoLists.EMPTY_LIST;

    public static TimedCounterMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public TimedCounterMessage() {
    }

    @Override
    public final Object newMessageByType(int methodId) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new TimedCounterMessage();
            case 4:
                return new TimedCounterBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Relies on the field initializer above having already set DEFAULT_INSTANCE, because
        // static initializers run in textual order.
        registerDefault(TimedCounterMessage.class, DEFAULT_INSTANCE);
    }
}
