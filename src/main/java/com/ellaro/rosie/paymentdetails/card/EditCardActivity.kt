/*
 * Hosts EditCardFragment in one of two modes, chosen by whether the intent carries a "card"
 * parcelable extra. With no card it is an add-card screen with a white toolbar, a close icon, a
 * slide-up entry and a slide-down exit. With a card it is a card-details screen with a blue
 * toolbar, a back icon and a slide-in-right entry. onCreate reads the extra before it builds the
 * fragment and toolbar, because every mode check reads paymentMethodDto. showLoading toggles the
 * progress overlay that sits over the fragment.
 */
package com.ellaro.rosie.paymentdetails.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto

class EditCardActivity : BaseActivity() {
    /**
     * Stays null in add mode and is set once in onCreate from the intent.
     */
    var paymentMethodDto: PaymentMethodDto? = null
    lateinit var editCardFragment: EditCardFragment
    lateinit var progressView: FrameLayout

    /**
     * For example, when there is no "card" extra, isAddNewCard is true and the add-card title is
     * used.
     */
    private val toolbarTitle: Int
        @StringRes
        get() = if (isAddNewCard()) {
            R.string.user_profile_header_add_card
        } else {
            R.string.user_profile_header_card_details
        }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(
            if (isAddNewCard()) R.drawable.ic_close_light_blue else R.drawable.ic_back)
        toolbar.setTitleTextColor(resources.getColor(
            if (isAddNewCard()) R.color.deep_blue_palette_strong else R.color.white))
        supportActionBar!!.setTitle(toolbarTitle)
        toolbar.setBackgroundColor(resources.getColor(
            if (isAddNewCard()) R.color.white else R.color.deep_blue_palette_strong))

        // Only in add mode is the status bar made white with dark icons, which matches the white
        // toolbar.
        if (paymentMethodDto == null) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun isAddNewCard(): Boolean {
        return paymentMethodDto == null
    }

    private fun overrideExitTransition() {
        overridePendingTransition(
            if (isAddNewCard()) R.anim.no_anim else R.anim.no_anim,
            if (isAddNewCard()) R.anim.slide_down_anim else R.anim.slide_out_right_fade
        )
    }

    /**
     * The exit animation is overridden after super.finish so that it replaces the default
     * transition. Toolbar navigation also reaches this method through finish().
     */
    override fun finish() {
        super.finish()
        overrideExitTransition()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overrideExitTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentViewWrapped(R.layout.container_progress)

        // This must run before the fragment and toolbar setup below, since both branch on this
        // value.
        paymentMethodDto = intent?.getParcelableExtra("card")

        editCardFragment = EditCardFragment.newInstance(paymentMethodDto)
        loadFragmentNoAnim(editCardFragment, false)

        initToolbar()
        // Starts hidden and is shown only by showLoading(true).
        progressView = findViewById<FrameLayout>(R.id.elwheelLoading).apply {
            visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // The entry animation is reapplied on every start, and it depends on the mode set in
        // onCreate.
        overridePendingTransition(
            if (isAddNewCard()) R.anim.slide_up_anim else R.anim.slide_in_right,
            R.anim.no_anim)
    }

    fun showLoading(isLoading: Boolean) {
        progressView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
