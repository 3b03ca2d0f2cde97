/*
 * Holds the fixed trigger strings sent in the launch context. For example, LAUNCHER_ICON sends
 * "user".
 */
package com.ellaro.rosie.tracking.analytics.session.snowplow

enum class AppLaunchTrigger(val value: String) {
    LAUNCHER_ICON("user"), NOTIFICATION_CLICK("notification"), SILENT_NOTIFICATION("silent_notification"), OTHER(
        "other"
    )
}
