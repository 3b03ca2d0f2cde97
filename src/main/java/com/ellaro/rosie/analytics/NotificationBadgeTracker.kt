/*
 * Reports navigation-bar and bookings-page badge events to BigBrother as ContentViewEvents with a
 * page, an action and a label. Each booking segment becomes a LiveJourneyContext keyed by its
 * booking id. Each non-empty group of segments also adds one BookingInfoContext for the booking of
 * its first segment. sentEvent handles a single group and first drops segments with empty booking
 * ids, while sentEvents handles several groups without that filter.
 */
package com.ellaro.rosie.analytics

import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.context.BookingInfoContext
import com.ellaro.rosie.tracking.context.LiveJourneyContext
import com.ellaro.rosie.tracking.model.NotificationSegmentModel

class NotificationBadgeTracker(var bigBrother: BigBrother) {

    fun trackNavigationBarShown() {
        // An empty list gives an event with no contexts, since the BookingInfoContext is added
        // only for a non-empty group.
        sentEvent(listOf(), Page.NAVIGATION_BAR, Action.SHOWN, "page")
    }

    fun trackBadgeShownOnNavigationBar(notificationSegmentModels: List<List<NotificationSegmentModel>>) {
        sentEvents(notificationSegmentModels, Page.NAVIGATION_BAR, Action.SHOWN, "bookings-notifications-badge")
    }

    fun trackNavigationClickWhenBadgeShown(notificationSegmentModels: List<List<NotificationSegmentModel>>) {
        sentEvents(notificationSegmentModels, Page.NAVIGATION_BAR, Action.CLICK, "ticket-notifications-badge")
    }

    fun trackMyBookingsWithNewUpdatesAvailable(notificationSegmentModel: List<NotificationSegmentModel>, action: Action) {
        sentEvent(notificationSegmentModel, Page.YOUR_BOOKINGS, action, "ticket-notifications-badge")
    }


    private fun sentEvent(
        notificationSegmentModel: List<NotificationSegmentModel>,
        page: Page,
        action: Action,
        label: String
    ) {
        // Filtering runs before the first segment is picked, so the BookingInfoContext uses the
        // first segment that has a non-empty booking id.
        val notificationSegments = notificationSegmentModel.filter {
            it.bookingId.isNotEmpty()
        }
        // The map is typed to SnowplowContext so that the mutable list can also take the
        // BookingInfoContext appended after it.
        bigBrother.track(
            ContentViewEvent(
                category = page,
                action = action,
                label = label,
                eventSpecificContexts = notificationSegments.map<NotificationSegmentModel, SnowplowContext> {
                    LiveJourneyContext(
                        it.bookingId,
                        it
                    )
                }
                    .toMutableList()
                    .also { list ->
                        if (notificationSegments.isNotEmpty()) list.add(
                            BookingInfoContext(notificationSegments.first().bookingId)
                        )
                    }
            )
        )
    }

    private fun sentEvents(
        notificationSegmentModels: List<List<NotificationSegmentModel>>,
        page: Page,
        action: Action,
        label: String
    ) {

        bigBrother.track(
            ContentViewEvent(category = page,
                action = action,
                label = label,
                eventSpecificContexts = mutableListOf<SnowplowContext>().apply {
                    // Contexts for all groups go into one flat list; for example, groups [[a, b],
                    // [c]] yield a, b, booking of a, c, booking of c.
                    notificationSegmentModels.forEach { notificationSegmentModel ->
                        notificationSegmentModel.map { notificationSegment ->
                            add(LiveJourneyContext(notificationSegment.bookingId, notificationSegment))
                        }
                        if (notificationSegmentModel.isNotEmpty())
                            add(BookingInfoContext(notificationSegmentModel.first().bookingId))
                    }

                }
            )
        )

    }

}
