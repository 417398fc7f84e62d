/*
 * Passes billing callbacks to the DNS selection screen. a() clears its premium flag and the stored
 * premium setting, read through mContext.
 */
package app.listeners

import com.valvatec.browser.Activity.SelectDnsActivity
import app.helpers.DeviceHelper
import billing.VpnHelper

class SelectDnsAdsCallback(private val activity: SelectDnsActivity) : VpnHelper.PurchasesCallback {
    override fun a() {
        activity.premiumUser = false
        DeviceHelper.setPremium(activity.mContext, false)
    }

    /**
     * b() sets both only when either checked key set on subscriptionHelper is non-empty. Otherwise
     * the previous state is kept, since b() never clears it.
     */
    override fun b() {
        if (activity.subscriptionHelper!!.e.b.keys.isNotEmpty()) {
            activity.premiumUser = true
            DeviceHelper.setPremium(activity.mContext, true)
        }
        if (activity.subscriptionHelper!!.f.b.keys.isNotEmpty()) {
            activity.premiumUser = true
            DeviceHelper.setPremium(activity.mContext, true)
        }
    }
}
