/*
 * Handles state changes of the middle video ad on the main activity. Every failure message leads
 * to a new middle ad request. Two exact messages, a load failure and all ads completed, also start
 * the VPN connection.
 */
package app.listeners

import app.ads.VideoAdController
import com.microsoft.appcenter.analytics.Analytics
import com.valvatec.browser.Activity.MainActivity

class MainVastAdListener(private val activity: MainActivity) : VideoAdController.AdStateListener {

    override fun onAdFailed(error: String) {
        if (error == "Ads failed to load") {
            Analytics.trackEvent("Dark Dns - Vast - Failed To Show")
            activity.connectVpn()
        } else if (error == "from ALL_ADS_COMPLETED") {
            Analytics.trackEvent("Dark Dns - Vast - Dismiss")
            activity.connectVpn()
        } else {
            Analytics.trackEvent("Dark Dns - Vast - Dismiss")
        }
        // This runs after every branch, so it follows any connectVpn call.
        activity.requestMidAd()
    }

    override fun onAdLoaded() {
    }

    override fun onAdBuffering() {
    }

    override fun onAdReady() {
        Analytics.trackEvent("Dark Dns - Vast - Loaded")
    }

    override fun onAdEnded() {
    }
}
