/*
 * Fills one field of a SignalMessage from a system setting reached by reflection. The constructor
 * passes two opaque strings, the builder, the index and the number 49 to AdvertisingIdBaseTask.
 * runTask then uses the method, state and builder fields of that base class. The reflected method
 * is called with the state's context and has to return a Boolean.
 */
package ads.core;

import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;

import signals.AdvertisingIdBaseTask;

public final class SettingStateTask extends AdvertisingIdBaseTask {
    public SettingStateTask(AdvertisingState environment, SignalMessageBuilder builder, int index) {
        super(environment, "6vt+8E5GP5AwoxquDM0Y7lVJzS23/VCjNo5D8xB8rgAaaF6IhToGZhlIAUkgigHl", "jx9F7EAIAhvEI8G+/hWsHBitt0z+K8moFRn7/w45eYc=", builder, index, 49);
    }

    // Stores 3 until the setting is read, then 2 if it is enabled and 1 otherwise.
    @Override
    public final void runTask() throws IllegalAccessException, InvocationTargetException {
        // The check before each write copies an already built message first, so the built instance
        // is never changed in place.
        MessageBuilder messageBuilder = (SignalMessageBuilder) super.builder;
        if (messageBuilder.built) {
            messageBuilder.copyOnWrite();
            messageBuilder.built = false;
        }
        // This is written before the reflective call, so a missing setting leaves state 3 in the
        // message.
        SignalMessage.setSettingState((SignalMessage) messageBuilder.instance, 3);
        try {
            // invoke gets a null receiver, so the reflected method is static; a null return would
            // fail unboxing with NullPointerException.
            int state = ((Boolean) super.method.invoke(null, new Object[]{((AdvertisingState) super.state).context})).booleanValue() ? 2 : 1;
            MessageBuilder resultBuilder = (SignalMessageBuilder) super.builder;
            if (resultBuilder.built) {
                resultBuilder.copyOnWrite();
                resultBuilder.built = false;
            }
            // Replaces the 3 written above with the value that was read.
            SignalMessage.setSettingState((SignalMessage) resultBuilder.instance, state);
        } catch (InvocationTargetException e) {
            // Only a missing setting is absorbed; any other failure inside the invoked method is
            // rethrown to the caller.
            if (!(e.getTargetException() instanceof Settings.SettingNotFoundException)) {
                // The original InvocationTargetException is rethrown, so the caller still sees the
                // wrapped cause.
                throw e;
            }
        }
    }
}
