/*
 * Lowers a stored notification count by one each time this broadcast arrives, and shows the new
 * value on the launcher icon badge through ShortcutBadger, but only on devices below Android O.
 */
package com.ellaro.rosie.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import com.ellaro.rosie.HasDeprecatedInjector
import javax.inject.Inject
import me.leolin.shortcutbadger.ShortcutBadger

const val PREF_NOTIFICATION_COUNT_KEY = "pref_notification_count_key"

class DeleteNotificationReceiver : BroadcastReceiver() {

    @Inject
    lateinit var defaultSharedPreferences: SharedPreferences

    override fun onReceive(context: Context, intent: Intent) {
        val applicationContext = context.applicationContext
        (applicationContext as HasDeprecatedInjector).applicationGraph.inject(this)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            defaultSharedPreferences?.apply {
                // A missing key reads as 0. A stored count of 3 becomes 2, which is saved and also
                // applied to the badge.
                val count = getInt(PREF_NOTIFICATION_COUNT_KEY, 0)
                val newCount = count - 1
                edit()
                    .putInt(PREF_NOTIFICATION_COUNT_KEY, newCount)
                    .apply()
                ShortcutBadger.applyCount(context, newCount)
            }
        }
    }
}
