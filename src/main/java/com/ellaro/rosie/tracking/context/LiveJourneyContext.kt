/*
 * Builds the live-journey segment analytics context: booking_id is always sent, and the segment's
 * delay, cancellation, platform and sequence fields are added only when the notification segment
 * has a segment id.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.model.NotificationSegmentModel

private const val BOOKING_ID = "booking_id"

internal class LiveJourneyContext(
  var bookingId: String,
  var notificationSegment: NotificationSegmentModel
) : SnowplowContext {
  override val type: SnowplowContextType
    get() = SnowplowContextType.LIVE_JOURNEY_SEGMENT_CONTEXT

  // Built once at construction; later changes through the setters are not reflected
  override val payload: Map<String, Any> = run {
    val data = mutableMapOf<String, Any>(
      BOOKING_ID to bookingId
    )

    // A null segmentId leaves the payload with booking_id alone.
    notificationSegment.segmentId?.let {
      with(notificationSegment) {
        data["delay_arrival_minutes"] = delayArrivalMinutes
        data["delay_departure_minutes"] = delayDepartureMinutes
        data["is_cancelled"] = isCancelled
        data["is_platform_added"] = isPlatformAdded
        data["notification_sequence"] = notificationSequence
        data["segment_id"] = it
        // Within the segment block, instance_id is left out when null, while the other fields are
        // sent as they are.
        instanceId?.let { instanceId -> data["instance_id"] = instanceId }
      }
    }

    data
  }
}
