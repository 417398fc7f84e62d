package app.measurement

import app.util.b_2
import android.net.Uri
import android.view.InputEvent
import k1.a_2
import k1.d_2
import k1.e_2
import k1.f_2
import ud.i0_2
import ud.y_2

abstract class MeasurementFutures {
    /**
     * Only the status, source and trigger calls reach the manager; each one returns a future
     * instead of a direct result.
     */
    class Api33Ext5JavaImpl(mMeasurementManager: d_2.a_2) : MeasurementFutures() {
        val mMeasurementManager: d_2

        fun getMeasurementApiStatusAsync(): c9.a_2<Int> {
            // The manager call runs inside the block, so it happens only when this future runs,
            // not during this method.
            return b_2.c(ad.e_2.f(y_2.a(i0_2.a)) {
                mMeasurementManager.a()
            })
        }

        fun registerSourceAsync(
            attributionSource: Uri,
            inputEvent: InputEvent?
        ): c9.a_2<Unit> {
            // A null inputEvent is passed to the manager unchanged.
            return b_2.c(ad.e_2.f(y_2.a(i0_2.a)) {
                mMeasurementManager.b(
                    attributionSource,
                    inputEvent
                )
            })
        }

        fun registerTriggerAsync(trigger: Uri): c9.a_2<Unit> {
            return b_2.c(ad.e_2.f(y_2.a(i0_2.a)) {
                mMeasurementManager.c(
                    trigger
                )
            })
        }

        // The remaining requests are not supported and always throw.
        fun deleteRegistrationsAsync(deletionRequest: a_2): c9.a_2<Unit> {
            throw NullPointerException()
        }

        fun registerWebSourceAsync(request: e_2): c9.a_2<Unit> {
            throw NullPointerException()
        }

        fun registerWebTriggerAsync(request: f_2): c9.a_2<Unit> {
            throw NullPointerException()
        }

        init {
            this.mMeasurementManager = mMeasurementManager
        }
    }
}
