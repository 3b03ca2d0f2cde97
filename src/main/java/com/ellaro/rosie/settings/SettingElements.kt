package com.ellaro.rosie.settings

import androidx.annotation.StringRes
import com.ellaro.rosie.lib.R

/**
 * The rows of the settings list; id is the row's label.
 */
enum class SettingElements(@StringRes val id: Int) {
    NOTIFICATIONS(R.string.notifications),
    RATE_US(R.string.settings_action_rate_us),
    PRIVACY_POLICY(R.string.settings_action_privacy_policy),
    TERMS(R.string.settings_action_terms_of_service),
    OPEN_SOURCE_LICENSES(R.string.settings_open_source_licenses),
    SIGN_OUT(R.string.settings_action_sign_out),
    VERSION(R.string.version)
}
