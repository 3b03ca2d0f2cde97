/*
 * Holds the latest assignments response in memory and exposes it as a list or as an encoded cookie
 * value. The response starts null, so both accessors return null until something assigns it.
 * liveFlagrAssignmentUpdates gives observers a LiveData they can watch for update signals.
 */
package com.ellaro.rosie.data.flagr

import android.util.Base64

import androidx.lifecycle.MutableLiveData

import com.ellaro.rosie.data.util.DataUtil

class OmioRemoteConfig {

    var assignmentsResponse: AssignmentsResponse? = null
    val liveFlagrAssignmentUpdates: MutableLiveData<Any?> = MutableLiveData()

    companion object {
        // ab slugs
        const val APP_RN_AUTH_REFRESH_TOKEN = "CPL-356"
        const val ENABLE_RN_BOOKING_DB = "CMPN-5502"
        const val DISABLE_NATIVE_BOOKING_DB = "CMPN-5840"
        const val FOMO_V2_ENABLED_KEY = "fomo_voucher_v2_experiment"
        const val ENABLE_FOMO_VOUCHER_BRAZE_ATTRIBUTES = "enable_fomo_voucher_braze_attributes"
        const val ENABLE_RN_SMART_SEARCH = "SXP-416-smart-search-rn"
        const val ENABLE_HOME_JOURNEY_SHEET = "CMPN-5664"
    }

    /**
     * Formats the response with DataUtil, then Base64-encodes its UTF-8 bytes with NO_WRAP, so the
     * cookie value contains no line breaks.
     */
    fun getAssignmentsCookieValueV2(): String? = assignmentsResponse?.run {
        val formatFlagrLDCookie = DataUtil.formatAssignmentForCookies(this)
        Base64.encodeToString(formatFlagrLDCookie.toByteArray(), Base64.NO_WRAP)
    }

    fun assignments(): MutableList<Assignment>? {
        return assignmentsResponse?.assignments
    }

}
