/*
 * Forwards analytics to the Forter SDK: construction initialises it and reports the app as active,
 * session changes set the merchant account id, and only ForterDispatchedEvent events become
 * tracked actions.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher

import android.app.Application
import com.forter.mobile.fortersdk.ForterSDK
import com.forter.mobile.fortersdk.models.ForterAccountIDType
import com.forter.mobile.fortersdk.models.TrackType
import com.ellaro.rosie.tracking.analytics.dispatcher.base.Dispatcher
import com.ellaro.rosie.tracking.analytics.event.base.Event
import com.ellaro.rosie.tracking.analytics.event.base.ForterDispatchedEvent
import com.ellaro.rosie.tracking.analytics.session.SessionProperties
import com.ellaro.rosie.tracking.analytics.session.UserSession

class ForterDispatcher(context: Application, siteId: String, deviceUid: String) : Dispatcher {

    /**
     * The SDK is initialised with the site and device ids before its lifecycle callbacks are
     * registered and APP_ACTIVE is sent, so both act on an initialised instance.
     */
    init {
        val forterSdk = ForterSDK.getInstance()
        forterSdk.init(context, siteId, deviceUid)
        context.registerActivityLifecycleCallbacks(forterSdk.activityLifecycleCallbacks)
        forterSdk.trackAction(TrackType.APP_ACTIVE)
    }

    /**
     * valueOf needs an exact, case-sensitive constant name; anything else, such as "foo", throws
     * and is mapped to OTHER instead of making track fail.
     */
    private fun ForterDispatchedEvent.getActionType(): TrackType {
        return try {
            TrackType.valueOf(getForterActionType())
        } catch (ex: IllegalArgumentException) {
            TrackType.OTHER
        }
    }

    /**
     * Does nothing unless the session is a UserSession whose profile and userId are both non-null.
     */
    override fun addSessionProp(session: SessionProperties) {
        (session as? UserSession)?.userProfile?.userId?.let { userId ->
            ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, userId)
        }
    }

    override fun clearSessionProp(session: SessionProperties) {
        (session as? UserSession)?.let {
            ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, "")
        }
    }

    override fun track(event: Event) {
        (event as? ForterDispatchedEvent)?.let {
            ForterSDK.getInstance().trackAction(
                it.getActionType()
            )
        }
    }
}
