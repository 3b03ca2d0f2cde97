/*
 * Handles a notification toggle click. It first sets whether notifications are allowed on the
 * tracking model and sends a BDP click event. That event carries one LiveJourneyContext per
 * notification segment plus a BookingInfoContext. It then marks the click on the view model and
 * acts on the journey's state. Responses from the companion service go to companionV2Observer,
 * which uses the click mark to post the new toggle state.
 */
package com.ellaro.rosie.companion

import com.ellaro.rosie.model.live_journeys.SimplifiedLiveJourney
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.context.BookingInfoContext
import com.ellaro.rosie.tracking.context.LiveJourneyContext
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.tracking.model.NotificationSegmentModel

class NotificationToggleClickedHandler(private val journey: SimplifiedLiveJourney,
                                         private val viewModel: LiveJourneysViewModel) :
        (kotlin.Pair<JourneyInformationModel, List<NotificationSegmentModel>>) -> Unit {

    override fun invoke(pair: kotlin.Pair<JourneyInformationModel, List<NotificationSegmentModel>>) {
        pair.first.isNotificationAllowed = journey.isNotificationEnable
        // journeyInformationModel must be non-null here, or !! throws before the click is marked
        // or any subscription changes.
        viewModel.bigBrother.track(
                ContentViewEvent(
                        category = Page.BDP,
                        action = Action.CLICK,
                        label = "notification-toggle",
                        eventSpecificContexts = pair.second.map { LiveJourneyContext(pair.first.bookingId, it) } +
                                BookingInfoContext(bookingId = viewModel.journeyInformationModel!!.bookingId)
                )
        )
        // Set before the service calls so the next successful segments response updates the
        // toggle; in the settings branch it stays set until such a response arrives.
        viewModel.notificationToggleClicked = true
        // The branches are checked in this order and only one runs: an enabled journey is
        // unsubscribed and its segments fetched again, an unregistered user goes to the
        // notification settings, and an unsubscribed booking is subscribed again. A registered,
        // subscribed journey with notifications off gets only the tracking event.
        if (journey.isNotificationEnable) {
            viewModel.companionService.unSubscribleByBookingId(viewModel.bookingReservationDto.bookingId)
            viewModel.companionService.getSegmentInformation(
                    viewModel.bookingReservationDto.bookingId,
                    viewModel.bookingReservationDto.journeySegments,
                    viewModel.companionV2Observer
            )
        } else if (!journey.isUserRegister) {
            viewModel.updateNotificationSettings()
        } else if (journey.isBookingUnSubscribe) {
            viewModel.companionService.subscribeOldBooking(
                    viewModel.bookingReservationDto.bookingId,
                    viewModel.bookingReservationDto.journeySegments,
                    viewModel.companionV2Observer
            )
        }
    }
}
