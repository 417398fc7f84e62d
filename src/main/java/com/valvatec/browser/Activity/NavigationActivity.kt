/*
 * Builds a settings-style menu that shows the VPN state, the selected DNS name, the active network
 * type, two boolean preferences and the device type, then attaches a click or check listener to
 * each row. All of this happens in onCreate in a fixed order. It picks a layout by device type,
 * binds the views, fills the labels from AppConfig, DeviceHelper, ConnectivityManager and the
 * "appData" preferences, and then attaches the listeners. Because the values are read only once,
 * the screen does not change while it stays open. onPause and onResume forward to IronSource, and
 * going back plays a slide animation.
 */
package com.valvatec.browser.Activity

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.ironsource.mediationsdk.IronSource
import com.microsoft.appcenter.analytics.Analytics
import com.valvatec.browser.Models.DNSAPIModel
import com.purple.privacy.browser.R

import config.AppConfig
import app.listeners.AutoConnectListener
import app.listeners.ActionClickListener
import app.listeners.ItemClickListener
import app.listeners.MultiActionClickListener
import app.listeners.ClickActionRouter
import app.listeners.OverlayPermissionListener
import app.ui.ActivityClickListener
import app.ui.DeviceTypeClickListener
import ui.ScreenClickListener
import ui.ScreenItemClickListener
import app.helpers.DeviceHelper

class NavigationActivity : FragmentActivity() {
    /**
     * Holds this same activity and is set right after super.onCreate. Every later call that passes
     * it to DeviceHelper or getSharedPreferences depends on that assignment coming first.
     */
    lateinit var mContext: NavigationActivity
    lateinit var navigationMenuTopBackImage: ImageView

    /**
     * Every lateinit view field is assigned by findViewById in onCreate, and reading one before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var navigationMenuUnlockPremium: View
    lateinit var navigationMenuItems1Value: TextView
    lateinit var navigationMenuItems2Value: TextView

    lateinit var navigationMenuItems3Value: TextView
    /**
     * Items 4 and 5 are switches, so they get a checked state and an OnCheckedChangeListener
     * instead of text and a click listener.
     */
    lateinit var navigationMenuItems4Value: SwitchCompat
    lateinit var navigationMenuItems5Value: SwitchCompat
    lateinit var navigationMenuItems6Value: TextView


    lateinit var navigationMenuItem6Host: ConstraintLayout
    lateinit var navigationMenuSet2Item1Host: ConstraintLayout
    lateinit var navigationMenuSet2Item2Host: ConstraintLayout
    lateinit var navigationMenuSet2Item3Host: ConstraintLayout

    /**
     * These two hosts are typed as plain View because the only thing set on them is a click
     * listener.
     */
    lateinit var navigationMenuItem4Host: View
    lateinit var navigationMenuItem5Host: View


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // This runs on every onCreate, so a recreated activity, for example after rotation, sends
        // the event again.
        Analytics.trackEvent("Catchup")
        // The TV layout is used only when deviceType returns exactly "TV". Both layouts must
        // define every id looked up below, because a missing view throws here at startup.
        if (DeviceHelper.getDeviceType(mContext) == "TV") {
            setContentView(R.layout.activity_navigation_tv)
        } else {
            setContentView(R.layout.activity_navigation)
        }


        // The type argument is inferred from each field. A view of another class under the same id
        // fails the cast with ClassCastException.
        navigationMenuTopBackImage = findViewById(R.id.navigationMenuTopBackImage)
        navigationMenuUnlockPremium = findViewById(R.id.navigationMenuUnlockPremium)
        navigationMenuItems1Value = findViewById(R.id.navigationMenuItems1Value)
        navigationMenuItems2Value = findViewById(R.id.navigationMenuItems2Value)

        navigationMenuItems3Value = findViewById(R.id.navigationMenuItems3Value)
        navigationMenuItems4Value = findViewById(R.id.navigationMenuItems4Value)
        navigationMenuItems5Value = findViewById(R.id.navigationMenuItems5Value)
        navigationMenuItems6Value = findViewById(R.id.navigationMenuItems6Value)


        navigationMenuItem6Host = findViewById(R.id.navigationMenuItem6Host)
        navigationMenuSet2Item1Host = findViewById(R.id.navigationMenuSet2Item1Host)
        navigationMenuSet2Item2Host = findViewById(R.id.navigationMenuSet2Item2Host)
        navigationMenuSet2Item3Host = findViewById(R.id.navigationMenuSet2Item3Host)




        navigationMenuItem4Host = findViewById(R.id.navigationMenuItem4Host)

        navigationMenuItem5Host = findViewById(R.id.navigationMenuItem5Host)





        // The row is hidden on every launch whatever the premium state. A GONE view takes no taps,
        // so its listener below only matters if it is shown again.
        navigationMenuUnlockPremium.visibility = View.GONE


        // May be null. In that case the DNS label keeps whatever text the layout gives it.
        val selectedDns: DNSAPIModel? = DeviceHelper.getSelectedDns(mContext)

        // AppConfig.vpnConnected is read once at creation and is not refreshed on resume.
        if (AppConfig.vpnConnected) {
            navigationMenuItems1Value.text = "Connected"
        } else {
            navigationMenuItems1Value.text = "Disconnected"
        }


        if (selectedDns != null) {
            navigationMenuItems2Value.text = selectedDns.dnsName
        }

        // The first connected type wins, checked in the order Wifi, Mobile, Ethernet. With Wifi
        // and Mobile both up, the label reads "Wifi". A type the device lacks (getNetworkInfo
        // gives null) counts as not connected; any exception sets "None".
        var status: String?
        try {
            val cm = mContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

            val wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            val ethernetNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)

            if (wifiNetwork?.isConnected == true) {
                status = "Wifi"
            } else if (mobileNetwork?.isConnected == true) {
                status = "Mobile"
            } else if (ethernetNetwork?.isConnected == true) {
                status = "Ethernet"
            } else {
                status = "None"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            status = "None"
        }

        navigationMenuItems3Value.text=status

        // "appData" is opened in MODE_PRIVATE, so only this app can read or write the two switch
        // keys.
        var sharedPrefObj = mContext.getSharedPreferences("appData", Context.MODE_PRIVATE)
        // Both switches default to on when their key has never been written to "appData".
        var autoBootEnabled = sharedPrefObj.getBoolean("sharedPrefAutoBoot", true)

        navigationMenuItems4Value.isChecked=autoBootEnabled

        // This opens the same "appData" file as above, so both switches read from one store.
        val sharedPrefObj2 = mContext.getSharedPreferences("appData", Context.MODE_PRIVATE)
        val autoConnectEnabled = sharedPrefObj2.getBoolean("sharedPrefAutoConnect", true)

        navigationMenuItems5Value.isChecked=autoConnectEnabled

        // The raw device type string is shown as is, for example "TV" when the TV layout was
        // chosen.
        navigationMenuItems6Value.setText(DeviceHelper.getDeviceType(mContext))





        // Each listener receives this activity and an integer. The same class appears with
        // different integers on other screens, for example ItemClickListener with 0 here and 1 in
        // RateUsActivity.
        navigationMenuTopBackImage.setOnClickListener(ActivityClickListener(this, 2))
        navigationMenuUnlockPremium.setOnClickListener(ClickActionRouter(this, 1))
        navigationMenuItems4Value.setOnCheckedChangeListener(OverlayPermissionListener(this))
        navigationMenuItems5Value.setOnCheckedChangeListener(AutoConnectListener(this))
        navigationMenuItem6Host.setOnClickListener(DeviceTypeClickListener(this, 1))
        navigationMenuSet2Item1Host.setOnClickListener(ActionClickListener(this, 0))
        navigationMenuSet2Item2Host.setOnClickListener(ItemClickListener(this, 0))
        navigationMenuSet2Item3Host.setOnClickListener(ScreenClickListener(this, 2))
        navigationMenuItem4Host.setOnClickListener(ScreenItemClickListener(this, 2))
        navigationMenuItem5Host.setOnClickListener(MultiActionClickListener(this, 1))




    }

    override fun onPause() {
        super.onPause()
        // IronSource is paused and resumed with this activity's lifecycle, and the two calls stay
        // paired.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed so the finishing transition uses these slide animations
        // instead of the default.
        overridePendingTransition(R.anim.anim_slide_in_left,
                R.anim.anim_slide_out_left)
    }

    companion object {
        /**
         * RateUsActivity and UpgradePremiumActivity declare the same UNSET = 0 constant.
         */
        const val UNSET = 0
    }
}
