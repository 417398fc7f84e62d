/*
 * Handles a tap that turns off the current DNS server from a popup. It dismisses the popup, clears
 * the connected flag, kills a running process of the app, broadcasts a deactivate action, saves
 * the tapped item as the selected public server and restarts MainActivity. The owning adapter's
 * context must be an Activity, because it is cast and finished at the end.
 */
package app.dns

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.view.View
import android.widget.PopupWindow
import config.AppConfig
import app.helpers.DeviceHelper
import com.valvatec.browser.Activity.MainActivity

class DnsDeactivateListener(val serverPopupDialog: PopupWindow, val owner: DnsListAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        serverPopupDialog.dismiss()
        AppConfig.vpnConnected = false

        val manager = owner.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (process in manager.runningAppProcesses) {
            // The name is the package name with "service" appended and no separator, so for
            // package a.b only a process named a.bservice matches. The break stops after the first
            // match.
            if (process.processName == owner.context.packageName + "service") {
                Process.killProcess(process.pid)
                break
            }
        }

        val deactivateIntent = Intent("ACTION_DEACTIVATE")
        owner.context.sendBroadcast(deactivateIntent)
        DeviceHelper.setServerType(
            owner.context,
            "public"
        )
        DeviceHelper.setSelectedDns(
            owner.context,
            owner.items[position].toString()
        )

        DeviceHelper.setServerChanged(
            owner.context,
            true
        )
        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the task and drops
        // the activities above it, rather than stacking a new copy.
        val intent = Intent(owner.context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        owner.context.startActivity(intent)
        (owner.context as Activity).finish()
    }
}
