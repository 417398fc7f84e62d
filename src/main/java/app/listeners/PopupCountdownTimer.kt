/*
 * Counts down three seconds in a popup's text view, with ticks about every 1000 ms. It then
 * dismisses the popup, logs a show event and schedules the middle player's visibility check if
 * that player exists.
 */
package app.listeners

import android.os.CountDownTimer
import android.widget.PopupWindow
import android.widget.TextView
import com.microsoft.appcenter.analytics.Analytics
import com.valvatec.browser.Activity.MainActivity

class PopupCountdownTimer(private val countdownText: TextView, private val popupWindow: PopupWindow, private val activity: MainActivity) : CountDownTimer(3000, 1000) {
    override fun onFinish() {
        popupWindow.dismiss()
        Analytics.trackEvent("Dark Dns - Vast - Show")
        // The show event is logged even when there is no middle player.
        if (activity.adMidPlayer != null) {
            activity.adMidPlayer!!.scheduleVisibilityCheck()
        }
    }
    override fun onTick(millisUntilFinished: Long) {
        // Rounded up to whole seconds, so the popup counts 3, 2, 1 (2990 ms remaining displays 3).
        countdownText.text = ((millisUntilFinished + 999) / 1000).toString()
    }
}
