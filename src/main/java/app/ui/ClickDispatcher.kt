/*
 * A single View.OnClickListener serves several screens. The type fixed at construction picks a
 * branch, and that branch casts receiver to the class it expects, so a type paired with the wrong
 * receiver throws ClassCastException on the first click. Types 0 and 1 act on the player's track
 * settings and overflow button. Type 2 toggles the VPN on the main screen, and type 3 switches the
 * DNS screen to its public list. Type 4 dismisses a PopupWindow, and any other value finishes
 * UpgradePremiumActivity. Branch 2 reads the activity's dnsSelected flag and the global
 * AppConfig.vpnConnected to decide between disconnecting, connecting, showing an ad countdown or
 * only a toast.
 */
package app.ui

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import config.AppConfig
import app.helpers.DeviceHelper
import app.listeners.PopupCountdownTimer
import com.valvatec.browser.Activity.MainActivity
import com.valvatec.browser.Activity.SelectDnsActivity
import com.valvatec.browser.Activity.UpgradePremiumActivity
import com.purple.privacy.browser.R
import com.google.android.exoplayer2.C
import exoplayer2.ui.StyledPlayerControlView
import exoplayer2.ui.StyledPlayerControlViewLayoutManager

/** Shared click listener; [type] selects which handler runs for [receiver]. */
class ClickDispatcher(@JvmField val receiver: Any?, @JvmField val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.type) {
            0 -> {
                val item = this.receiver as StyledPlayerControlView.TextTrackSelectionAdapter
                val player = item.controlView.player
                // With no player attached the click does nothing and the settings window stays
                // open.
                if (player != null) {
                    val parameters = player.trackSelectionParameters
                    // Removing text overrides and ignoring every selection flag except FORCED lets
                    // only forced text tracks be picked, which turns ordinary subtitles off.
                    item.controlView.player.trackSelectionParameters = parameters.buildUpon().clearOverridesOfType(C.TRACK_TYPE_TEXT).setIgnoredTextSelectionFlags(C.SELECTION_FLAG_FORCED.inv()).build()
                    item.controlView.settingsWindow.dismiss()
                }
            }
            1 -> (this.receiver as StyledPlayerControlViewLayoutManager).onOverflowButtonClick(view)
            2 -> {
                val activity = this.receiver as MainActivity
                // If no DNS has been chosen, neither connect nor disconnect runs, and the user
                // only sees the toast at the end of this branch.
                if (activity.dnsSelected) {
                    // When already connected, the click acts as disconnect: the UI is reset to its
                    // idle look and the method returns before any connect logic.
                    if (AppConfig.vpnConnected) {
                        activity.pulseAnimator.pause()
                        activity.homeConnectPulse.visibility = View.GONE
                        activity.homeConnectBtn.setImageResource(R.drawable.connect_btn_tv)
                        activity.homeConnectionStatus.text = activity.getString(R.string.str_no_connected)
                        activity.homeConnectionStatus.setTextColor(activity.resources.getColor(R.color.fontWhite))
                        val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        // The service runs in the app's process, so no process of this name is found; the
                        // broadcast below stops the service.
                        for (info in activityManager.runningAppProcesses) {
                            // The name is the package name with "service" appended and no
                            // separator, so a package "com.example" gives "com.exampleservice".
                            val serviceProcess = activity.packageName + "service"
                            if (info.processName == serviceProcess) {
                                Process.killProcess(info.pid)
                                break
                            }
                        }
                        // This broadcast is sent whether or not a matching process was found in
                        // the loop above.
                        activity.sendBroadcast(Intent("ACTION_DEACTIVATE"))
                        return
                    }
                    // The device type is looked up separately for each check; a value that is
                    // neither "Mobile" nor "TV" leads to no action at all.
                    if (DeviceHelper.getDeviceType(activity.context) == "Mobile") {
                        activity.connectVpn()
                    } else if (DeviceHelper.getDeviceType(activity.context) == "TV") {
                        val premiumUser: Boolean = DeviceHelper.getSharedPrefPremiumUser(activity)
                        // Premium TV users connect directly without any ad step.
                        if (premiumUser) {
                            activity.connectVpn()
                        } else {
                            val status: Boolean = activity.midAdItem.status
                            // When the mid ad item's status is false, control falls through to the
                            // direct connect below.
                            if (status) {
                                val vastAd = activity.adMidPlayer
                                // The popup is shown only when the ad player exists and is
                                // currently playing; in every other case the code reaches the
                                // connect call after this block.
                                if (vastAd != null && vastAd.adPlaying) {
                                    if (vastAd != null) {
                                        // Show a countdown popup before the ad instead of connecting right away.
                                        val layout: View = activity.layoutInflater
                                            .inflate(R.layout.vast_ad_load_layout, null)
                                        // The window is focusable and fills the screen, so it
                                        // takes touches until it is dismissed.
                                        val window = PopupWindow(
                                            layout,
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            true
                                        )
                                        val counterText = layout.findViewById<View>(R.id.loadVastAdsCounterText) as TextView
                                        // The timer is given the counter text, the window and the
                                        // activity, and the click returns without connecting.
                                        PopupCountdownTimer(counterText, window, activity).start()
                                        // The connect button only supplies the window token; the
                                        // popup is centered with no offset.
                                        window.showAtLocation(activity.homeConnectBtn, Gravity.CENTER, 0, 0)
                                        return
                                    }
                                    activity.connectVpn()
                                    return
                                }
                            }
                            activity.connectVpn()
                        }
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.str_select_dns), Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                val activity = this.receiver as SelectDnsActivity
                // Option 2 is the public choice: it is marked selected and drawn in black, while
                // options 1 and 3 are cleared and drawn in white.
                activity.selectDnsOption2Text.isSelected = true
                activity.selectDnsOption1Text.isSelected = false
                activity.selectDnsOption3Text.isSelected = false
                activity.selectDnsOption1Text.setTextColor(activity.resources.getColor(R.color.fontWhite))
                activity.selectDnsOption2Text.setTextColor(activity.resources.getColor(R.color.black))
                activity.selectDnsOption3Text.setTextColor(activity.resources.getColor(R.color.fontWhite))
                // This option string is passed to updateItems below together with the public DNS
                // list.
                activity.activeAdapterOption = "public"
                activity.selectDnsSearchRecycler.adapter = activity.publicDNSAdapter
                DeviceHelper.getDeviceType(activity.mContext) == "Mobile"
                val adapter = activity.publicDNSAdapter
                val dnsList = activity.publicDnsList
                adapter.updateItems(activity.activeAdapterOption, dnsList)
            }
            // Type 4 expects the receiver to be the popup itself.
            4 -> (this.receiver as PopupWindow).dismiss()
            else -> (this.receiver as UpgradePremiumActivity).finish()
        }
    }
}
