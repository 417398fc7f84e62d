/*
 * Shows a rate-us prompt with an exit button and an accept button, each given a listener built
 * from this activity and an integer code. onPause and onResume forward to IronSource.
 */
package com.valvatec.browser.Activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.ironsource.mediationsdk.IronSource
import com.purple.privacy.browser.R

import app.listeners.ItemClickListener
import ui.ScreenClickListener

class RateUsActivity : AppCompatActivity() {
    lateinit var rateUsBtnExit: ConstraintLayout
    lateinit var rateUsBtnAccept: ConstraintLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only one layout is used here, with no TV variant. It must contain both button ids or the
        // lookups below throw.
        setContentView(R.layout.activity_rate_us)

        rateUsBtnExit = findViewById(R.id.rateUsBtnExit)
        rateUsBtnAccept = findViewById(R.id.rateUsBtnAccept)



        // The integers differ per screen for the same listener class: ItemClickListener gets 1
        // here and 0 in NavigationActivity, and ScreenClickListener gets 3 here and 2 there.
        rateUsBtnExit.setOnClickListener(ItemClickListener(this, 1))
        rateUsBtnAccept.setOnClickListener(ScreenClickListener(this, 3))




    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    companion object {
        const val UNSET = 0
    }
}
