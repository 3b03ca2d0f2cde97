/*
 * Contract that BugReporter and each build-specific collector implement: setup with the
 * application, a prompt from an activity, permission-result handling, id setters and an enabled
 * check.
 */
package com.ellaro.rosie.tracking.bugreporting

import android.app.Activity
import android.app.Application

interface InstabugFeedbackCollector {
    fun init(application: Application)
    fun prompt(activity: Activity)
    fun handlePermissionsResult(requestCode: Int, grantResults: IntArray)
    fun setUserInfo(userName: String = "", userEmail: String)
    fun setAdjustId(adjustId: String)
    fun setSearchId(searchId: String)
    fun setBookingId(bookingId: String)
    fun isEnabled(): Boolean
}
