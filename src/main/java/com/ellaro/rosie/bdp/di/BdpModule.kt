/*
 * Supplies @Named values that Dagger reads from the intent that launched BookingDetailActivity.
 * The qualifier names come from constants in BdpDetailsActivityModule, so injection sites must use
 * those same constants. String extras that are missing resolve to an empty string instead of null.
 */
package com.ellaro.rosie.bdp.di

import android.content.Intent
import com.ellaro.rosie.bdp.ui.BookingDetailActivity
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class BdpModule {

    @Provides
    @Named(BdpDetailsActivityModule.BOOKING_COMPOSITE_KEY_NAME)
    fun bookingCompositeKey(activity: BookingDetailActivity): String {
        // An absent key yields "", so consumers must treat empty as "not provided".
        return activity.intent.getStringExtra("EXTRA_BOOKING_COMPOSITE_KEY") ?: ""
    }
    @Provides
    @Named(BdpDetailsActivityModule.BOOKING_SOURCE_TYPE)
    fun bookingSourceType(activity: BookingDetailActivity): String {
        return activity.intent.getStringExtra("INTENT_EXTRA_SOURCE_TYPE") ?: ""
    }

    @Provides
    @Named(BdpDetailsActivityModule.SOURCE)
    fun bookingSource(activity: BookingDetailActivity): String {
        return activity.intent.getStringExtra("page_source") ?: ""
    }

    @Provides
    @Named(BdpDetailsActivityModule.BOOKING_JUST_BOOKED)
    fun bookingJustBooked(activity: BookingDetailActivity): Boolean {
        // The just-booked flag arrives as a string rather than a Boolean extra, so it goes through
        // the helper below.
        return activity.intent.getBooleanStringExtra("EXTRA_JUST_BOOKED", false)
    }

    // Reads a boolean flag that is passed as the string "true" or "false"
    private fun Intent.getBooleanStringExtra(key: String, default: Boolean): Boolean {
        if (hasExtra(key)) {
            // Matching is exact and case-sensitive. For example, "TRUE" matches no branch and
            // falls through to default, and so does null, which getStringExtra returns when the
            // key holds a non-string value.
            when (getStringExtra(key)) {
                "true" -> return true
                "" -> return default
                "false" -> return false
            }
        }

        return default
    }
}
