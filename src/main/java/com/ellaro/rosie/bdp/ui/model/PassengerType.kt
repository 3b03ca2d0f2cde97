/*
 * Maps each passenger type to the string resource used as its label. NONE points at a placeholder
 * resource.
 */
package com.ellaro.rosie.bdp.ui.model

import androidx.annotation.StringRes

import com.ellaro.rosie.lib.R

enum class PassengerType(@StringRes val resourceId: Int) {
    ADULT(R.string.bdp_jounry_tab_passenger_adult),
    YOUTH(R.string.bdp_jounry_tab_passenger_youth),
    SENIOR(R.string.bdp_jounry_tab_passenger_senior),
    NONE(R.string.empty_placeholder),
}
