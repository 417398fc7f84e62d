/*
 * Shows a full-screen splash with a pulsing ring while a JSON config is downloaded, parsed into an
 * AdsApiModel, saved with DeviceHelper, and partly copied into AppConfig and privacyPolicyUrl. The
 * primary callback's onError retries once with configCallbackFallback; the fallback's onError
 * reapplies a previously saved ad app id and then moves on anyway. checkNetworkAndProceed decides
 * between an offline popup, loading an IronSource interstitial, or navigating straight away. When
 * an interstitial is loaded, navigation waits for the listener callbacks at the bottom of the
 * class, which end in navigateToNextScreen. navigateToNextScreen opens MainActivity or
 * PrivacyPolicyActivity depending on a stored acceptance flag, then finishes the splash.
 */
package com.valvatec.browser.Activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import config.AppConfig
import app.util.IpValidator
import com.ironsource.adapters.supersonicads.SupersonicConfig
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.microsoft.appcenter.analytics.Analytics
import com.valvatec.browser.Models.AdsApiModel
import com.valvatec.browser.Models.AdsItemApiModel
import com.purple.privacy.browser.R
import helpers.ConfigFetchTask
import app.helpers.DeviceHelper
import org.json.JSONObject

/**
 * Implements the IronSource interstitial and impression listener interfaces, so
 * checkNetworkAndProceed can register the activity itself as the listener instead of building
 * separate listener objects.
 */
class SplashScreenActivity : FragmentActivity(), InterstitialListener,
    ImpressionDataListener {
    /**
     * Set to this in onCreate before ConfigFetchTask starts. The callbacks and the companion
     * function read it as the Context, so it must be assigned before any fetch is started.
     */
    lateinit var mContext: SplashScreenActivity
    lateinit var splashScreenImage: ImageView
    lateinit var homeConnectPulse: ImageView
    /**
     * Loaded from shared preferences in onCreate. When true, checkNetworkAndProceed skips ad setup
     * and navigates directly.
     */
    var isPremiumUser: Boolean = false
    /**
     * Empty until a parsed config contains appPrivacyUrl. navigateToNextScreen passes whatever it
     * holds at that moment as the "privacyLink" extra, so it can still be empty if no response was
     * parsed.
     */
    var privacyPolicyUrl = ""
    /**
     * Kept as a field so the animator created in onCreate stays reachable for the life of the
     * activity.
     */
    lateinit var pulseAnimator: ObjectAnimator
    /**
     * Hidden in the layout until onInterstitialAdReady makes it visible, just before the
     * interstitial is shown.
     */
    lateinit var splashScreenLoadAdsText: TextView

    /**
     * Views and isPremiumUser are read before the fetch starts, because the fetch callbacks lead
     * to checkNetworkAndProceed, which uses splashScreenImage and isPremiumUser.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        mContext = this@SplashScreenActivity
        // Sends one analytics event each time the splash activity is created, including recreation
        // after a configuration change.
        Analytics.trackEvent("Catchup")
        splashScreenLoadAdsText = findViewById(R.id.splashScreenLoadAdsText)
        isPremiumUser = DeviceHelper.getSharedPrefPremiumUser(mContext)
        splashScreenImage = findViewById(R.id.splashScreenImage)
        homeConnectPulse = findViewById(R.id.homeConnectPulse)

        // Hides the status bar so the splash covers the whole screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Load and process configuration
        ConfigFetchTask(
            mContext, configCallback,
            "https://endpoint.config-host.example/browser/gp/v1.json"
        ).execute()

        // Pulse animation: grow and fade out the connect ring
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
            homeConnectPulse,
            PropertyValuesHolder.ofFloat("scaleX", 1.6f),
            PropertyValuesHolder.ofFloat("scaleY", 1.6f),
            PropertyValuesHolder.ofFloat("alpha", 0f)
        )
        // Over 1000 ms each cycle moves the ring from its current scale to 1.6 times its size and
        // from its current alpha to 0. Each target has only one value, so the starting point is
        // whatever the view holds when the animation starts.
        pulseAnimator.duration = 1000
        homeConnectPulse.visibility = View.VISIBLE
        pulseAnimator.start()
        // INFINITE with the default restart mode makes every cycle jump back to the original size
        // and opacity. The ring keeps pulsing until the activity goes away.
        pulseAnimator.repeatCount = ValueAnimator.INFINITE

    }


    /**
     * Reached from checkNetworkAndProceed and from the interstitial callbacks, some of them after
     * a one-second delay. The isDestroyed check stops a delayed call from starting activities once
     * this one is already gone.
     */
    fun navigateToNextScreen() {
        if (isDestroyed) {
            return
        }
        // Removing the listener here means interstitial events arriving after navigation, such as
        // a close after a failed show, no longer reach this activity's callbacks.
        IronSource.removeInterstitialListener()
        // The flag lives in the private "appData" preferences and defaults to false. Until
        // something stores true, every launch goes to PrivacyPolicyActivity instead of
        // MainActivity.
        if (getSharedPreferences(
                "appData",
                Context.MODE_PRIVATE
            ).getBoolean("sharedPrefPrivacyPolicy", false)
        ) {
            startActivity(Intent(this@SplashScreenActivity, MainActivity::class.java))
        } else {
            startActivity(
                Intent(
                    this@SplashScreenActivity,
                    PrivacyPolicyActivity::class.java
                ).putExtra("privacyLink", privacyPolicyUrl)
            )
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    /**
     * Callback for the primary config request. onResponse does the parsing, onSuccess continues
     * the startup flow, and onError hands over to configCallbackFallback.
     */
    val configCallback: ConfigFetchTask.ConfigCallback =
        object : ConfigFetchTask.ConfigCallback {
            // Proceeds without looking at the response. Parsing happens only in onResponse, and
            // the fields it sets (privacyPolicyUrl, AppConfig) are whatever that call has written
            // by the time this runs.
            override fun onSuccess(response: String?) {
                checkNetworkAndProceed(this@SplashScreenActivity)
            }

            // Any exception in the body, such as malformed JSON or a value of the wrong type, is
            // caught at the end. Fields already parsed stay assigned to privacyPolicyUrl and
            // AppConfig, but saveAdsConfig is then skipped. For example, a bad "versionCheck"
            // value leaves the privacy URL and API endpoints set but nothing saved.
            override fun onResponse(response: String?) {
                try {
                    // A null, empty or whitespace-only body changes nothing: no model is saved and
                    // AppConfig keeps its previous values.
                    if (!response.isNullOrBlank()) {
                        val jsonResponse = JSONObject(response)
                        val model = AdsApiModel()
                        // Each key is copied only if present. A missing key leaves the AdsApiModel
                        // default for that field.
                        if (jsonResponse.has("adAppId")) {
                            model.adAppId = jsonResponse.getString("adAppId")

                            try {
                                // The ad app id is written into the metaData bundle of the
                                // ApplicationInfo returned here, under the key named by the
                                // str_old_ad_mob_key string resource.
                                val appInfo: ApplicationInfo = packageManager
                                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                                // org.json's getString turns a JSON null into the text "null". So
                                // {"adAppId": null} yields "null" and is skipped here, just like a
                                // null or empty value.
                                if (model.adAppId != null && model.adAppId != "null") {
                                    if (model.adAppId!!.isNotEmpty()) {
                                        appInfo.metaData.putString(
                                            resources
                                                .getString(R.string.str_old_ad_mob_key),
                                            model.adAppId
                                        )
                                    }
                                }
                            } catch (e: PackageManager.NameNotFoundException) {
                                // Only a missing package is caught at this level. Any other
                                // exception falls through to the outer catch and ends the parse.
                                e.printStackTrace()
                            }
                        }
                        if (jsonResponse.has("appName")) {
                            model.appName = jsonResponse.getString("appName")
                        }
                        if (jsonResponse.has("appPKG")) {
                            model.appPKG = jsonResponse.getString("appPKG")
                        }
                        if (jsonResponse.has("appPrivacyUrl")) {
                            model.appPrivacyUrl = jsonResponse
                                .getString("appPrivacyUrl")
                            // This is the value navigateToNextScreen later hands to
                            // PrivacyPolicyActivity.
                            privacyPolicyUrl = jsonResponse.getString("appPrivacyUrl")
                        }
                        // Handle external primary API endpoint if available
                        if (jsonResponse.has("externalPrimaryAPI")) {
                            model.externalPrimaryApi = jsonResponse
                                .getString("externalPrimaryAPI")
                            // Stored globally as well as in the model, so later code can read it
                            // without loading the saved config.
                            AppConfig.externalPrimaryApi = jsonResponse
                                .getString("externalPrimaryAPI")
                        }
                        // Handle external secondary API endpoint if available
                        if (jsonResponse.has("externalSecondaryAPI")) {
                            model.externalSecondaryApi = jsonResponse
                                .getString("externalSecondaryAPI")
                            // checkNetworkAndProceed uses AppConfig.externalSecondaryApi as the
                            // IronSource application key. Without this key, or with an empty or
                            // "null" value, no interstitial is loaded.
                            AppConfig.externalSecondaryApi = jsonResponse
                                .getString("externalSecondaryAPI")
                        }
                        // Handle external third API endpoint if available
                        if (jsonResponse.has("externalThirdAPI")) {
                            // Unlike the primary and secondary endpoints, the third endpoint is
                            // kept only in the model and not in AppConfig.
                            model.externalThirdApi = jsonResponse
                                .getString("externalThirdAPI")
                        }
                        // Handle app version code if available
                        if (jsonResponse.has("versionCode")) {
                            model.versionCode = jsonResponse.getString("versionCode")
                        }
                        // Handle app version download URL if available
                        if (jsonResponse.has("versionDownloadUrl")) {
                            model.versionDownloadUrl =
                                jsonResponse.getString("versionDownloadUrl")
                        }
                        // Handle app version name if available
                        if (jsonResponse.has("versionName")) {
                            model.versionName = jsonResponse.getString("versionName")
                        }
                        // Handle app version update message if available
                        if (jsonResponse.has("versionUpdateMsg")) {
                            model.versionUpdateMsg =
                                jsonResponse.getString("versionUpdateMsg")
                        }
                        // Handle app suspension status if available
                        if (jsonResponse.has("isAppSuspended")) {
                            // getBoolean throws when the value cannot be read as a boolean. That
                            // throw aborts the remaining keys through the outer catch.
                            model.isAppSuspended =
                                jsonResponse.getBoolean("isAppSuspended")
                        }
                        // Handle version check status if available
                        if (jsonResponse.has("versionCheck")) {
                            model.versionCheck = jsonResponse.getBoolean("versionCheck")
                        }
                        // Handle version force update status if available
                        if (jsonResponse.has("versionForceUpdate")) {
                            model.versionForceUpdate =
                                jsonResponse.getBoolean("versionForceUpdate")
                        }
                        // Each ad list is an array of objects with optional "status" and "adId". A
                        // field missing from an item keeps the AdsItemApiModel default, and an
                        // element that is not an object makes the JSONObject constructor throw.
                        if (jsonResponse.has("adAppOpen")) {
                            val appOpenData = ArrayList<AdsItemApiModel>()
                            val jsonArrayAppOpen = jsonResponse
                                .getJSONArray("adAppOpen")
                            for (i in 0 until jsonArrayAppOpen.length()) {
                                // The element is turned back into text and parsed again, which
                                // produces a fresh JSONObject for each item.
                                val jsonObject = JSONObject(jsonArrayAppOpen[i].toString())
                                val adsItemApiModel = AdsItemApiModel()
                                if (jsonObject.has("status")) {
                                    adsItemApiModel.status =
                                        jsonObject.getBoolean("status")
                                }
                                if (jsonObject.has("adId")) {
                                    adsItemApiModel.adId = jsonObject.getString("adId")
                                }
                                appOpenData.add(adsItemApiModel)
                            }
                            model.adAppOpen = appOpenData
                        }
                        // Banner, interstitial, native, reward and VAST arrays use the same
                        // per-item shape as adAppOpen and are parsed the same way.
                        if (jsonResponse.has("adBanner")) {
                            val bannerData = ArrayList<AdsItemApiModel>()
                            val jsonArrayBanner = jsonResponse.getJSONArray("adBanner")
                            for (i in 0 until jsonArrayBanner.length()) {
                                val jsonObject = JSONObject(jsonArrayBanner[i].toString())
                                val adsItemApiModel = AdsItemApiModel()
                                if (jsonObject.has("status")) {
                                    adsItemApiModel.status =
                                        jsonObject.getBoolean("status")
                                }
                                if (jsonObject.has("adId")) {
                                    adsItemApiModel.adId = jsonObject.getString("adId")
                                }
                                bannerData.add(adsItemApiModel)
                            }
                            model.adBanner = bannerData
                        }
                        if (jsonResponse.has("adInterstitial")) {
                            val interstitialData = ArrayList<AdsItemApiModel>()
                            val jsonArrayInterstitial = jsonResponse
                                .getJSONArray("adInterstitial")
                            for (i in 0 until jsonArrayInterstitial.length()) {
                                val jsonObject = JSONObject(jsonArrayInterstitial[i].toString())
                                val adsItemApiModel = AdsItemApiModel()
                                if (jsonObject.has("status")) {
                                    adsItemApiModel.status =
                                        jsonObject.getBoolean("status")
                                }
                                if (jsonObject.has("adId")) {
                                    adsItemApiModel.adId = jsonObject.getString("adId")
                                }
                                interstitialData.add(adsItemApiModel)
                            }
                            model.adInterstitial = interstitialData
                        }
                        if (jsonResponse.has("adNative")) {
                            val nativeData = ArrayList<AdsItemApiModel>()
                            val jsonArrayNative = jsonResponse.getJSONArray("adNative")
                            for (i in 0 until jsonArrayNative.length()) {
                                val jsonObject = JSONObject(jsonArrayNative[i].toString())
                                val adsItemApiModel = AdsItemApiModel()
                                if (jsonObject.has("status")) {
                                    adsItemApiModel.status =
                                        jsonObject.getBoolean("status")
                                }
                                if (jsonObject.has("adId")) {
                                    adsItemApiModel.adId = jsonObject.getString("adId")
                                }
                                nativeData.add(adsItemApiModel)
                            }
                            model.adNative = nativeData
                        }
                        if (jsonResponse.has("adReward")) {
                            val rewardData = ArrayList<AdsItemApiModel>()
                            val jsonArrayReward = jsonResponse.getJSONArray("adReward")
                            for (i in 0 until jsonArrayReward.length()) {
                                val jsonObject = JSONObject(jsonArrayReward[i].toString())
                                val adsItemApiModel = AdsItemApiModel()
                                if (jsonObject.has("status")) {
                                    adsItemApiModel.status =
                                        jsonObject.getBoolean("status")
                                }
                                if (jsonObject.has("adId")) {
                                    adsItemApiModel.adId = jsonObject.getString("adId")
                                }
                                rewardData.add(adsItemApiModel)
                            }
                            model.adReward = rewardData
                        }
                        if (jsonResponse.has("adVast")) {
                            val vastData = ArrayList<AdsItemApiModel>()
                            val jsonArrayVast = jsonResponse.getJSONArray("adVast")
                            for (i in 0 until jsonArrayVast.length()) {
                                val jsonObject = JSONObject(jsonArrayVast[i].toString())
                                val adsItemApiModel = AdsItemApiModel()
                                if (jsonObject.has("status")) {
                                    adsItemApiModel.status =
                                        jsonObject.getBoolean("status")
                                }
                                if (jsonObject.has("adId")) {
                                    adsItemApiModel.adId = jsonObject.getString("adId")
                                }
                                vastData.add(adsItemApiModel)
                            }
                            model.adVast = vastData

                            // Removes unusable VAST entries in place. index is not advanced after
                            // a removal, because the next item shifts into the same slot. Example:
                            // [A ok, B status false, C adId ""] → A kept at 0; B removed, leaving
                            // [A, C] with index still 1; C removed; result [A].
                            var index = 0;
                            while (index < vastData.size) {
                                val item = vastData[index]
                                // An item is kept only if status is not false and adId is neither
                                // null nor empty.
                                if (item.status == false || item.adId == "" || item.adId == null) {
                                    vastData.remove(item)
                                    continue;
                                }
                                index++;
                            }
                            // Only this filtered VAST list is published to AppConfig. The other ad
                            // lists are stored only through the saved model.
                            AppConfig.adVastList = vastData
                        } else {
                            // A config without "adVast" resets the global list to empty, so a list
                            // from an earlier parse in the same process does not carry over.
                            AppConfig.adVastList = ArrayList()
                        }
                        AppConfig.adVastList.size.toString()
                        // Save the ads configuration to shared preferences
                        DeviceHelper.saveAdsConfig(mContext, model)
                    }
                } catch (e: Exception) {
                    // Parse failures are only logged. The flow still continues through onSuccess.
                    e.printStackTrace()
                }
            }

            // On failure of the primary request, a second request is made with the fallback
            // callback. From here on, the startup flow continues only through that callback's
            // methods.
            override fun onError() {
                val fallbackUrl =
                    "https://endpoint.config-host.example/browser/gp/v1.json".replace("cdn.", "")
                ConfigFetchTask(
                    mContext,
                    configCallbackFallback,
                    fallbackUrl
                ).execute()
            }
        }

    /**
     * Parses responses the same way as configCallback, so a change to the parsing must be made in
     * both objects. Only onError differs: it does not retry again.
     */
    val configCallbackFallback: ConfigFetchTask.ConfigCallback =
        object : ConfigFetchTask.ConfigCallback {
            override fun onSuccess(response: String?) {
                checkNetworkAndProceed(this@SplashScreenActivity)
            }

            override fun onResponse(response: String?) {
                try {
                    if (!response.isNullOrBlank()) {
                        val jsonResponse = JSONObject(response)
                        val model = AdsApiModel()
                        if (jsonResponse.has("adAppId")) {
                            model.adAppId = jsonResponse.getString("adAppId")

                            try {
                                val appInfo: ApplicationInfo = packageManager
                                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                                if (model.adAppId != null && model.adAppId != "null") {
                                    if (model.adAppId!!.isNotEmpty()) {
                                        appInfo.metaData.putString(
                                            resources
                                                .getString(R.string.str_old_ad_mob_key),
                                            model.adAppId
                                        )
                                    }
                                }
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                        if (jsonResponse.has("appName")) {
                            model.appName = jsonResponse.getString("appName")
                        }
                        if (jsonResponse.has("appPKG")) {
                            model.appPKG = jsonResponse.getString("appPKG")
                        }
                        if (jsonResponse.has("appPrivacyUrl")) {
                            // Same field as in the primary callback. Whichever callback parses
                            // last determines the privacy link used by navigateToNextScreen.
                            privacyPolicyUrl =
                                jsonResponse.getString("appPrivacyUrl")
                            model.appPrivacyUrl =
                                jsonResponse.getString("appPrivacyUrl")
                        }
                        // Handle external primary API endpoint if available
                        if (jsonResponse.has("externalPrimaryAPI")) {
                            model.externalPrimaryApi =
                                jsonResponse.getString("externalPrimaryAPI")
                            AppConfig.externalPrimaryApi =
                                jsonResponse.getString("externalPrimaryAPI")
                        }
                        // Handle external secondary API endpoint if available
                        if (jsonResponse.has("externalSecondaryAPI")) {
                            model.externalSecondaryApi =
                                jsonResponse.getString("externalSecondaryAPI")
                            AppConfig.externalSecondaryApi =
                                jsonResponse.getString("externalSecondaryAPI")
                        }
                        // Handle external third API endpoint if available
                        if (jsonResponse.has("externalThirdAPI")) {
                            model.externalThirdApi =
                                jsonResponse.getString("externalThirdAPI")
                        }
                        // Handle app version code if available
                        if (jsonResponse.has("versionCode")) {
                            model.versionCode = jsonResponse.getString("versionCode")
                        }
                        // Handle app version download URL if available
                        if (jsonResponse.has("versionDownloadUrl")) {
                            model.versionDownloadUrl =
                                jsonResponse.getString("versionDownloadUrl")
                        }
                        // Handle app version name if available
                        if (jsonResponse.has("versionName")) {
                            model.versionName = jsonResponse.getString("versionName")
                        }
                        // Handle app version update message if available
                        if (jsonResponse.has("versionUpdateMsg")) {
                            model.versionUpdateMsg =
                                jsonResponse.getString("versionUpdateMsg")
                        }
                        // Handle app suspension status if available
                        if (jsonResponse.has("isAppSuspended")) {
                            model.isAppSuspended =
                                jsonResponse.getBoolean("isAppSuspended")
                        }
                        // Handle version check status if available
                        if (jsonResponse.has("versionCheck")) {
                            model.versionCheck = jsonResponse.getBoolean("versionCheck")
                        }
                        // Handle version force update status if available
                        if (jsonResponse.has("versionForceUpdate")) {
                            model.versionForceUpdate =
                                jsonResponse.getBoolean("versionForceUpdate")
                        }
                        if (jsonResponse.has("adAppOpen")) {
                            val appOpenData = ArrayList<AdsItemApiModel>()
                            val jsonArrayAppOpen = jsonResponse
                                .getJSONArray("adAppOpen")
                            for (i in 0 until jsonArrayAppOpen.length()) {
                                val jsonObject = JSONObject(jsonArrayAppOpen[i].toString())
                                val adsItemApiModel = AdsItemApiModel()
                                if (jsonObject.has("status")) {
                                    adsItemApiModel.status =
                                        jsonObject.getBoolean("status")
                                }
                                if (jsonObject.has("adId")) {
                                    adsItemApiModel.adId = jsonObject.getString("adId")
                                }
                                appOpenData.add(adsItemApiModel)
                            }
                            model.adAppOpen = appOpenData
                        }
                        if (jsonResponse.has("adBanner")) {
                            val bannerData = ArrayList<AdsItemApiModel>()
                            val jsonArrayBanner = jsonResponse.getJSONArray("adBanner")
                            for (i in 0 until jsonArrayBanner.length()) {
                                val jsonObject = JSONObject(jsonArrayBanner[i].toString())
                                val adsItemApiModel = AdsItemApiModel()
                                if (jsonObject.has("status")) {
                                    adsItemApiModel.status =
                                        jsonObject.getBoolean("status")
                                }
                                if (jsonObject.has("adId")) {
                                    adsItemApiModel.adId = jsonObject.getString("adId")
                                }
                                bannerData.add(adsItemApiModel)
                            }
                            model.adBanner = bannerData
                        }
                        if (jsonResponse.has("adInterstitial")) {
                            val interstitialData = ArrayList<AdsItemApiModel>()
                            val jsonArrayInterstitial = jsonResponse
                                .getJSONArray("adInterstitial")
                            for (i in 0 until jsonArrayInterstitial.length()) {
                                val jsonObject = JSONObject(jsonArrayInterstitial[i].toString())
                                val adsItemApiModel = AdsItemApiModel()
                                if (jsonObject.has("status")) {
                                    adsItemApiModel.status =
                                        jsonObject.getBoolean("status")
                                }
                                if (jsonObject.has("adId")) {
                                    adsItemApiModel.adId = jsonObject.getString("adId")
                                }
                                interstitialData.add(adsItemApiModel)
                            }
                            model.adInterstitial = interstitialData
                        }
                        if (jsonResponse.has("adNative")) {
                            val nativeData = ArrayList<AdsItemApiModel>()
                            val jsonArrayNative = jsonResponse.getJSONArray("adNative")
                            for (i in 0 until jsonArrayNative.length()) {
                                val jsonObject = JSONObject(jsonArrayNative[i].toString())
                                val adsItemApiModel = AdsItemApiModel()
                                if (jsonObject.has("status")) {
                                    adsItemApiModel.status =
                                        jsonObject.getBoolean("status")
                                }
                                if (jsonObject.has("adId")) {
                                    adsItemApiModel.adId = jsonObject.getString("adId")
                                }
                                nativeData.add(adsItemApiModel)
                            }
                            model.adNative = nativeData
                        }
                        if (jsonResponse.has("adReward")) {
                            val rewardData = ArrayList<AdsItemApiModel>()
                            val jsonArrayReward = jsonResponse.getJSONArray("adReward")
                            for (i in 0 until jsonArrayReward.length()) {
                                val jsonObject = JSONObject(jsonArrayReward[i].toString())
                                val adsItemApiModel = AdsItemApiModel()
                                if (jsonObject.has("status")) {
                                    adsItemApiModel.status =
                                        jsonObject.getBoolean("status")
                                }
                                if (jsonObject.has("adId")) {
                                    adsItemApiModel.adId = jsonObject.getString("adId")
                                }
                                rewardData.add(adsItemApiModel)
                            }
                            model.adReward = rewardData
                        }
                        if (jsonResponse.has("adVast")) {
                            val vastData = ArrayList<AdsItemApiModel>()
                            val jsonArrayVast = jsonResponse.getJSONArray("adVast")
                            for (i in 0 until jsonArrayVast.length()) {
                                val jsonObject = JSONObject(jsonArrayVast[i].toString())
                                val adsItemApiModel = AdsItemApiModel()
                                if (jsonObject.has("status")) {
                                    adsItemApiModel.status =
                                        jsonObject.getBoolean("status")
                                }
                                if (jsonObject.has("adId")) {
                                    adsItemApiModel.adId = jsonObject.getString("adId")
                                }
                                vastData.add(adsItemApiModel)
                            }
                            model.adVast = vastData

                            var index = 0;
                            while (index < vastData.size) {
                                val item = vastData[index]
                                if (item.status == false || item.adId == "" || item.adId == null) {
                                    vastData.remove(item)
                                    continue;
                                }
                                index++;
                            }

                            // Same in-place filtering as the primary callback: only VAST items
                            // with a non-false status and a non-empty adId reach AppConfig.
                            AppConfig.adVastList = vastData
                        } else {
                            AppConfig.adVastList = ArrayList()
                        }
                        // Save the ads configuration to shared preferences
                        DeviceHelper.saveAdsConfig(mContext, model)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Runs after both requests have failed. If an earlier launch saved a config, its ad
            // app id is written into the metadata bundle again, as a successful parse would do.
            override fun onError() {
                // Null means no config has ever been saved on this device. In that case only the
                // navigation step below runs.
                if (DeviceHelper.getSharedPreAdsConfig(mContext) != null) {
                    val model = DeviceHelper.getSharedPreAdsConfig(mContext)
                    try {
                        val appInfo: ApplicationInfo = packageManager
                            .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                        if (model.adAppId != null && model.adAppId != "null") {
                            if (model.adAppId!!.isNotEmpty()) {
                                appInfo.metaData.putString(
                                    resources
                                        .getString(R.string.str_old_ad_mob_key),
                                    model.adAppId
                                )
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
                // The flow continues even with no config at all. AppConfig keeps whatever values
                // it already had, so with no secondary API key set, no interstitial is loaded.
                checkNetworkAndProceed(this@SplashScreenActivity)
            }
        }

    /**
     * Kept in the companion so both config callbacks and the delayed retry can call it with an
     * explicit activity reference.
     */
    companion object {
        const val INITIAL_INDEX = 0
        /**
         * Shared end point of all three success and error paths. On a first launch it stores the
         * device type as "Mobile"; a type chosen in the menu stays. The later checks read it back.
         */
        fun checkNetworkAndProceed(context: SplashScreenActivity) {
            if (DeviceHelper.getDeviceType(context) == null) {
                DeviceHelper.setDeviceType(context, "Mobile")
            }
            // Without a network, a full-screen popup replaces navigation. Its only action closes
            // the app, and there is no retry from here.
            if (!IpValidator.isNetworkAvailable(context.mContext)) {
                var popupView: View =
                    context.layoutInflater.inflate(R.layout.popup_layout, null)
                // TV devices get their own popup layout. Both layouts must contain the four view
                // ids looked up below.
                if (DeviceHelper.getDeviceType(context.mContext) == "TV") {
                    popupView =
                        context.layoutInflater.inflate(R.layout.popup_layout_tv, null)
                }
                val popUpMessage = popupView.findViewById<TextView>(R.id.popUpMessage)
                val popUpTitle = popupView.findViewById<TextView>(R.id.popUpTitle)
                val popUpBtnPositive = popupView
                    .findViewById<TextView>(R.id.popUpBtnPositive)
                val popUpBtnNegative = popupView
                    .findViewById<TextView>(R.id.popUpBtnNegative)
                popUpTitle.text = "No Internet"
                popUpTitle.visibility = View.VISIBLE
                popUpMessage.text =
                    "No internet connection found on this device. Please connect to internet to open this app."

                // Both buttons get the same label, but only the negative one stays visible and
                // wired, so the popup shows a single Exit button.
                popUpBtnPositive.text = "Exit"
                popUpBtnNegative.text = "Exit"
                popUpBtnPositive.visibility = View.GONE

                // MATCH_PARENT in both directions covers the screen. The last argument makes the
                // popup focusable, so it receives key events and touches first.
                val popupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true
                )
                popUpBtnNegative.setOnClickListener {
                    popupWindow.dismiss()
                    // Finishing the splash after dismissing the popup leaves the user with no way
                    // forward until the app is opened again.
                    context.finish()
                }
                // Posting to splashScreenImage delays showAtLocation until that view is attached,
                // since the popup needs the view's window token.
                context.splashScreenImage.post {
                    popupWindow.showAtLocation(context.splashScreenImage, Gravity.CENTER, 0, 0)
                }
            } else {
                if (DeviceHelper.getDeviceType(context.mContext) == null) {
                    // Device type not set yet: check again after one second.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { checkNetworkAndProceed(context) },
                        1000
                    )
                } else {
                    // Ads are considered only after the privacy policy has been accepted. A first
                    // launch without acceptance goes straight to navigation and so to
                    // PrivacyPolicyActivity.
                    if (context.getSharedPreferences(
                            "appData",
                            Context.MODE_PRIVATE
                        ).getBoolean("sharedPrefPrivacyPolicy", false)
                    ) {
                        // Only the "Mobile" device type can get an interstitial. "TV", or any
                        // other stored type, navigates immediately.
                        if (DeviceHelper.getDeviceType(context.mContext)
                            == "Mobile"
                        ) {
                            // Example: a config with "externalSecondaryAPI": null stores the text
                            // "null", which fails this check, so the user goes straight to the
                            // next screen.
                            if (AppConfig.externalSecondaryApi != "null" && AppConfig.externalSecondaryApi != "" && AppConfig.externalSecondaryApi != null) {
                                if (!context.isPremiumUser) {
                                    // Only for mobile users without a premium license.
                                    IntegrationHelper.validateIntegration(context)
                                    // The advertiser id read here becomes the IronSource user id
                                    // passed to setUserId.
                                    val uid = IronSource.getAdvertiserId(context)
                                    val applicationKey = AppConfig.externalSecondaryApi;
                                    SupersonicConfig.getConfigObj()
                                        .setClientSideCallbacks(true)
                                    IronSource.setInterstitialListener(context)
                                    IronSource.addImpressionDataListener(context)
                                    IronSource.setUserId(uid)
                                    IronSource.init(context, applicationKey)
                                    IronSource.getAdvertiserId(context)
                                    IronSource.shouldTrackNetworkState(context, true)
                                    IronSource.loadInterstitial()
                                    // Returning here skips navigateToNextScreen. Navigation then
                                    // depends on the interstitial callbacks: ready leads to show,
                                    // then close leads to navigate; a load or show failure leads
                                    // to navigate after one second.
                                    return
                                }
                            }
                        }
                        // Reached for non-mobile device types, premium users, or a missing ad key.
                        // In all three cases the app navigates without ads.
                        context.navigateToNextScreen()
                    } else {
                        context.navigateToNextScreen()
                    }
                }
            }
        }
    }

    /**
     * Registered through addImpressionDataListener, but the impression data is not used.
     */
    override fun onImpressionSuccess(impressionData: ImpressionData) {

    }

    override fun onInterstitialAdClicked() {

    }

    /**
     * The readiness check is repeated before showing. If it returns false, nothing is shown and no
     * navigation happens from this callback.
     */
    override fun onInterstitialAdReady() {
        if (IronSource.isInterstitialReady()) {
            // The loading text appears just before the ad takes over the screen, so it is visible
            // when the ad closes and navigation follows.
            splashScreenLoadAdsText.visibility = View.VISIBLE
            IronSource.showInterstitial()
        }
    }

    /**
     * Waits one second before navigating. The isDestroyed check in navigateToNextScreen covers the
     * activity being gone by then.
     */
    override fun onInterstitialAdLoadFailed(error: IronSourceError?) {
        Handler(Looper.getMainLooper()).postDelayed(
            { navigateToNextScreen() },
            1000
        )
    }

    override fun onInterstitialAdShowSucceeded() {

    }

    /**
     * A failed show is handled like a failed load: navigation after one second without an ad.
     */
    override fun onInterstitialAdShowFailed(error: IronSourceError?) {
        Handler(Looper.getMainLooper()).postDelayed(
            { navigateToNextScreen() },
            1000
        )
    }

    override fun onInterstitialAdOpened() {
    }

    /**
     * The normal end of the ad path. navigateToNextScreen removes the listener, so later events do
     * not navigate a second time.
     */
    override fun onInterstitialAdClosed() {
        navigateToNextScreen()
    }

    /**
     * IronSource is told about resume and pause so it can follow this activity's lifecycle while
     * an ad may be loading or showing.
     */
    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    /**
     * Also runs after navigateToNextScreen calls finish, so the listeners are removed on every
     * exit path.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listeners so ad events that arrive after destruction do not reach this
        // activity.
        IronSource.removeInterstitialListener()
        IronSource.removeImpressionDataListener(this)
    }
}
