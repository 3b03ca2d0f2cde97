/*
 * Builds analytics events for the airport-transfer card and buttons on the home page and the
 * booking details page, and passes each one to BigBrother.track as a ContentViewEvent. Public
 * track methods choose a page, an action and a label constant. They turn direction or
 * position-type strings into a property through transformDirection or transformTransferType, then
 * call the private sendEvent, which builds the context list. getSourceContextString joins the same
 * page, label, action and property into one underscore-separated string for the search-based card.
 * The class keeps no state besides the tracker it is given.
 */
package com.ellaro.rosie.companion.tracking

import com.ellaro.rosie.model.PositionType
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.context.BookingInfoContext
import com.ellaro.rosie.tracking.context.LiveJourneyContext
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.tracking.model.NotificationSegmentModel

class AirportTransferTracker(private val bigBrother: BigBrother) {

    /**
     * transformDirection maps the direction, so any value other than toAirport or fromAirport is
     * sent as an empty property.
     */
    fun trackAirportTransferCardShown(directionProperty: String, model: JourneyInformationModel, notificationModel: List<NotificationSegmentModel>) {
        sendEvent(Page.HOME, Action.SHOWN, AIRPORT_TRANSFER, transformDirection(directionProperty), model, notificationModel)
    }

    /**
     * Here directionProperty is passed to sendEvent as given, without going through
     * transformDirection.
     */
    fun trackAirportTransferButtonClick(directionProperty: String, model: JourneyInformationModel, notificationModel: List<NotificationSegmentModel>) {
        sendEvent(Page.HOME, Action.CLICK, AIRPORT_TRANSFER, directionProperty, model, notificationModel)
    }

    /**
     * The three passenger-picker events pass no journey model, so each one has an empty property
     * and no contexts.
     */
    fun trackPassengersPickerFragmentClose() {
        sendEvent(Page.HOME, Action.CLICK, AIRPORT_TRANSFER_PICKER)
    }

    fun trackPassengersPickerClick() {
        sendEvent(Page.HOME, Action.CLICK, AIRPORT_TRANSFER_PICKER_CLICK)
    }

    fun trackPassengersPickerDone() {
        sendEvent(Page.HOME, Action.CLICK, AIRPORT_TRANSFER_DONE_CLICK)
    }

    // Live-journey and booking contexts are attached only when a journey model is given
    private fun sendEvent(page: Page, action: Action, label: String, property: String = "", journeyInformationModel: JourneyInformationModel? = null, notificationSegmentModel: List<NotificationSegmentModel> = emptyList()) {
        // A LiveJourneyContext is added for each notification segment, with a single
        // BookingInfoContext last; a model with an empty segment list yields only the
        // BookingInfoContext.
        val eventContexts = mutableListOf<SnowplowContext>()
        if (journeyInformationModel != null) {
            notificationSegmentModel.forEach {
                eventContexts.add(
                    LiveJourneyContext(
                        bookingId = journeyInformationModel.bookingId,
                        notificationSegment = it
                    )
                )
            }
            eventContexts.add(BookingInfoContext(bookingId = journeyInformationModel.bookingId))
        }
        bigBrother.track(event = ContentViewEvent(
            category = page,
            action = action,
            label = label,
            property = property,
            eventSpecificContexts = eventContexts
        ))
    }

    /**
     * The property is the transfer type, so an airport departure to a non-airport arrival is
     * tracked as from-airport.
     */
    fun trackAirportTransferCardShownForSearch(departurePositionType: String, arrivalPositionType: String) {
        sendEvent(Page.HOME, Action.SHOWN, SEARCH_BASED_AIRPORT_HOME_CONTENTS, transformTransferType(departurePositionType, arrivalPositionType))
    }

    fun trackAirportTransferCardClickForSearch(departurePositionType: String, arrivalPositionType: String) {
        sendEvent(Page.HOME, Action.CLICK, SEARCH_BASED_AIRPORT_HOME_CONTENTS, transformTransferType(departurePositionType, arrivalPositionType))
    }

    /**
     * The page value, label, action value and transfer type are joined by underscores, mirroring
     * the search click event, e.g. pageValue_airport-transfer|search-based_actionValue_to-airport.
     */
    fun getSearchContextForAirportTransferCard(departurePositionType: String, arrivalPositionType: String) = getSourceContextString(
        Page.HOME.value,
        SEARCH_BASED_AIRPORT_HOME_CONTENTS,
        Action.CLICK.value,
        transformTransferType(departurePositionType, arrivalPositionType)
    )

    fun trackAirportTransferButtonShown(directionProperty: String, model: JourneyInformationModel, notificationModel: List<NotificationSegmentModel>) {
        sendEvent(Page.BDP, Action.SHOWN, JOURNEY_DETAILS_AIRPORT_TRANSFER, transformDirection(directionProperty), model, notificationModel)
    }

    /**
     * This overload of the home-page click is told apart by isPositive, which picks the confirm or
     * decline label for the booking details page.
     */
    fun trackAirportTransferButtonClick(directionProperty: String, isPositive: Boolean, model: JourneyInformationModel, notificationModel: List<NotificationSegmentModel>) {
        sendEvent(Page.BDP, Action.CLICK, (if (isPositive) JOURNEY_DETAIL_AIRPORT_TRANSFER_CONFIRM else JOURNEY_DETAIL_AIRPORT_TRANSFER_DECLINE), transformDirection(directionProperty), model, notificationModel)
    }

    /**
     * Matching is exact and case-sensitive, so null or any other string, including to-airport
     * itself, gives an empty string.
     */
    fun transformDirection(direction: String?) =
        if (direction == "toAirport") {
            "to-airport"
        } else if (direction == "fromAirport") {
            "from-airport"
        } else {
            ""
        }

    /**
     * Each position type is compared with the name of the PositionType.airport constant. For
     * example, an airport departure with any other arrival gives from-airport, and when neither
     * side matches the result is unknown.
     */
    private fun transformTransferType(departurePositionType: String, arrivalPositionType: String): String =
        when {
            (departurePositionType == PositionType.airport.name && arrivalPositionType == PositionType.airport.name) -> "airport-airport"
            (departurePositionType == PositionType.airport.name && arrivalPositionType != PositionType.airport.name) -> "from-airport"
            (departurePositionType != PositionType.airport.name && arrivalPositionType == PositionType.airport.name) -> "to-airport"
            else -> "unknown"
        }

    /**
     * A null property leaves category_label_action, while an empty property still adds the
     * separator and gives category_label_action_.
     */
    fun getSourceContextString(category: String, label: String, action: String, property: String?): String = StringBuilder().apply {
        append(category)
        append("_")
        append(label)
        append("_")
        append(action)
        property?.let {
            append("_")
            append(it)
        }
    }.toString()

    /**
     * These are the event labels; several use | to separate a section from the element within it.
     */
    companion object {
        private const val AIRPORT_TRANSFER = "airport-transfer"
        private const val AIRPORT_TRANSFER_PICKER = "airport-transfer-passengers-overlay"
        private const val AIRPORT_TRANSFER_PICKER_CLICK = "airport-transfer|passengers"
        private const val AIRPORT_TRANSFER_DONE_CLICK = "airport-transfer-passengers-dialogue|done"
        private const val SEARCH_BASED_AIRPORT_HOME_CONTENTS = "airport-transfer|search-based"
        private const val JOURNEY_DETAILS_AIRPORT_TRANSFER = "journey-details|airport-transfer"
        private const val JOURNEY_DETAIL_AIRPORT_TRANSFER_CONFIRM = "journey-details|airport-transfer-yes"
        private const val JOURNEY_DETAIL_AIRPORT_TRANSFER_DECLINE = "journey-details|airport-transfer-no"
    }
}
