/*
 * Passes billing callbacks to the main activity. a() clears the premium flag and the stored
 * premium setting.
 */
package app.listeners

import com.valvatec.browser.Activity.MainActivity
import app.helpers.DeviceHelper
import billing.VpnHelper

class MainAdsCallback(private val activity: MainActivity) : VpnHelper.PurchasesCallback {
    override fun a() {
        activity.premiumUser = false
        DeviceHelper.setPremium(activity.context, false)
    }

    /**
     * b() sets both only when either checked key set is non-empty. Otherwise the previous state is
     * kept, since b() never clears it.
     */
    override fun b() {
        if (activity.vpnHelper!!.e.b.keys.isNotEmpty()) {
            activity.premiumUser = true
            DeviceHelper.setPremium(activity.context, true)
        }
        if (activity.vpnHelper!!.f.b.keys.isNotEmpty()) {
            activity.premiumUser = true
            DeviceHelper.setPremium(activity.context, true)
        }
    }
}
