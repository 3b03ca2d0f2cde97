/*
 * Sets up Instabug bug reporting so that its reporter opens when the user takes a screenshot while
 * the app is in the foreground. init must run first: it builds Instabug with no built-in
 * invocation, creates a ShotWatch whose callback calls Instabug.show(), and adds a process
 * lifecycle observer. That observer registers ShotWatch on ON_START and unregisters it on ON_STOP,
 * in each case only when the storage read permission is held. prompt and handlePermissionsResult
 * obtain that permission and register as soon as it is granted. Adjust, search and booking ids are
 * cached in fields, sent as Instabug user attributes, and sent again whenever a user is
 * identified.
 */
package com.ellaro.rosie.tracking.bugreporting

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.abangfadli.shotwatch.ShotWatch
import com.ellaro.rosie.tracking.R
import com.instabug.bug.BugReporting
import com.instabug.chat.Chats
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent

object AlphaTrackInstabugFeedbackCollector : InstabugFeedbackCollector {

    /**
     * Set by init and read by the register and unregister helpers, so those helpers must not run
     * before init.
     */
    private lateinit var application: Application
    /**
     * Null until init runs; until then the safe calls below do nothing.
     */
    private var shotWatch: ShotWatch? = null

    /**
     * Last values given to the setters, kept so that setUserInfo can apply them again after
     * identifying a user.
     */
    private var adjustId: String? = null
    private var searchId: String? = null
    private var bookingId: String? = null

    private const val APPLICATION_TOKEN = "YOUR_INSTABUG_APP_TOKEN"
    private const val REQUEST_CODE_EXTERNAL_STORAGE_PERMISSION = 3
    private const val KEY_ADJUST_ID = "adjustId"
    private const val KEY_SEARCH_ID = "searchId"
    private const val BOOKING_ID = "bookingId"

    /**
     * Lazy, so one observer instance is created on first use in enableShotWatch and that same
     * instance is added to the process lifecycle.
     */
    private val appLifecycleObserver: AppLifecycleObserver by lazy { AppLifecycleObserver(this) }

    override fun init(application: Application) {
        this.application = application

        buildInstaBug(application)
        enableShotWatch(application)
    }

    override fun prompt(activity: Activity) {
        requestPermissionsIfNotGrantedAlready(activity)
    }

    override fun handlePermissionsResult(requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_EXTERNAL_STORAGE_PERMISSION -> {
                // Only the first result is checked, which matches the single permission requested.
                // ON_START may already have passed while the permission was missing, so without
                // this call nothing would register ShotWatch until the next start.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    registerShotWatchListener()
                }
            }
        }
    }

    override fun setUserInfo(userName: String, userEmail: String) {
        // Logout runs before identify, and then each cached id that is not null is set again so
        // the new identity carries it.
        Instabug.logoutUser()
        Instabug.identifyUser(userName, userEmail)
        adjustId?.let { setAdjustId(it) }
        searchId?.let { setSearchId(it) }
        bookingId?.let { setBookingId(it) }
    }

    override fun setAdjustId(adjustId: String) {
        this.adjustId = adjustId
        Instabug.setUserAttribute(KEY_ADJUST_ID, adjustId)
    }

    override fun setSearchId(searchId: String) {
        this.searchId = searchId
        Instabug.setUserAttribute(KEY_SEARCH_ID, searchId)
    }

    override fun setBookingId(bookingId: String) {
        this.bookingId = bookingId
        Instabug.setUserAttribute(BOOKING_ID, bookingId)
    }

    override fun isEnabled(): Boolean = Instabug.isEnabled()

    /**
     * The bug reporter is opened when a screenshot is taken while the app is in the foreground:
     *
     *   - On app start, a content observer (ShotWatch) is registered; on app stop it is unregistered.
     *   - When ShotWatch reports a screenshot, the Instabug reporter is shown.
     *
     * Watching screenshots needs the external storage read permission, which is asked for here.
     */
    private fun requestPermissionsIfNotGrantedAlready(activity: Activity) {
        if (isPermissionNotGrantedAlready(activity)) {
            // If the permission is already held, nothing is shown. The dialog cannot be cancelled,
            // so the user must choose a button; Cancel only dismisses it and leaves ShotWatch
            // unregistered.
            val dialog = AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog)
                .setTitle(activity.resources.getString(R.string.bug_reporter_prompt_title))
                .setMessage(activity.resources.getString(R.string.bug_reporter_prompt_message))
                .setPositiveButton(
                    activity.resources.getString(R.string.bug_reporter_prompt_ok_button),
                    { _, _ ->
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            REQUEST_CODE_EXTERNAL_STORAGE_PERMISSION
                        )
                    }
                )
                .setNegativeButton(
                    activity.resources.getString(R.string.bug_reporter_prompt_cancel_button),
                    { dialog, _ -> dialog.dismiss() }
                )
                .setCancelable(false)
                .create()

            dialog.show()
        }
    }

    /**
     * Returns true when READ_EXTERNAL_STORAGE is not granted; the register and unregister helpers
     * both check it first.
     */
    private fun isPermissionNotGrantedAlready(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    }

    private fun buildInstaBug(context: Application) {
        // With invocation events set to NONE, the reporter opens only through the Instabug.show()
        // call in the ShotWatch callback.
        Instabug.Builder(context, APPLICATION_TOKEN)
            .setInvocationEvents(InstabugInvocationEvent.NONE)
            .build()

        // Only the first attachment flag is switched on, and chats are disabled so that only bug
        // reporting is offered.
        BugReporting.setAttachmentTypesEnabled(true, false, false, false)
        Chats.setState(Feature.State.DISABLED)
    }

    private fun enableShotWatch(context: Context) {
        shotWatch = ShotWatch(context.contentResolver) {
            Instabug.show()
        }

        // When an observer is added it receives events up to the current lifecycle state, so an
        // already started process gets ON_START here and registration is attempted.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    }

    private fun registerShotWatchListener() {
        // The double negative means ShotWatch is registered only when the permission is granted.
        if (!isPermissionNotGrantedAlready(application)) {
            shotWatch?.register()
        }
    }

    private fun unregisterShotWatchListener() {
        if (!isPermissionNotGrantedAlready(application)) {
            shotWatch?.unregister()
        }
    }

    /**
     * As a nested class it can call the collector's private helpers, and it forwards process start
     * and stop events to them.
     */
    class AppLifecycleObserver(
        var companion: AlphaTrackInstabugFeedbackCollector
    ) : LifecycleObserver {

        /**
         * For ProcessLifecycleOwner, ON_START fires when the first activity starts and ON_STOP
         * after the last one stops, so screenshots are watched only while the app is in the
         * foreground.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onEnterForeground() {
            companion.registerShotWatchListener()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onEnterBackground() {
            companion.unregisterShotWatchListener()
        }
    }
}
