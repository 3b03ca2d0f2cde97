/*
 * Hosts a React user-profile screen inside a native activity. onCreate sets the wrapped layout,
 * loads a ReactUserProfileFragment without animation and slides the screen in from the right. Back
 * presses go to the React instance manager instead of the default handling.
 */
package com.ellaro.rosie.profiledetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.fragment.ReactUserProfileFragment
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.react.base.BaseReactHolderActivity

class ProfileDetailsActivity : BaseReactHolderActivity() {
    lateinit var configService: ConfigService

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // Carries no extras, so the screen needs nothing from the caller.
            return Intent(context, ProfileDetailsActivity::class.java)
        }
    }

    private fun initToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
        supportActionBar?.setTitle(R.string.hamburger_menu_passenger_details)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
            overridePendingTransition(0, R.anim.slide_out_right_fade)
        }
    }

    override fun onBackPressed() {
        // The base onBackPressed is not called, so any closing of the screen comes through React
        // Native's back handling.
        reactNativeHost.reactInstanceManager?.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first so the view hierarchy exists when the fragment is loaded into
        // it.
        super.setContentViewWrapped(R.layout.activity_profile_details)
        loadFragmentNoAnim(ReactUserProfileFragment(), false)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
