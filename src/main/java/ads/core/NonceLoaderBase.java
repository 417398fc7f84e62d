/*
 * Caches one nonce-loading Task, which starts out already completed with NonceResults.EMPTY.
 * getNonce starts a new load only when the cached task has finished with a failure, and otherwise
 * returns the running or successful task unchanged. scheduleLoad clears the handler, posts a
 * NonceTimeoutRunnable after the retry interval, and runs the subclass's loadNonce on the
 * executor.
 */
package ads.core;

import android.os.Handler;

import com.google.ads.interactivemedia.pal.NonceLoaderException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

public abstract class NonceLoaderBase {
    public final ExecutorService executor;
    public final Handler handler;
    public Task nonceTask = Tasks.forResult(NonceResults.EMPTY);
    public final RetryPolicy retryPolicy;

    public NonceLoaderBase(Handler handler, ExecutorService executorService, RetryPolicy retryPolicy) {
        this.executor = executorService;
        this.handler = handler;
        this.retryPolicy = retryPolicy;
    }

    public abstract Presence loadNonce() throws NonceLoaderException;

    public final Task getNonce() {
        if (this.nonceTask.isComplete() && !this.nonceTask.isSuccessful()) {
            scheduleLoad();
        }
        return this.nonceTask;
    }

    public final void scheduleLoad() {
        // Removes every pending callback and message on this handler, not only earlier timeout
        // runnables.
        this.handler.removeCallbacksAndMessages(null);
        // The delay is the retry interval rounded down to whole seconds.
        this.handler.postDelayed(new NonceTimeoutRunnable(this, 0), this.retryPolicy.intervalMillis / 1000L * 1000L);
        this.nonceTask = Tasks.call(this.executor, this::loadNonce);
    }
}
