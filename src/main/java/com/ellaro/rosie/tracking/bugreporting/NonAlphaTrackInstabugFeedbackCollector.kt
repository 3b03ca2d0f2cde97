/*
 * Collector for builds other than alpha. It ignores every call and returns false from isEnabled,
 * so BugReporter can forward calls unchanged without checking the build itself.
 */
package com.ellaro.rosie.tracking.bugreporting

import android.app.Activity
import android.app.Application

object NonAlphaTrackInstabugFeedbackCollector : InstabugFeedbackCollector {

    override fun init(application: Application) = Unit

    override fun prompt(activity: Activity) = Unit

    override fun handlePermissionsResult(requestCode: Int, grantResults: IntArray) = Unit

    override fun setUserInfo(userName: String, userEmail: String) = Unit

    override fun setAdjustId(adjustId: String) = Unit

    override fun setSearchId(searchId: String) = Unit

    override fun setBookingId(bookingId: String) = Unit

    /**
     * This false is what BugReporter.isEnabled reports for any non-alpha build after init.
     */
    override fun isEnabled() = false
}
