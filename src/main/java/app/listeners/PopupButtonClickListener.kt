/*
 * Handles the button of two popups, chosen by fromActivity. Value 0 treats the activity as
 * SelectDnsActivity, and any other value treats it as SplashScreenActivity; a mismatch makes the
 * cast throw ClassCastException. On the DNS screen it stops the service process and broadcasts a
 * deactivation. It then saves the premium server, the selected position and the DNS, starts a
 * config fetch and returns to the main screen.
 */
package app.listeners

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import config.AppConfig
import com.valvatec.browser.Activity.MainActivity
import com.valvatec.browser.Activity.SelectDnsActivity
import com.valvatec.browser.Activity.SplashScreenActivity
import helpers.ConfigFetchTask
import app.helpers.DeviceHelper

class PopupButtonClickListener(private val popupWindow: PopupWindow, private val activity: FragmentActivity, private val fromActivity: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (fromActivity) {
            // Server popup on the DNS selection screen: switch to the premium DNS and reopen the main screen
            0 -> {
                popupWindow.dismiss()
                val sđnsActivity = activity as SelectDnsActivity
                AppConfig.isNotificationSet = false
                val manager = sđnsActivity.mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // It kills only the first process named as the package name with "service"
                // appended, with no separator. If none matches, nothing is killed.
                for (process in manager.runningAppProcesses) {
                    if (process.processName == sđnsActivity.mContext.packageName + "service") {
                        Process.killProcess(process.pid)
                        break
                    }
                }
                sđnsActivity.mContext.sendBroadcast(Intent("ACTION_DEACTIVATE"))
                DeviceHelper.setServerType(sđnsActivity.mContext, "premium")
                // apply() writes asynchronously, so the value may not be on disk when the main
                // screen starts.
                sđnsActivity.mContext.getSharedPreferences("appData", Context.MODE_PRIVATE).edit().putInt("sharedPrefCurrentDNSTrial", sđnsActivity.selectedPosition).apply()
                DeviceHelper.setSelectedDns(sđnsActivity.mContext, sđnsActivity.premiumModelTempFromPrivate.toString())
                // The fetch targets a fixed IP-check URL and reports to the activity's
                // subscribeCallback.
                ConfigFetchTask(sđnsActivity.mContext, sđnsActivity.subscribeCallback, "https://checkip.justwatch.com/").execute()
                DeviceHelper.setServerChanged(sđnsActivity.mContext, true)
                val intent = Intent(sđnsActivity.mContext, MainActivity::class.java)
                // With SINGLE_TOP, CLEAR_TOP reuses an existing MainActivity and finishes the
                // activities above it. The intent then goes to onNewIntent instead of recreating
                // the activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                sđnsActivity.startActivity(intent)
                sđnsActivity.finish()
            }
            // No-internet popup on the splash screen: close the app
            else -> {
                popupWindow.dismiss()
                val splashActivity = activity as SplashScreenActivity
                // This finishes the splash screen and the activities below it in the task that
                // share its affinity.
                splashActivity.finishAffinity()
            }
        }
    }
}
