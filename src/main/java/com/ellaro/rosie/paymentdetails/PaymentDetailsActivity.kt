/*
 * Hosts the payment details screen. It wraps a progress container layout, sets up a toolbar with a
 * back arrow, and places a PaymentDetailsFragment into it without animation. Entering slides the
 * screen in from the right and leaving slides it out, both through overridePendingTransition.
 * showLoading toggles the progress overlay, which starts hidden.
 */
package com.ellaro.rosie.paymentdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.lib.R

class PaymentDetailsActivity : BaseActivity() {

    lateinit var paymentDetailsFragment: PaymentDetailsFragment

    /**
     * Assigned in onCreate, so calling showLoading before onCreate runs triggers a lateinit access
     * exception.
     */
    lateinit var progressView: FrameLayout

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
        // The setSupportActionBar call above is what makes supportActionBar non-null here.
        supportActionBar!!.setTitle(R.string.hamburger_menu_payment_methods)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right)
    }

    companion object {
        /**
         * The caller must pass a non-null activity, because a null one makes the !! throw before
         * anything starts.
         */
        fun open(activity: Activity?) {
            val intent = Intent(activity, PaymentDetailsActivity::class.java)
            activity!!.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because initToolbar and the progress view lookup below
        // both rely on findViewById.
        super.setContentViewWrapped(R.layout.container_progress)
        initToolbar()
        paymentDetailsFragment = PaymentDetailsFragment.newInstance()
        loadFragmentNoAnim(paymentDetailsFragment, false)
        progressView = findViewById(R.id.elwheelLoading)
        progressView.visibility = View.GONE
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim)
    }

    fun showLoading(isLoading: Boolean) {
        progressView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
