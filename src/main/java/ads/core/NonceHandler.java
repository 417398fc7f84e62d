/*
 * An Android Handler bound to a caller-supplied Looper, adding no behaviour.
 */
package ads.core;

import android.os.Handler;
import android.os.Looper;

public final class NonceHandler extends Handler {
    public NonceHandler(Looper looper) {
        super(looper);
    }
}
