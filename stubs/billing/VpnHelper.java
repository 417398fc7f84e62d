package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the in-app billing client (a Play Billing wrapper that no registry here serves).
 * It reaches no store and sells nothing: the user owns no product unless a test itself puts one
 * in {@link #ownedForTest}, and product queries find nothing. Its members keep the names the
 * app calls.
 */
public class VpnHelper {

    /** The client's events (set up, history restored, purchased, error). */
    public interface Listener {
        void onPremiumCheckError(int code, Throwable error);

        void onBillingReady();

        void onSetupComplete();

        void onProductPurchased(String productId);
    }

    /** Answer to loading the owned purchases: a() failed, b() loaded into {@link #e} and {@link #f}. */
    public interface PurchasesCallback {
        void a();

        void b();
    }

    /** Answer to a product query: a(error) failed, b(details) found these products. */
    public interface DetailsCallback {
        void a(String error);

        void b(List<ProductDetails> details);
    }

    public static class ProductDetails {
    }

    /** Owned products by id. */
    public static class Cache {
        public final Map<String, Object> b = new HashMap<>();
    }

    /** The store connection. */
    public static class Connection {
        public void b() {
        }
    }

    /** Subscriptions a test has bought; nothing else ever fills it. */
    public static final Map<String, Object> ownedForTest = new HashMap<>();

    /** Owned one-time products. */
    public final Cache e = new Cache();
    /** Owned subscriptions. */
    public final Cache f = new Cache();
    public final Connection c = new Connection();

    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialized;

    public VpnHelper(Context context, Listener listener) {
        this.listener = listener;
    }

    /** Connects to the store; the listener hears onSetupComplete. */
    public void start() {
        handler.post(() -> {
            initialized = true;
            listener.onSetupComplete();
        });
    }

    /** Loads the owned purchases into e and f, then answers b(). */
    public void setCallback(PurchasesCallback callback) {
        handler.post(() -> {
            f.b.putAll(ownedForTest);
            callback.b();
        });
    }

    /** Looks up a product: none is for sale here. */
    public void e(String productId, String type, DetailsCallback callback) {
        handler.post(() -> callback.b(new ArrayList<>()));
    }

    public boolean h() {
        return initialized;
    }
}
