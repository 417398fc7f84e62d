/*
 * Wraps the suspending calls of the androidx MeasurementManager as Guava ListenableFutures. Each
 * of the three working methods starts a coroutine on Dispatchers.Default in its own new
 * CoroutineScope and hands the resulting Deferred to AppHelpers.listenableFuture. The returned
 * value is what the caller gets. The only state the methods share is the manager, which is set
 * once in the init block.
 */
package app.measurement

import app.util.AppHelpers
import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class MeasurementFutures {
    /**
     * The constructor parameter shadows the field of the same name, and the init block at the
     * bottom copies it across.
     */
    class Api33Ext5JavaImpl(mMeasurementManager: MeasurementManager) : MeasurementFutures() {
        val mMeasurementManager: MeasurementManager

        fun getMeasurementApiStatusAsync(): ListenableFuture<Int> {
            // Each call builds a separate scope, so cancelling one call's scope leaves the other
            // calls running.
            return AppHelpers.listenableFuture(CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.getMeasurementApiStatus()
            })
        }

        fun registerSourceAsync(
            attributionSource: Uri,
            inputEvent: InputEvent?
        ): ListenableFuture<Unit> {
            return AppHelpers.listenableFuture(CoroutineScope(Dispatchers.Default).async {
                // A null inputEvent is passed through unchanged to the manager.
                mMeasurementManager.registerSource(
                    attributionSource,
                    inputEvent
                )
            })
        }

        fun registerTriggerAsync(trigger: Uri): ListenableFuture<Unit> {
            return AppHelpers.listenableFuture(CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.registerTrigger(
                    trigger
                )
            })
        }

        // The remaining requests are not supported and always throw.
        fun deleteRegistrationsAsync(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
            throw NullPointerException()
        }

        fun registerWebSourceAsync(request: WebSourceRegistrationRequest): ListenableFuture<Unit> {
            throw NullPointerException()
        }

        fun registerWebTriggerAsync(request: WebTriggerRegistrationRequest): ListenableFuture<Unit> {
            throw NullPointerException()
        }

        /**
         * The field is a val with no initializer, so this assignment is its only write and runs
         * before any method can be called.
         */
        init {
            this.mMeasurementManager = mMeasurementManager
        }
    }
}
