/*
 * Handles state changes of the left video ad on the main activity. On any failure it logs one App
 * Center event, chosen by the exact error text, and then requests a new left ad. When the ad is
 * ready it logs a load event and, if a guard holds, logs a show event and schedules a visibility
 * check.
 */
package app.listeners

import app.ads.VideoAdController
import com.microsoft.appcenter.analytics.Analytics
import com.valvatec.browser.Activity.MainActivity

class LeftAdListener(private val activity: MainActivity) : VideoAdController.AdStateListener {

    override fun onAdFailed(error: String) {
        // Only this exact message counts as a failure to show. Any other text is logged as a
        // dismissal.
        if (error == "Ads failed to load") {
            Analytics.trackEvent("Dark Dns - Vast - Failed To Show")
        } else {
            Analytics.trackEvent("Dark Dns - Vast - Dismiss")
        }
        activity.requestLeftAd()
    }

    override fun onAdLoaded() {
    }

    override fun onAdBuffering() {
    }

    override fun onAdReady() {
        Analytics.trackEvent("Dark Dns - Vast - Loaded")
        if (activity.adMidPlayer != null) {
            // This needs the left slot enabled, its player playing an ad and the middle player not
            // loading one.
            if (activity.leftAdItem.status && activity.adLeftPlayer != null && activity.adLeftPlayer!!.adPlaying && !activity.adMidPlayer!!.loadingAd && activity.adLeftPlayer != null) {
                Analytics.trackEvent("Dark Dns - Vast - Show")
                activity.adLeftPlayer?.scheduleVisibilityCheck()
            }
        }
    }

    override fun onAdEnded() {
    }
}
