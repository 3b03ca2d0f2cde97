/*
 * Schedules and cancels exact wall-clock alarms that deliver a broadcast intent, keyed by a
 * notification id. Both methods build the same PendingIntent from the id and the intent, so
 * cancelling needs an intent equal to the one that was scheduled.
 */
package com.ellaro.rosie.voucher

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Helper class to set and cancel alarms
 */
object OmioAlarmManager {
    fun scheduleAlarm(timeInMillis: Long, notificationID: Int, context: Context, intent: Intent) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so
        // scheduling again with the same id and intent overwrites the alarm rather than adding a
        // second one.
        val alarmIntent =
            PendingIntent.getBroadcast(
                context,
                notificationID,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        // RTC_WAKEUP with allow-while-idle wakes the device at the given epoch millis, even in
        // Doze.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, alarmIntent)
    }

    fun cancelAlarm(notificationID: Int, context: Context, intent: Intent) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent =
            PendingIntent.getBroadcast(
                context,
                notificationID,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        alarmManager.cancel(alarmIntent)
    }

    enum class AlarmTime(time: String) {
        ALARM_120("120"),
        ALARM_72("72"),
        ALARM_24("24"),
        ALARM_6("6")
    }
}
