package com.ellaro.rosie.settings

import android.os.Bundle
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.lib.R

/**
 * Hosts the settings list (SettingsFragment); the extra OPEN_NOTIFICATIONS opens the
 * notification settings at once.
 */
class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.container)
        setTitle(R.string.settings_header_settings)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, SettingsFragment.newInstance("", intent.getBooleanExtra(EXTRA_OPEN_NOTIFICATIONS, false)))
                .commit()
        }
    }

    companion object {
        const val EXTRA_OPEN_NOTIFICATIONS = "OPEN_NOTIFICATIONS"
    }
}
