/*
 * Forwards each feedback call to a collector picked in init by build type, so callers use one
 * object whatever the build. Until init runs the collector is null, so every call does nothing and
 * isEnabled returns false.
 */
package com.ellaro.rosie.tracking.bugreporting

import android.app.Activity
import android.app.Application

import com.ellaro.rosie.data.config.BuildType
import com.ellaro.rosie.data.util.DataUtil

object BugReporter : InstabugFeedbackCollector {

    private var feedbackCollector: InstabugFeedbackCollector? = null

    override fun init(application: Application) {
        // Only an alpha build reports bugs; any other build gets the no-op collector.
        feedbackCollector = if (isAlphaBuild()) AlphaTrackInstabugFeedbackCollector else NonAlphaTrackInstabugFeedbackCollector
        // Calling init again swaps in the collector for the current build type and initialises
        // that collector once more.
        feedbackCollector?.init(application)
    }

    override fun prompt(activity: Activity) {
        feedbackCollector?.prompt(activity)
    }

    override fun handlePermissionsResult(requestCode: Int, grantResults: IntArray) {
        feedbackCollector?.handlePermissionsResult(requestCode, grantResults)
    }

    override fun setUserInfo(userName: String, userEmail: String) {
        feedbackCollector?.setUserInfo(userName, userEmail)
    }

    override fun setAdjustId(adjustId: String) {
        feedbackCollector?.setAdjustId(adjustId)
    }

    override fun setSearchId(searchId: String) {
        feedbackCollector?.setSearchId(searchId)
    }

    override fun setBookingId(bookingId: String) {
        feedbackCollector?.setBookingId(bookingId)
    }

    override fun isEnabled() = feedbackCollector?.isEnabled() ?: false

    /**
     * BUILD_TYPE is read only when init runs, not on each forwarded call.
     */
    private fun isAlphaBuild() = DataUtil.BUILD_TYPE == BuildType.ALPHA
}
