/*
 * MainActivity is the home screen of a DNS-changing app. It shows the selected DNS, and its
 * connect button starts DNSServices once the platform VPN consent is granted. onCreate picks a TV
 * or mobile layout and may offer an overlay-permission popup once. It also builds three VAST video
 * ad players on TV for non-premium users, fetches the remote config and chains the DNS list fetch
 * after it, and requests ad consent info when an ads config is stored. Connecting goes from
 * connectVpn through VpnService.prepare to onActivityResult, which starts the service and updates
 * the button. Shared state lives in the "appData" preferences, in DeviceHelper storage and in
 * AppConfig.vpnConnected, which is read when the screen is rebuilt.
 */
package com.valvatec.browser.Activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.microsoft.appcenter.analytics.Analytics
import com.valvatec.browser.Models.AboutApiModel
import com.valvatec.browser.Models.AdsApiModel
import com.valvatec.browser.Models.AdsItemApiModel
import com.valvatec.browser.Models.AppUrlAPIModel
import com.valvatec.browser.Models.PrivateDNSApiModel
import com.valvatec.browser.Models.VersionApiModel
import com.valvatec.browser.services.DNSServices
import com.purple.privacy.browser.R

import app.ads.VideoAdController
import app.listeners.ClickActionRouter
import app.listeners.DismissPopupClickListener
import app.listeners.LeftAdListener
import app.listeners.MainAdsCallback
import app.listeners.MainVastAdListener
import app.listeners.MultiActionClickListener
import app.listeners.MainOverlayPermissionClickListener
import app.listeners.RightAdListener
import app.ui.ActivityClickListener
import app.ui.ClickDispatcher
import ui.MenuClickListener
import app.listeners.PopupDismissClickListener
import app.ui.SelectDnsClickListener
import utils.AppStorage
import helpers.ConfigFetchTask
import app.helpers.DeviceHelper
import utils.DnsListFetchTask
import config.AppConfig
import app.util.IpValidator
import vast.VastAdsQueue
import billing.VpnHelper
import runnables.ShowPopupRunnable
import consent.AdSetupListener
import callbacks.SdkCallback
import failures.SdkErrorCallback

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * Besides the activity lifecycle, it receives the VpnHelper.Listener callbacks (premium check
 * error, billing ready, setup complete, product purchased) and ad impression data, though several
 * of these are empty.
 */
class MainActivity : FragmentActivity(), VpnHelper.Listener, ImpressionDataListener {
    /**
     * Read and cleared in onCreate, so the auto-connect check runs at most once per activity
     * instance.
     */
    var firstResume = true
    /**
     * Set to this as the first step of onCreate. The callbacks and helpers below read it, so
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: MainActivity
    var premiumUser = false
    /**
     * Filled from the stored ads config in onCreate. When it is non-null, onCreate ends with a
     * consent info request that uses its adAppId.
     */
    var adsModel: AdsApiModel? = null
    /**
     * The three ad controllers are created only on TV for non-premium users. Otherwise they stay
     * null, and the ?. calls in onPause, onStop and onDestroy do nothing.
     */
    var adMidPlayer: VideoAdController? = null
    var adLeftPlayer: VideoAdController? = null
    var adRightPlayer: VideoAdController? = null
    var adPlayerView: StyledPlayerView? = null
    var adPlayerLeftView: StyledPlayerView? = null
    var adPlayerRightView: StyledPlayerView? = null
    lateinit var adPlayerListener: MainVastAdListener
    lateinit var adPlayerLeftListener: LeftAdListener
    lateinit var adPlayerRightListener: RightAdListener
    /**
     * Each request method increments its counter before any other check and loads only while the
     * counter is below 3. From 0, calls give 1 (load), 2 (load) and 3 (skip), so each slot gets at
     * most two loads until onResume resets the counters to 0.
     */
    var leftAdRetries = 0
    var rightAdRetries = 0
    var midAdRetries = 0
    /**
     * Built in onCreate, started by startPulse and paused by stopPulse. It must exist before
     * either is called.
     */
    lateinit var pulseAnimator: ObjectAnimator
    /**
     * One queue feeds all three slots, so mid, left and right each take the next item in turn
     * rather than each having its own list.
     */
    lateinit var vastAdsQueue: VastAdsQueue
    /**
     * Assigned only when requestLeftAd passes all its checks. Reading it before the first such
     * request throws.
     */
    lateinit var leftAdItem: AdsItemApiModel
    // used in tv; with no ad list it stays an item whose status is off, so Connect connects at once
    @JvmField var midAdItem: AdsItemApiModel = AdsItemApiModel()
    /**
     * Assigned only when requestRightAd gets past its checks, the same way as leftAdItem.
     */
    lateinit var rightAdItem: AdsItemApiModel

    /**
     * A new helper is created and started on every onResume, and onSetupComplete attaches its
     * callback to that latest instance.
     */
    lateinit var vpnHelper: VpnHelper

    /**
     * Points to the process-wide AppStorage instance obtained in onCreate. Its consentInformation
     * is used for the consent request.
     */
    lateinit var appStorage: AppStorage


    lateinit var topSectionMenu: ImageView
    lateinit var topSectionPremium: ImageView
    lateinit var homeConnectBtn: ImageView
    lateinit var homeConnectPulse: ImageView
    lateinit var homeConnectionStatus: TextView
    lateinit var homeSelectDnsLayout: View
    lateinit var primaryAddressValue: TextView
    lateinit var secondaryAddressValue: TextView
    lateinit var selectDnsTextValue: TextView
    /**
     * Kept in step with storage by refreshDnsDisplay. The auto-connect in onCreate needs it to be
     * true.
     */
    var dnsSelected = false
    /**
     * Handles the remote config response. The about, version and app_url sections are each read
     * only when present, and each field is copied only when its key exists, so missing keys keep
     * the model defaults. Each section is saved through DeviceHelper as soon as it is parsed, so a
     * JSONException in a later section leaves the earlier ones stored.
     */
    val configCallback =object : ConfigFetchTask.ConfigCallback {
        override fun onSuccess(result: String?) {
            // A null result, or text that is not JSON of the expected types, is treated as a
            // failure. The error toast is shown and the DNS list fetch is not started.
            if (result == null) {
                Toast.makeText(context, getString(R.string.str_internal_error), Toast.LENGTH_SHORT).show()
            } else try {
                // Fresh models are made for each response. A section's model is saved only when
                // that section is present.
                val aboutModel = AboutApiModel()
                val versionModel = VersionApiModel()
                val appUrlModel = AppUrlAPIModel()
                val privateDnsList = ArrayList<PrivateDNSApiModel>()
                val jsonObject = JSONObject(result)
                if (jsonObject.has("about")) {
                    val about = jsonObject.getJSONObject("about")
                    if (about.has("description")) {
                        aboutModel.description = about.getString("description")
                    }
                    if (about.has("developed")) {
                        aboutModel.developed = about.getString("developed")
                    }
                    if (about.has("name")) {
                        aboutModel.name = about.getString("name")
                    }
                    if (about.has("skype")) {
                        aboutModel.skype = about.getString("skype")
                    }
                    if (about.has("telegram")) {
                        aboutModel.telegram = about.getString("telegram")
                    }
                    if (about.has("whatsapp")) {
                        aboutModel.whatsapp = about.getString("whatsapp")
                    }
                    DeviceHelper.saveAbout(context, aboutModel)
                }
                if (jsonObject.has("version")) {
                    val version = jsonObject.getJSONObject("version")
                    if (version.has("version_check")) {
                        versionModel.version_check = version.getString("version_check")
                    }
                    if (version.has("version_code")) {
                        versionModel.version_code = version.getString("version_code")
                    }
                    if (version.has("version_code")) {
                        versionModel.version_code = version.getString("version_code")
                    }
                    if (version.has("version_download_url")) {
                        versionModel.version_download_url = version.getString("version_download_url")
                    }
                    if (version.has("version_force_update")) {
                        versionModel.version_force_update = version.getString("version_force_update")
                    }
                    if (version.has("version_update_msg")) {
                        versionModel.version_update_msg = version.getString("version_update_msg")
                    }
                    DeviceHelper.saveVersion(context, versionModel)
                }
                if (jsonObject.has("app_url")) {
                    val appUrl = jsonObject.getJSONObject("app_url")
                    if (appUrl.has("public_dns_url")) {
                        appUrlModel.public_dns_url = appUrl.getString("public_dns_url")
                    }
                    if (appUrl.has("help")) {
                        appUrlModel.help = appUrl.getString("help")
                    }
                    // getBoolean accepts a JSON boolean or the strings "true"/"false". Any other
                    // value throws JSONException, which skips the rest of the parse and the DNS
                    // list fetch.
                    if (appUrl.has("coupen_code")) {
                        appUrlModel.coupen_code = appUrl.getBoolean("coupen_code")
                    }
                    if (appUrl.has("coupen_redeem_api")) {
                        appUrlModel.coupen_redeem_api = appUrl.getString("coupen_redeem_api")
                    }
                    if (appUrl.has("coupen_check_api")) {
                        appUrlModel.coupen_check_api = appUrl.getString("coupen_check_api")
                    }
                    if (appUrl.has("subscription")) {
                        appUrlModel.subscription = appUrl.getBoolean("subscription")
                    }
                    if (appUrl.has("subscription_conditions")) {
                        appUrlModel.subscription_conditions = appUrl.getString("subscription_conditions")
                    }
                    if (appUrl.has("onetime_cost")) {
                        appUrlModel.onetime_cost = appUrl.getBoolean("onetime_cost")
                    }
                    if (appUrl.has("onetime_cost_conditions")) {
                        appUrlModel.onetime_cost_conditions = appUrl.getString("onetime_cost_conditions")
                    }
                    // The app URL is saved before the private DNS list is parsed, so a bad list
                    // entry still leaves it stored. Once it is stored, onCreate no longer starts
                    // this config fetch.
                    DeviceHelper.saveAppUrl(context, appUrlModel)
                    if (appUrl.has("private_dns_url")) {
                        val privateDnsArray = appUrl.getJSONArray("private_dns_url")
                        // Each array element is turned to text and parsed again as an object. An
                        // element that is not a JSON object throws JSONException and ends the
                        // whole parse.
                        for (i in 0 until privateDnsArray.length()) {
                            val jsonStringObj = privateDnsArray[i].toString()
                            val jsonObj = JSONObject(jsonStringObj)
                            val privateDnsModel = PrivateDNSApiModel()
                            if (jsonObj.has("title")) {
                                privateDnsModel.title = jsonObj.getString("title")
                            }
                            if (jsonObj.has("server_ip")) {
                                privateDnsModel.server_ip = jsonObj.getString("server_ip")
                            }
                            if (jsonObj.has("trial")) {
                                // trial is read as an int. A non-numeric value throws
                                // JSONException like the cases above.
                                privateDnsModel.trial = jsonObj.getInt("trial")
                            }
                            privateDnsList.add(privateDnsModel)
                        }
                        // The list is built from scratch for this response and saved only when the
                        // private_dns_url key exists.
                        DeviceHelper.saveDnsList(context, privateDnsList)
                    }
                }
                // The DNS list fetch is chained after the config is saved, so it runs only after a
                // config response that parses.
                DnsListFetchTask(dnsListCallback, context).execute()
            } catch (e: JSONException) {
                // Parse failures get the same toast as a null result or a fetch error, so the user
                // cannot tell them apart.
                Toast.makeText(context, getString(R.string.str_internal_error), Toast.LENGTH_SHORT).show()
            }
        }

        // A failed fetch only shows a toast. Nothing retries here, but onCreate tries again on the
        // next launch while no app URL is stored.
        override fun onError() {
            Toast.makeText(context, getString(R.string.str_internal_error), Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Stores the raw DNS list response text as-is, without parsing, under "sharedPrefDNSList" in
     * "appData". A null result shows a toast and leaves any earlier stored value untouched.
     */
    val dnsListCallback = object : DnsListFetchTask.Callback {
        override fun onSuccess(result: String?) {
            if (result == null) {
                Toast.makeText(context, getString(R.string.str_internal_error), Toast.LENGTH_SHORT).show()
            } else {
                // apply() writes to disk asynchronously, but later reads through the same
                // preferences see the new value at once.
                context.getSharedPreferences("appData", Context.MODE_PRIVATE)
                    .edit()
                    .putString("sharedPrefDNSList", result).apply();
            }
        }

        override fun onError() {
            Toast.makeText(context, getString(R.string.str_internal_error), Toast.LENGTH_SHORT).show()
        }
    }
    lateinit var bottomTabBrowserLayout: ConstraintLayout
    lateinit var bottomTabPremiumLayout: ConstraintLayout
    /**
     * On mobile, back asks for confirmation in a full-window popup. Every other device type goes
     * straight to the default back behaviour.
     */
    public override fun onBackPressed() {
        if (DeviceHelper.getDeviceType(context) == "Mobile") {
            var mainView =
                layoutInflater.inflate(com.purple.privacy.browser.R.layout.popup_layout, null)
            if (DeviceHelper.getDeviceType(context) == "TV") {
                mainView = layoutInflater.inflate(com.purple.privacy.browser.R.layout.popup_layout_tv, null)
            }
            val popupMessage = mainView.findViewById<TextView>(com.purple.privacy.browser.R.id.popUpMessage)
            val popupBtnPositive =
                mainView.findViewById<TextView>(com.purple.privacy.browser.R.id.popUpBtnPositive)
            val popupBtnNegative =
                mainView.findViewById<TextView>(com.purple.privacy.browser.R.id.popUpBtnNegative)
            val popupTitle = mainView.findViewById<TextView>(com.purple.privacy.browser.R.id.popUpTitle)
            popupTitle.text = "Quit?"
            popupTitle.visibility = View.VISIBLE
            popupMessage.text = "Are you sure you want to exit?"
            popupBtnPositive.text = "Yes"
            popupBtnNegative.text = "No"
            // The popup covers the whole window. Focusable true lets it take key and back events.
            val exitPopupDialog = PopupWindow(mainView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
            // Yes dismisses the popup first, runs the default back handling, then finishAffinity
            // closes every activity of this task below this one as well.
            popupBtnPositive.setOnClickListener {
                exitPopupDialog.dismiss()
                super.onBackPressed()
                finishAffinity()
            }
            popupBtnNegative.setOnClickListener(PopupDismissClickListener(exitPopupDialog, 1))
            // showAtLocation needs a view attached to this window for its token. Gravity.CENTER
            // with zero offsets centres the popup.
            exitPopupDialog.showAtLocation(topSectionMenu, Gravity.CENTER, 0, 0)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The order matters here: context is set first because almost every later step reads it, and
     * the views are bound before any listener, animator or ad player uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        setContentView(
            if (DeviceHelper.getDeviceType(context) == "TV") com.purple.privacy.browser.R.layout.activity_main_tv else com.purple.privacy.browser.R.layout.activity_main
        )
        // getSharedPreAdsConfig is called twice, once for the null test and once for the value.
        if (DeviceHelper.getSharedPreAdsConfig(context) != null && !premiumUser) {
            adsModel = DeviceHelper.getSharedPreAdsConfig(context)
        }
        topSectionMenu = findViewById(com.purple.privacy.browser.R.id.topSectionMenu)
        topSectionPremium = findViewById(com.purple.privacy.browser.R.id.topSectionPremium)
        homeConnectBtn = findViewById(com.purple.privacy.browser.R.id.homeConnectBtn)
        homeConnectPulse = findViewById(com.purple.privacy.browser.R.id.homeConnectPulse)
        homeConnectionStatus = findViewById(com.purple.privacy.browser.R.id.homeConnectionStatus)
        primaryAddressValue = findViewById(com.purple.privacy.browser.R.id.primaryAddressValue)
        secondaryAddressValue = findViewById(com.purple.privacy.browser.R.id.secondaryAddressValue)
        selectDnsTextValue = findViewById(com.purple.privacy.browser.R.id.selectDnsTextValue)
        bottomTabBrowserLayout = findViewById(com.purple.privacy.browser.R.id.bottomTabBrowserLayout)
        val bottomTabDnsLayout = findViewById<ConstraintLayout>(com.purple.privacy.browser.R.id.bottomTabDnsLayout)
        bottomTabPremiumLayout = findViewById(com.purple.privacy.browser.R.id.bottomTabPremiumLayout)
        homeSelectDnsLayout = findViewById(com.purple.privacy.browser.R.id.homeSelectDnsLayout)
        adPlayerView = findViewById(com.purple.privacy.browser.R.id.adPlayerView)
        adPlayerLeftView = findViewById(com.purple.privacy.browser.R.id.adPlayerViewHomeLeft)
        adPlayerRightView = findViewById(com.purple.privacy.browser.R.id.adPlayerViewHomeRight)
        premiumUser = DeviceHelper.getSharedPrefPremiumUser(context)
        // The queue is built for every user. Only the TV ad requests draw from it, and they stop
        // early for premium users or when AppConfig.adVastList is null.
        vastAdsQueue = VastAdsQueue(AppConfig.adVastList)
        // Each target is a single end value, so the animation runs from the view's current scale
        // and alpha to 1.6x and fully transparent. With 1000 ms and infinite repeat, the ring
        // grows and fades once a second.
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
            homeConnectPulse,
            PropertyValuesHolder.ofFloat("scaleX", 1.60f),
            PropertyValuesHolder.ofFloat("scaleY", 1.60f),
            PropertyValuesHolder.ofFloat("alpha", 0f)
        )
        pulseAnimator.duration = 1000
        pulseAnimator.repeatCount = ValueAnimator.INFINITE
        // The overlay prompt exists only on API levels above 28. The flag is written before the
        // permission check, so the prompt is offered on at most one launch, whatever the user
        // answers.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (!context.getSharedPreferences("appData", Context.MODE_PRIVATE).getBoolean(
                    "sharedPrefOverLay",
                    false
                )
            ) {
                val setOverlayApi =
                    context.getSharedPreferences("appData", Context.MODE_PRIVATE).edit()
                setOverlayApi.putBoolean("sharedPrefOverLay", true).apply();
                // If the permission is already granted, the flag is still set and no popup
                // appears.
                if (!Settings.canDrawOverlays(context.applicationContext)) {
                    var mainView = layoutInflater.inflate(com.purple.privacy.browser.R.layout.popup_layout, null)
                    if (DeviceHelper.getDeviceType(context) == "TV") {
                        mainView = layoutInflater.inflate(com.purple.privacy.browser.R.layout.popup_layout_tv, null)
                    }
                    val popupTitle = mainView.findViewById<TextView>(com.purple.privacy.browser.R.id.popUpTitle)
                    val popupMessage = mainView.findViewById<TextView>(com.purple.privacy.browser.R.id.popUpMessage)
                    val popupBtnPositive =
                        mainView.findViewById<TextView>(com.purple.privacy.browser.R.id.popUpBtnPositive)
                    val popupBtnNegative =
                        mainView.findViewById<TextView>(com.purple.privacy.browser.R.id.popUpBtnNegative)
                    popupTitle.visibility = View.VISIBLE
                    popupTitle.text = "Auto Boot"
                    popupMessage.text = "This App Requires App Overlay Permission for Auto Boot. Open Settings?"
                    popupBtnPositive.text = "Yes"
                    popupBtnNegative.text = "No"
                    val overlayPopupDialog =
                        PopupWindow(mainView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
                    popupBtnPositive.setOnClickListener(
                        MainOverlayPermissionClickListener(
                            overlayPopupDialog,
                            this
                        )
                    )
                    popupBtnNegative.setOnClickListener(
                        DismissPopupClickListener(
                            overlayPopupDialog,
                            0
                        )
                    )
                    // View.post runs the runnable on the UI thread after this onCreate pass
                    // returns, by which point the view can have a window token.
                    topSectionMenu.post(
                        ShowPopupRunnable(
                            overlayPopupDialog,
                            4,
                            this
                        )
                    )
                }
            }
        }
        if (!premiumUser) {
            topSectionPremium.visibility = View.GONE
        } else {
            topSectionPremium.visibility = View.GONE
        }
        // Resources.getSystem() gives the whole display's metrics, not this activity's window or
        // configuration.
        val height = Resources.getSystem().displayMetrics.heightPixels
        if (1185 <= height && height < 1795) {
            if (DeviceHelper.getDeviceType(context) == "Mobile") {
                val density = context.resources.displayMetrics.density
            }
        }
        // Small mobile screens, 1184 px tall or less, get an 80 dp bottom margin on the connect
        // button and its pulse, and a 50 × 35 dp DNS icon. At density 2.0 that is a 160 px margin
        // and a 100 × 70 px icon.
        if (Resources.getSystem().displayMetrics.heightPixels <= 1184 && DeviceHelper.getDeviceType(
                context
            ) == "Mobile"
        ) {
            val density = context.resources.displayMetrics.density
            val iconPadding = (80 * density).toInt()
            val connectBtnParams = homeConnectBtn.layoutParams
            // Margins apply only when the parent's layout params support them. Otherwise the
            // button keeps its layout.
            if (connectBtnParams is ViewGroup.MarginLayoutParams) {
                connectBtnParams.setMargins(0, 0, 0, iconPadding)
            }
            val connectPulseParams = homeConnectPulse.layoutParams
            if (connectPulseParams is ViewGroup.MarginLayoutParams) {
                connectPulseParams.setMargins(0, 0, 0, iconPadding)
            }
            val dnsIconWidth = (50 * density).toInt()
            val dnsIconHeight = (35 * density).toInt()
            val imageLayoutParams = findViewById<ImageView>(com.purple.privacy.browser.R.id.selectDnsIconImage).layoutParams
            imageLayoutParams?.height = dnsIconHeight
            imageLayoutParams?.width = dnsIconWidth
        }
        // The listeners are built on every device, but only the TV players below are given them.
        adPlayerListener = MainVastAdListener(this)
        adPlayerLeftListener = LeftAdListener(this)
        adPlayerRightListener = RightAdListener(this)
        if (DeviceHelper.getDeviceType(context) == "TV") {
            if (!premiumUser) {
                // Each controller gets its own view and listener, uses the app name as user agent
                // and has no fixed tag URL. Each starts unmuted and not loading, and requests its
                // first ad right after setup.
                adMidPlayer = VideoAdController()
                adLeftPlayer = VideoAdController()
                adRightPlayer = VideoAdController()
                val userAgent = context.resources.getString(com.purple.privacy.browser.R.string.app_name)

                adMidPlayer?.let {
                    it.playerView = adPlayerView
                    it.context = context
                    it.userAgent = userAgent
                    it.adTagUrl = null
                    it.listener = adPlayerListener
                    it.loadingAd = false
                    adMidPlayer?.muted = false
                }

                // The mid slot is requested only here, while onResume re-requests just the left
                // and right slots.
                requestMidAd()

                adLeftPlayer?.let {
                    it.playerView = adPlayerLeftView
                    it.context = context
                    it.userAgent = userAgent
                    it.adTagUrl = null
                    it.listener = adPlayerLeftListener
                    it.loadingAd = false
                    adLeftPlayer?.muted = false
                }

                requestLeftAd()

                adRightPlayer?.let {
                    it.playerView = adPlayerRightView
                    it.context = context
                    it.userAgent = userAgent
                    it.adTagUrl = null
                    it.listener = adPlayerRightListener
                    it.loadingAd = false
                    adRightPlayer?.muted = false
                }

                requestRightAd()
            }
        }
        // This must run before the auto-connect check below, because it sets dnsSelected from
        // storage.
        refreshDnsDisplay()
        // The config is fetched only while no app URL is stored, so a successful parse of app_url
        // stops later fetches.
        if (DeviceHelper.getAppUrl(context) == null) {
            ConfigFetchTask(context, configCallback, "https://endpoint.config-host.example/browser/gp/config.json").execute()
        }
        if (DeviceHelper.getDeviceType(context) == "TV") {
            // On TV the connect button takes initial focus, so D-pad users can press it at once.
            homeConnectBtn.requestFocus()
        }
        // The button and pulse are drawn from the process-wide AppConfig.vpnConnected flag, so a
        // recreated activity shows a live connection correctly.
        if (AppConfig.vpnConnected) {
            homeConnectBtn.setImageResource(com.purple.privacy.browser.R.drawable.connected_btn_tv)
            homeConnectionStatus.text = getString(com.purple.privacy.browser.R.string.str_connected)
            homeConnectionStatus.setTextColor(resources.getColor(com.purple.privacy.browser.R.color.fontWhite))
            startPulse()
        } else {
            homeConnectBtn.setImageResource(com.purple.privacy.browser.R.drawable.connect_btn_tv)
            homeConnectionStatus.text = getString(com.purple.privacy.browser.R.string.str_no_connected)
            homeConnectionStatus.setTextColor(resources.getColor(com.purple.privacy.browser.R.color.fontWhite))
            stopPulse()
        }
        // Auto-connect defaults to on when the preference was never written. It also needs a
        // selected DNS and no connection already up.
        if (firstResume) {
            firstResume = false
            //starting vpn service la
            val isAutoConnectEnabled =
                context.getSharedPreferences("appData", Context.MODE_PRIVATE)
                    .getBoolean("sharedPrefAutoConnect", true)
            if (isAutoConnectEnabled && dnsSelected && !AppConfig.vpnConnected) {
                connectVpn()
            }
        }
        topSectionMenu.setOnClickListener(MenuClickListener(this, 1))
        topSectionPremium.setOnClickListener(MultiActionClickListener(this, 0))
        bottomTabBrowserLayout.setOnClickListener(ActivityClickListener(this, 1))
        bottomTabPremiumLayout.setOnClickListener(ClickActionRouter(this, 0))
        homeSelectDnsLayout.setOnClickListener(SelectDnsClickListener(this, 1))
        homeConnectBtn.setOnClickListener(ClickDispatcher(this, 2))
        // If no DNS list is stored but the app URL is, the config fetch above was skipped, so the
        // list fetch it would have chained is started here instead.
        if (DeviceHelper.getDnsList(context).size == 0) {
            if (DeviceHelper.getAppUrl(context) != null) {
                DnsListFetchTask(dnsListCallback, context).execute()
            }
        }
        val appContext = applicationContext
        // Shared AppStorage instance, created once under the companion lock
        val storage = AppStorage.instance ?: synchronized(AppStorage) {
            // The second null check inside the lock stops a thread that waited for the lock from
            // creating a second instance.
            AppStorage.instance ?: AppStorage(appContext).also { AppStorage.instance = it }
        }
        appStorage = storage
        val model = adsModel
        // Consent info is requested only when an ads config was loaded. A missing adAppId is
        // passed as an empty string.
        if (model != null) {
            val adId = model.adAppId ?: ""
            val consentListener = AdSetupListener(this, 7)
            // These debug settings take effect only on devices whose hashed ids match one listed
            // here.
            val debugSettings = ConsentDebugSettings.Builder(this)
                .addTestDeviceHashedId("624CF3A144E668D32806F52556AB890F")
                .addTestDeviceHashedId("73735B56723E76BB83F397FDA9D8F7FF")
                .build()
            val requestParameters = ConsentRequestParameters.Builder()
                .setAdMobAppId(adId)
                .setConsentDebugSettings(debugSettings)
                .build()
            // Success goes to SdkCallback and failure to SdkErrorCallback. Both share the same
            // AdSetupListener.
            storage.consentInformation.requestConsentInfoUpdate(
                this,
                requestParameters,
                SdkCallback(this, 6, consentListener),
                SdkErrorCallback(consentListener)
            )
        }
    }

    /**
     * Only TV builds players, so only TV has players to release. All three are cancelled and
     * released when the activity goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (DeviceHelper.getDeviceType(context) == "TV") {
            adMidPlayer?.cancelAndRelease()
            adLeftPlayer?.cancelAndRelease()
            adRightPlayer?.cancelAndRelease()
        }
    }

    /**
     * IronSource needs lifecycle forwarding. On TV only the side players are paused, and the mid
     * player is left as it is.
     */
    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
        if (DeviceHelper.getDeviceType(context) == "TV") {
            adLeftPlayer?.onPauseLegacy()
            adRightPlayer?.onPauseLegacy()
        }
    }

    /**
     * The retry counters reset to 0 on every resume, which gives each slot two fresh attempts.
     * super.onResume and the IronSource call run last, after the UI has been updated.
     */
    override fun onResume() {
        rightAdRetries = 0
        leftAdRetries = 0
        midAdRetries = 0
        vpnHelper = VpnHelper(this, this)
        vpnHelper.start()
        refreshDnsDisplay()
        if (DeviceHelper.getDeviceType(context) == "TV") {
            // Both side players must exist, which holds only on TV for non-premium users. A slot
            // already loading is not asked again, which avoids overlapping loads.
            if (adLeftPlayer != null && adRightPlayer != null) {
                if (!adLeftPlayer!!.loadingAd) {
                    requestLeftAd()
                }
                if (!adRightPlayer!!.loadingAd) {
                    requestRightAd()
                }
            }
        }
        // Another part of the app sets this flag. The button is reset to disconnected once, and
        // then the flag is cleared so later resumes leave the UI alone.
        val disconnectFromAdapter =
            context.getSharedPreferences("appData", Context.MODE_PRIVATE)
                .getBoolean("DisconnectFromAdapter", false)
        if (disconnectFromAdapter) {
            homeConnectBtn.setImageResource(com.purple.privacy.browser.R.drawable.connect_btn_tv)
            homeConnectionStatus.text = getString(com.purple.privacy.browser.R.string.str_no_connected)
            stopPulse()
            homeConnectionStatus.setTextColor(resources.getColor(com.purple.privacy.browser.R.color.fontWhite))
            DeviceHelper.setDisconnectFromAdapter(context, false)
        }
        super.onResume()
        IronSource.onResume(this)
    }

    /**
     * Side players are released when the activity is no longer visible. The next onResume requests
     * new ads for them.
     */
    override fun onStop() {
        super.onStop()
        if (DeviceHelper.getDeviceType(context) == "TV") {
            adLeftPlayer?.releasePlayerOnStop()
            adRightPlayer?.releasePlayerOnStop()
        }
    }

    /**
     * Shows the stored DNS names and addresses, or "select DNS" placeholders when nothing is
     * stored. It also updates dnsSelected to match, so it is called in both onCreate and onResume.
     */
    fun refreshDnsDisplay() {
        val selectedDnsModel = DeviceHelper.getSelectedDns(context)
        if (selectedDnsModel != null) {
            dnsSelected = true
            primaryAddressValue.text = selectedDnsModel.primary
            secondaryAddressValue.text = selectedDnsModel.secondary
            selectDnsTextValue.visibility = View.VISIBLE
            selectDnsTextValue.text = selectedDnsModel.dnsName
        } else {
            dnsSelected = false
            primaryAddressValue.text = getString(com.purple.privacy.browser.R.string.str_select_dns)
            secondaryAddressValue.text = getString(com.purple.privacy.browser.R.string.str_select_dns)
            selectDnsTextValue.visibility = View.GONE
        }
    }

    /**
     * Code 5 leaves the premium state untouched. Any other code clears premium both in memory and
     * in storage.
     */
    override fun onPremiumCheckError(code: Int, e: Throwable?) {
        if (code != 5) {
            premiumUser = false
            DeviceHelper.setPremium(context, false)
        }
    }

    override fun onBillingReady() {

    }

    override fun onImpressionSuccess(impressionData: ImpressionData?) {

    }

    /**
     * The counter rises even when a later check fails. After two loads, a third call reaches 3 and
     * is skipped until onResume resets it.
     */
    fun requestMidAd() { //tv
        midAdRetries++
        if (adMidPlayer != null && !premiumUser && AppConfig.adVastList != null) {
            if (midAdRetries < 3) {
                // Taking the next queue item replaces midAdItem, and its adId is what the player
                // loads.
                midAdItem = vastAdsQueue.nextItem()
                Analytics.trackEvent("Dark Dns - Vast - Request")
                adMidPlayer?.setupPlayback(true, false, midAdItem.adId, "", false, "false", "true")
            }
        }
    }

    //left load
    fun requestLeftAd() { //tv
        // Same rules as the mid slot, with its own counter, and it shares the queue with the other
        // slots.
        leftAdRetries++
        if (adLeftPlayer != null && !premiumUser && AppConfig.adVastList != null) {
            if (leftAdRetries < 3) {
                Analytics.trackEvent("Dark Dns - Vast - Request")
                leftAdItem = vastAdsQueue.nextItem()
                adLeftPlayer?.setupPlayback(true, false, leftAdItem.adId, "", false, "false", "true")
            }
        }
    }

    //right load
    fun requestRightAd() { //tv
        // Same rules as the left slot, with the right counter and the rightAdItem field.
        rightAdRetries++
        if (adRightPlayer != null && !premiumUser && AppConfig.adVastList != null) {
            if (rightAdRetries < 3) {
                Analytics.trackEvent("Dark Dns - Vast - Request")
                rightAdItem = vastAdsQueue.nextItem()
                adRightPlayer?.setupPlayback(true, false, rightAdItem.adId, "", false, "false", "true")
            }
        }
    }

    //Home Events
    fun startPulse() {
        // The pulse view is shown before the animator starts, because stopPulse leaves it
        // invisible.
        homeConnectPulse.visibility = View.VISIBLE
        pulseAnimator.start()
    }

    /**
     * Connecting needs a network. VpnService.prepare returns null when consent is already granted,
     * and then onActivityResult is called directly with RESULT_OK. Otherwise the system consent
     * screen opens with request code 0.
     */
    fun connectVpn() {
        if (IpValidator.isNetworkAvailable(context)) {
            val intent = VpnService.prepare(context)
            if (intent != null) {
                startActivityForResult(intent, 0)
            } else {
                onActivityResult(0, RESULT_OK, null)
            }
        } else {
            Toast.makeText(context, "No Network Found", Toast.LENGTH_SHORT).show()
        }
    }

    fun stopPulse() {
        // pause() freezes the animation at its current frame while the view is hidden, and the
        // next startPulse restarts it.
        homeConnectPulse.visibility = View.INVISIBLE
        pulseAnimator.pause()
    }

    override fun onSetupComplete() {
        // Runs after vpnHelper reports setup. It attaches the callback to whichever helper
        // onResume last created.
        vpnHelper.setCallback(MainAdsCallback(this))
    }

    /**
     * Both the consent screen result and the direct call from connectVpn end up here. The request
     * code is not checked, and result codes other than OK or CANCELED only reach super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_CANCELED means the user declined the VPN consent dialog.
        if (resultCode == RESULT_CANCELED) {
            homeConnectBtn.setImageResource(R.drawable.connect_btn_tv)
            homeConnectionStatus.text = getString(R.string.str_no_connected)
            homeConnectionStatus.setTextColor(resources.getColor(R.color.fontWhite))
            stopPulse()
        } else if (resultCode == RESULT_OK) {
            // The extra is whatever getSelectedDns returns, which refreshDnsDisplay shows can be
            // null when no DNS is stored.
            val service = Intent(context, DNSServices::class.java)
            service.putExtra("DNSModelIntent", DeviceHelper.getSelectedDns(context))
            startService(service)
            homeConnectBtn.setImageResource(R.drawable.connected_btn_tv)
            homeConnectionStatus.text = getString(R.string.str_connected)
            homeConnectionStatus.setTextColor(resources.getColor(R.color.fontWhite))
            startPulse()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onProductPurchased(productId: String) {

    }

    companion object {
        const val defaultValue: Int = 0

        /** The quit popup's Yes: closes the popup and every screen of the task. */
        @JvmStatic
        fun dismissAndExit(popup: PopupWindow, activity: MainActivity) {
            popup.dismiss()
            activity.finishAffinity()
        }
    }
}
