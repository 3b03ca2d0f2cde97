/*
 * Callback that replaces the contents of the activity's notification segment list with the
 * received lists of segment models.
 */
package com.ellaro.rosie.app

import com.ellaro.rosie.tracking.model.NotificationSegmentModel

internal class TopLevelActivityUpdateNotificationListCallback(private val activity: TopLevelActivity) :
    (List<List<NotificationSegmentModel>>?) -> Unit {
    override fun invoke(segmentModels: List<List<NotificationSegmentModel>>?) {
        activity.notificationSegmentModelList.clear()
        // A null argument throws here after the clear, which leaves the list empty.
        activity.notificationSegmentModelList.addAll(segmentModels!!)
    }
}
