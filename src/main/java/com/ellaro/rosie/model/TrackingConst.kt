/*
 * Names the preference keys for local and marketing notification settings.
 */
package com.ellaro.rosie.model

object TrackingConst {
    const val PREF_LOCAL_NOTIFICATION_PERMISSION="local_notifications"
    const val MARKETING_NOTIFICATION="marketing_notifications"

}
