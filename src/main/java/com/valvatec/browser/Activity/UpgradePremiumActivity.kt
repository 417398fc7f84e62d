/*
 * Presents the premium upgrade screen, with three plan cards, upgrade and cancel buttons and a
 * close icon, using a TV or standard layout by device type. onCreate binds the views, focuses and
 * selects the middle card, and attaches the listeners. It then creates and starts a VpnHelper and
 * registers a purchases callback. VpnHelper calls back through the Listener methods.
 * onSetupComplete queries the "sixmonth", "yearly" and "lifetime" products, and onProductPurchased
 * marks the user premium and returns to MainActivity. onDestroy calls processor.c.b() when
 * processor.h() is true, before super.onDestroy.
 */
package com.valvatec.browser.Activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.ironsource.mediationsdk.IronSource
import com.microsoft.appcenter.analytics.Analytics
import com.purple.privacy.browser.R

import app.listeners.ClickActionRouter
import app.listeners.MultiActionClickListener
import app.ui.ActivityClickListener
import app.ui.ClickDispatcher
import app.ui.DeviceTypeClickListener
import app.ui.SelectDnsClickListener
import app.helpers.DeviceHelper
import billing.VpnHelper

class UpgradePremiumActivity : FragmentActivity(), VpnHelper.Listener {
    lateinit var mContext: UpgradePremiumActivity
    /**
     * A lateinit field: calling getBillingProcessor() before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bp: VpnHelper
    lateinit var upgradePremiumStickyCrossImage: ImageView
    lateinit var upgradePremiumScrollCard1: ConstraintLayout
    lateinit var upgradePremiumScrollCard2: ConstraintLayout
    lateinit var upgradePremiumScrollCard3: ConstraintLayout
    lateinit var upgradePremiumBtnUpgrade: ConstraintLayout
    lateinit var upgradePremiumBtnCancel: ConstraintLayout

    lateinit var upgradePremiumScrollCard1Image1: ImageView
    lateinit var upgradePremiumScrollCard2Image1: ImageView
    lateinit var upgradePremiumScrollCard3Image1: ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // Sends the same "Catchup" event name as NavigationActivity on every creation.
        Analytics.trackEvent("Catchup")
        if (DeviceHelper.getDeviceType(mContext) == "TV") {
            setContentView(R.layout.activity_upgrade_premium_tv)
        } else {
            setContentView(R.layout.activity_upgrade_premium)
        }
        // The explicit casts throw if an id is missing from the chosen layout, because the result
        // is null, or if the view has a different class.
        upgradePremiumStickyCrossImage = findViewById(R.id.upgradePremiumStickyCrossImage) as ImageView
        upgradePremiumScrollCard1 = findViewById(R.id.upgradePremiumScrollCard1) as ConstraintLayout
        upgradePremiumScrollCard2 = findViewById(R.id.upgradePremiumScrollCard2) as ConstraintLayout
        upgradePremiumScrollCard3 = findViewById(R.id.upgradePremiumScrollCard3) as ConstraintLayout
        upgradePremiumBtnUpgrade = findViewById(R.id.upgradePremiumBtnUpgrade) as ConstraintLayout
        upgradePremiumBtnCancel = findViewById(R.id.upgradePremiumBtnCancel) as ConstraintLayout

        upgradePremiumScrollCard1Image1 = findViewById(R.id.upgradePremiumScrollCard1Image1) as ImageView
        upgradePremiumScrollCard2Image1 = findViewById(R.id.upgradePremiumScrollCard2Image1) as ImageView
        upgradePremiumScrollCard3Image1 = findViewById(R.id.upgradePremiumScrollCard3Image1) as ImageView



        // The middle card takes focus and the selected state first. The requestFocus on the close
        // icon further down then moves focus there, so the screen opens focused on the close icon
        // while card 2 stays selected.
        upgradePremiumScrollCard2.requestFocus()
        upgradePremiumScrollCard2.isSelected =true

        // All three cards pass 4, but each goes to a different listener class.
        upgradePremiumScrollCard1.setOnClickListener(MultiActionClickListener(this, 4))
        upgradePremiumScrollCard2.setOnClickListener(ActivityClickListener(this, 4))
        upgradePremiumScrollCard3.setOnClickListener(ClickActionRouter(this, 4))
        upgradePremiumBtnUpgrade!!.setOnClickListener(SelectDnsClickListener(this, 3))
        upgradePremiumBtnCancel!!.setOnClickListener(ClickDispatcher(this, 5))

        val premiumStatus: Boolean = DeviceHelper.getSharedPrefPremiumUser(mContext)


        // This activity is passed twice: once as itself and once as the VpnHelper.Listener whose
        // callbacks are overridden below.
        bp = VpnHelper(this, this)

        // bp.start() is called before bp.setCallback registers the purchases callback.
        bp.start()
        bp.setCallback(object: VpnHelper.PurchasesCallback {
            override fun b() {
                // Both key sets are copied and checked. With both empty, a toast appears. With
                // only bp.f.b non-empty, there is no toast but a details query runs. With only
                // bp.e.b non-empty, neither happens.
                if (ArrayList(bp.e.b.keys).isEmpty() && ArrayList(bp.f.b.keys).isEmpty()) {
                    Toast.makeText(mContext, "No Purchase History Found!", Toast.LENGTH_SHORT).show()
                }

                // Look up the first owned subscription, if there is one
                if (ArrayList(bp.f.b.keys).isNotEmpty()) {
                    // "First" means first in the map's key iteration order, so which key is
                    // queried depends on that order.
                    bp.e(ArrayList(bp.f.b.keys)[0], "subs",
                        object: VpnHelper.DetailsCallback {
                            override fun a(error: String?) {
                                // Any failure in the details query shows this toast, and the error
                                // string is not used.
                                Toast.makeText(mContext, "no subscribe Failure", Toast.LENGTH_SHORT).show()
                            }

                            override fun b(details: MutableList<VpnHelper.ProductDetails>?) {
                                if (!details.isNullOrEmpty())
                                {

                                }
                            }
                        })
                }
            }

            override fun a() {

            }
        })

        upgradePremiumStickyCrossImage.requestFocus()
        upgradePremiumStickyCrossImage.setOnClickListener(DeviceTypeClickListener(this, 3))




    }


    override fun onBillingReady() {
    }

    override fun onSetupComplete() {
        // Look up each plan by product id and type
        getBillingProcessor()!!.e("sixmonth", "subs", object : VpnHelper.DetailsCallback {
            override fun b(skuDetails: MutableList<VpnHelper.ProductDetails>?) {
                if (skuDetails != null) {
                    if (skuDetails.size != 0) {

                    }
                }
            }

            override fun a(error: String?) {

            }
        })
        getBillingProcessor()!!.e("yearly", "subs", object : VpnHelper.DetailsCallback {
            override fun b(skuDetails: MutableList<VpnHelper.ProductDetails>?) {
                if (skuDetails != null) {
                    if (skuDetails.size != 0) {

                    }
                }
            }

            override fun a(error: String?) {

            }
        })
        // "lifetime" is queried with type "inapp", while the two plans above use "subs".
        getBillingProcessor()!!.e("lifetime", "inapp", object : VpnHelper.DetailsCallback {
            override fun b(skuDetails: MutableList<VpnHelper.ProductDetails>?) {
                if (skuDetails != null) {
                    if (skuDetails.size != 0) {

                    }
                }
            }

            override fun a(error: String?) {

            }
        })
    }


    override fun onDestroy() {
        // processor.c.b() runs only when processor.h() returns true, and always before
        // super.onDestroy().
        if (getBillingProcessor() != null) {
            val processor = getBillingProcessor()
            if (processor.h()) {
                processor.c.b()
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }


    fun getBillingProcessor(): VpnHelper {
        return bp
    }

    /**
     * productId is not checked, so any purchased product sets premium to true.
     */
    override fun onProductPurchased(productId: String) {
        Toast.makeText(mContext, "Plan Purchased Successfully", Toast.LENGTH_SHORT).show()

        DeviceHelper.setPremium(mContext,true)

        val intent = Intent(this@UpgradePremiumActivity, MainActivity::class.java)
        // With CLEAR_TOP and SINGLE_TOP, a MainActivity already in the task has the activities
        // above it cleared and receives the intent through onNewIntent instead of being created
        // again. finish() then removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        this@UpgradePremiumActivity.finish()


    }

    override fun onPremiumCheckError(errorCode: Int, error: Throwable?) {
        // When error is null, both parts become the text "null", which gives "null\n\nnull".
        var errMsg=error?.cause.toString()+"\n\n"+error?.message
    }

    companion object {
        const val UNSET = 0
    }
}
