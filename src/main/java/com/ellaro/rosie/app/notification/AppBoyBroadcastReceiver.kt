package com.ellaro.rosie.app.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.braze.Constants
import com.braze.push.BrazeNotificationUtils
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Receives the marketing (Braze) push broadcasts: tracks a received or opened push and, when one
 * is opened, routes the user to its deep link.
 */
class AppBoyBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var bigBrother: BigBrother

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        when (intent.action) {
            Constants.BRAZE_PUSH_INTENT_NOTIFICATION_RECEIVED ->
                bigBrother.track(ContentViewEvent(Page.NOTIFICATION, Action.SHOWN, "braze"))
            Constants.BRAZE_PUSH_INTENT_NOTIFICATION_OPENED -> {
                bigBrother.track(ContentViewEvent(Page.NOTIFICATION, Action.CLICK, "braze"))
                BrazeNotificationUtils.routeUserWithNotificationOpenedIntent(context, intent)
            }
        }
    }
}
