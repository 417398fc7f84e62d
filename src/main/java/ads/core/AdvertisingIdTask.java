/*
 * Fills a shared AdIdBuilder with the advertising ID. runSync hands off to the base task when the
 * state is disabled, and fetches through the identifier client when in fallback mode. runTask
 * fetches through the client in fallback mode, and otherwise invokes the reflected static method
 * with the state's context and stores the returned ID. fetchAdvertisingIdInfo may wait up to two
 * seconds for a pending client connection, then writes the formatted ID, the limit-ad-tracking
 * flag and the ID source. Every builder write happens while holding the builder's lock.
 */
package ads.core;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import signals.AdvertisingIdBaseTask;

public final class AdvertisingIdTask extends AdvertisingIdBaseTask {
    public AdvertisingIdTask(AdvertisingState advertisingState, AdIdBuilder adIdBuilder, int index) {
        super(advertisingState, "", "", adIdBuilder, index, 24);
    }

    @Override
    public final Object call() {
        // call runs the same path as runSync and always returns null.
        runSync();
        return null;
    }

    @Override
    public final void runTask() throws IllegalAccessException, InvocationTargetException {
        if (((AdvertisingState) this.state).fallbackMode) {
            fetchAdvertisingIdInfo();
            return;
        }
        // Locks the builder so this write does not interleave with other code that locks the same
        // builder.
        synchronized ((AdIdBuilder) this.builder) {
            ((AdIdBuilder) this.builder).setId((String) this.method.invoke(null, ((AdvertisingState) this.state).context));
        }
    }

    @Override
    public final void runSync() {
        if (((AdvertisingState) this.state).isDisabled) {
            super.runSync();
        } else if (((AdvertisingState) this.state).fallbackMode) {
            fetchAdvertisingIdInfo();
        }
    }

    public final void fetchAdvertisingIdInfo() {
        AdvertisingIdClient client;
        // With adIdEnabled false the client stays null and the method returns without touching the
        // builder.
        if (((AdvertisingState) this.state).adIdEnabled) {
            // Waits briefly for a pending client connection before reading the client. A wait that
            // times out cancels the connection and drops it, so a later fetch does not wait on it.
            if (((AdvertisingState) this.state).client == null && ((AdvertisingState) this.state).pendingFuture != null) {
                // An interrupt or execution failure leaves pendingFuture set, so a later fetch may
                // wait on it again. The client is read only after the wait.
                try {
                    ((AdvertisingState) this.state).pendingFuture.get(2000L, TimeUnit.MILLISECONDS);
                    ((AdvertisingState) this.state).pendingFuture = null;
                } catch (InterruptedException | ExecutionException unused) {
                } catch (TimeoutException e) {
                    ((AdvertisingState) this.state).pendingFuture.cancel(true);
                    ((AdvertisingState) this.state).pendingFuture = null;
                }
            }
            client = ((AdvertisingState) this.state).client;
        } else {
            client = null;
        }
        if (client == null) {
            return;
        }
        // An IOException from getInfo is swallowed and leaves the builder unchanged.
        try {
            AdvertisingIdClient.Info info = client.getInfo();
            String formattedId = IdFormatter.format(info.getId());
            // A null formatted ID skips every write, including the limit flag and the source.
            if (formattedId != null) {
                synchronized ((AdIdBuilder) this.builder) {
                    ((AdIdBuilder) this.builder).setId(formattedId);
                    MessageBuilder limitBuilder = (AdIdBuilder) this.builder;
                    boolean limitAdTracking = info.isLimitAdTrackingEnabled();
                    // If the builder has already built a message, copyOnWrite is called and the
                    // built flag cleared before the instance is changed. The same step repeats
                    // before the source setter.
                    if (limitBuilder.built) {
                        limitBuilder.copyOnWrite();
                        limitBuilder.built = false;
                    }
                    AdIdMessage.setLimitAdTracking((AdIdMessage) limitBuilder.instance, limitAdTracking);
                    MessageBuilder sourceBuilder = (AdIdBuilder) this.builder;
                    if (sourceBuilder.built) {
                        sourceBuilder.copyOnWrite();
                        sourceBuilder.built = false;
                    }
                    AdIdMessage.setAdIdSource((AdIdMessage) sourceBuilder.instance);
                }
            }
        } catch (IOException unused) {
        }
    }
}
