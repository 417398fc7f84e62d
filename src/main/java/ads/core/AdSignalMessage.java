/*
 * A message with a description string and an optional nested ConfigMessage. parseFrom hands
 * parsing to ProtoMessage with DEFAULT_INSTANCE as the template. newMessageByType answers the
 * runtime's requests for metadata, new instances, builders and the default.
 */
package ads.core;

public final class AdSignalMessage extends ProtoMessage implements ProtoMessageContract {
    private static final AdSignalMessage DEFAULT_INSTANCE;

    private String description;

    private ConfigMessage config;

    public static AdSignalMessage parseFrom(ByteInput input, ExtensionRegistry extensionRegistry) {
        return (AdSignalMessage) ProtoMessage.parseMessage(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Tells an unset config apart from one equal to the default, which getConfig cannot do because
     * it never returns null.
     */
    public final boolean hasConfig() {
        return this.config != null;
    }

    public final ConfigMessage getConfig() {
        ConfigMessage configMessage = this.config;
        return configMessage == null ? ConfigMessage.getDefaultInstance() : configMessage;
    }

    public AdSignalMessage() {
        this.description = "";
    }

    @Override
    public final Object newMessageByType(int methodId) {
        // Maps methodId minus one: 1 returns byte 1, 3 returns the RawMessageInfo that
        // MessageInfoFactory requests, 4 returns a new message, 5 returns a builder, and 6 returns
        // the default. MethodId 2 and any other value return null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new AdSignalMessage();
            case 4:
                return new AdSignalMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static AdSignalMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The default is created and registered during class initialization, so parseFrom and both
        // default getters see the same instance.
        AdSignalMessage defaultInstance = new AdSignalMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefault(AdSignalMessage.class, defaultInstance);
    }

    public static AdSignalMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
