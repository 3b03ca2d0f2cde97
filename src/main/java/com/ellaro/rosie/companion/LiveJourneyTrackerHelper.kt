/*
 * Builds analytics events for the booking detail page and hands each one to BigBrother.track.
 * Every method creates a single ContentViewEvent on Page.BDP. All methods use Action.SHOWN except
 * sendClickEvent, which uses Action.CLICK. They differ in the label and property they pass and in
 * which contexts go into eventSpecificContexts. Most add one LiveJourneyContext per notification
 * segment, followed by a BookingInfoContext for the journey's booking. The helper keeps no state
 * between calls, so the methods can be called in any order.
 */
package com.ellaro.rosie.companion

import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.context.BookingInfoContext
import com.ellaro.rosie.tracking.context.JourneyInformationContext
import com.ellaro.rosie.tracking.context.LiveJourneyContext
import com.ellaro.rosie.tracking.context.PageTypeContext
import com.ellaro.rosie.tracking.context.SourceContext
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.tracking.model.NotificationSegmentModel

class LiveJourneyTrackerHelper(
    val bigBrother: BigBrother,
) {
    /**
     * The page type context comes first and tells a fresh booking apart from an existing one being
     * opened. With an empty segment list, only the page type, booking info and journey information
     * contexts are sent.
     */
    fun sendShowScreenEvent(
        justBooked: Boolean,
        journeyInformationModel: JourneyInformationModel,
        notificationSegmentModel: List<NotificationSegmentModel>,
    ) {
        bigBrother.track(
            ContentViewEvent(
                Page.BDP,
                Action.SHOWN,
                "page",
                eventSpecificContexts = buildList {
                    if (justBooked) {
                        add(PageTypeContext("booking-success"))
                    } else {
                        add(PageTypeContext("booking-detail"))
                    }
                    // Each segment context is keyed by the segment's own bookingId, not the
                    // journey's.
                    for (model in notificationSegmentModel) {
                        add(LiveJourneyContext(model.bookingId, model))
                    }
                    add(BookingInfoContext(journeyInformationModel.bookingId))
                    add(JourneyInformationContext(journeyInformationModel))
                },
            )
        )
    }

    /**
     * Unlike the other shown events, this one carries a SourceContext built from the caller's
     * source and no JourneyInformationContext.
     */
    fun sendShownEvent(
        journeyInformationModel: JourneyInformationModel,
        notificationSegmentModel: List<NotificationSegmentModel>,
        label: String,
        source: String,
    ) {
        bigBrother.track(
            ContentViewEvent(
                Page.BDP,
                Action.SHOWN,
                label,
                eventSpecificContexts = buildList {
                    for (model in notificationSegmentModel) {
                        add(LiveJourneyContext(model.bookingId, model))
                    }
                    add(BookingInfoContext(journeyInformationModel.bookingId))
                    add(SourceContext(source))
                },
            )
        )
    }

    /**
     * A null segmentsProgressType is sent as "not-applicable", so the event's property is always
     * filled.
     */
    fun sendLiveTrackerPhase(
        journeyInformationModel: JourneyInformationModel,
        notificationSegmentModel: List<NotificationSegmentModel>,
        segmentsProgressType: String?,
    ) {
        bigBrother.track(
            ContentViewEvent(
                Page.BDP,
                Action.SHOWN,
                "journey-details|live-tracker",
                segmentsProgressType ?: "not-applicable",
                eventSpecificContexts = buildList {
                    for (model in notificationSegmentModel) {
                        add(LiveJourneyContext(model.bookingId, model))
                    }
                    add(BookingInfoContext(journeyInformationModel.bookingId))
                    add(JourneyInformationContext(journeyInformationModel))
                },
            )
        )
    }

    /**
     * The label and property are fixed, so every call sends the same pair of strings and only the
     * contexts vary.
     */
    fun sendNavigationToStationEvent(
        journeyInformationModel: JourneyInformationModel,
        notificationSegmentModel: List<NotificationSegmentModel>,
    ) {
        bigBrother.track(
            ContentViewEvent(
                Page.BDP,
                Action.SHOWN,
                "journey-details|stop-navigation",
                "departure, arrival",
                eventSpecificContexts = buildList {
                    for (model in notificationSegmentModel) {
                        add(LiveJourneyContext(model.bookingId, model))
                    }
                    add(BookingInfoContext(journeyInformationModel.bookingId))
                    add(JourneyInformationContext(journeyInformationModel))
                },
            )
        )
    }

    /**
     * The only method that sends Action.CLICK. label and property pass through unchanged, and
     * property may be null.
     */
    fun sendClickEvent(
        journeyInformationModel: JourneyInformationModel,
        notificationSegmentModel: List<NotificationSegmentModel>,
        label: String,
        property: String?,
        segmentId: String?,
    ) {
        bigBrother.track(
            ContentViewEvent(
                Page.BDP,
                Action.CLICK,
                label,
                property,
                eventSpecificContexts = buildList {
                    for (model in notificationSegmentModel) {
                        // With a segmentId, only models whose segmentId matches get a context,
                        // keyed by the model's own bookingId. For example, models s1 and s2 with
                        // segmentId s2 add exactly one LiveJourneyContext. Without a segmentId,
                        // every model is added but keyed by the journey's bookingId instead.
                        if (segmentId != null) {
                            if (model.segmentId == segmentId) {
                                add(LiveJourneyContext(model.bookingId, model))
                            }
                        } else {
                            add(LiveJourneyContext(journeyInformationModel.bookingId, model))
                        }
                    }
                    add(BookingInfoContext(journeyInformationModel.bookingId))
                },
            )
        )
    }

    /**
     * Sends the "ticket-status" label with the caller's property, segment contexts and booking
     * info, but no JourneyInformationContext.
     */
    fun sendTicketStatusEvent(
        journeyInformationModel: JourneyInformationModel,
        notificationSegmentModel: List<NotificationSegmentModel>,
        property: String,
    ) {
        bigBrother.track(
            ContentViewEvent(
                Page.BDP,
                Action.SHOWN,
                "ticket-status",
                property,
                eventSpecificContexts = buildList {
                    for (model in notificationSegmentModel) {
                        add(LiveJourneyContext(model.bookingId, model))
                    }
                    add(BookingInfoContext(journeyInformationModel.bookingId))
                },
            )
        )
    }
}
