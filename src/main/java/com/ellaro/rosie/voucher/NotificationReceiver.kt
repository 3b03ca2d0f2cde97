package com.ellaro.rosie.voucher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ellaro.rosie.HasDeprecatedInjector
import javax.inject.Inject

/**
 * Receives the voucher expiry alarms that the alarm manager schedules and shows their reminder.
 */
class NotificationReceiver : BroadcastReceiver() {

    @Inject
    lateinit var voucherNotificationHelper: VoucherNotificationHelper

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as HasDeprecatedInjector).getApplicationGraph().inject(this)
        voucherNotificationHelper.handleNotification(intent)
    }
}
