/*
 * Callback that returns, unchanged, the list of notification segment models that the activity
 * builds for the given key string.
 */
package com.ellaro.rosie.app

import com.ellaro.rosie.tracking.model.NotificationSegmentModel

internal class TopLevelActivityUpdateNotificationSegmentCallback(private val activity: TopLevelActivity) :
    (String) -> List<NotificationSegmentModel> {
    override fun invoke(key: String): List<NotificationSegmentModel> {
        return activity.buildNotificationSegmentModel(key)
    }
}
