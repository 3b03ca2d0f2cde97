/*
 * Links the Branch SDK to the analytics fan-out. Construction configures Branch once the device
 * user is unlocked. An EllaroTrackingIdsContext session property then sets or logs out the Branch
 * identity, and tracked events are not forwarded.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher

import android.app.Application
import android.content.Context
import android.os.UserManager

import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.dispatcher.base.Dispatcher
import com.ellaro.rosie.tracking.analytics.event.base.Event
import com.ellaro.rosie.tracking.analytics.session.SessionProperties
import com.ellaro.rosie.tracking.analytics.session.snowplow.EllaroTrackingIdsContext

import io.branch.referral.Branch

import timber.log.Timber

class BranchDispatcher(context: Application, env: BigBrother.Environment) : Dispatcher {
    var goClientID: String? = null
    init { setUp(context, env) }

    private fun setUp(context: Application, env: BigBrother.Environment) {
        // Stops before any Branch setup while the user is locked, as during direct boot, or when
        // getAutoInstance yields null.
        if (!context.isUserUnlocked || Branch.getAutoInstance(context) == null) {
            return
        }

        Branch.disableInstantDeepLinking(false)
        // QA, DEBUG and MOCK all enable Branch test mode and logging.
        if (env != BigBrother.Environment.PROD) {
            Branch.enableTestMode()
            Branch.enableLogging()
        }
        goClientID?.let {
            Timber.d("init set Branch go-client-id with $it")
            Branch.getInstance().setIdentity(it)
        }
    }

    override fun track(event: Event) {
    }

    override fun addSessionProp(session: SessionProperties) {
        if (session is EllaroTrackingIdsContext) {
            Timber.d("set Branch go-client-id with ${session.clientID}")
            goClientID = session.clientID
            // If getInstance returns null, the id is still kept in goClientID; only the
            // setIdentity call is skipped.
            Branch.getInstance()?.setIdentity(session.clientID)
        }
    }

    override fun clearSessionProp(session: SessionProperties) {
        if (session is EllaroTrackingIdsContext) {
            // Logs out on any EllaroTrackingIdsContext clear; goClientID keeps its old value.
            Branch.getInstance()?.logout()
        }
    }

    private val Context.isUserUnlocked: Boolean
        get() = (getSystemService(Context.USER_SERVICE) as UserManager).isUserUnlocked
}
