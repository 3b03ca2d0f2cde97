/*
 * Turns user actions and screen appearances in the search, results and booking-comparison flows
 * into analytics events. Each method takes a model or a few raw values and builds a list of
 * Snowplow SelfDescribingJson contexts with the SPConstants helpers; listOfNotNull drops any
 * context that comes back null. The list is sent through AnalyticsHelper.spClickEvent, through
 * pageViewEvent, or through a tracker object whose setData and setLabel calls are chained before
 * send. Several methods also pass the same data to Firebase, Adjust or Appboy, one after another
 * inside the method. No method here relies on another having run first.
 */
package com.ellaro.rosie.event

import android.content.Context

import com.ellaro.rosie.R
import com.ellaro.rosie.analytics.AdjustEventTracker
import com.ellaro.rosie.analytics.AnalyticsHelper
import com.ellaro.rosie.analytics.AppboyEventTracker
import com.ellaro.rosie.analytics.FirebaseHelper
import com.ellaro.rosie.analytics.UserUUIDHelper
import com.ellaro.rosie.analytics.dto.JourneyOfferSelectedDto
import com.ellaro.rosie.analytics.dto.PageTypeContextDto
import com.ellaro.rosie.analytics.dto.SPConstants
import com.ellaro.rosie.analytics.dto.SPConstants.getPageTypePayload
import com.ellaro.rosie.analytics.dto.SPConstants.getSearchContextPayload
import com.ellaro.rosie.analytics.dto.SPConstants.getSearchParamPayload
import com.ellaro.rosie.analytics.dto.SPConstants.getSearchResultSummaryContext
import com.ellaro.rosie.analytics.dto.SPConstants.getSegmentsContext
import com.ellaro.rosie.analytics.dto.SPConstants.getSelectedJourneyContext
import com.ellaro.rosie.analytics.dto.SPConstants.getSelectedOfferContext
import com.ellaro.rosie.analytics.dto.SPConstants.getUserProfileContext
import com.ellaro.rosie.analytics.dto.SelectedJourneyDto
import com.ellaro.rosie.analytics.sp.events.SPBookButtonTracker
import com.ellaro.rosie.analytics.sp.events.SPJourneySelectedTracker
import com.ellaro.rosie.analytics.sp.events.SPSearchClickTracker
import com.ellaro.rosie.service.BaseEventAware
import com.ellaro.rosie.tracking.data.SearchResultSummaryDto
import com.ellaro.rosie.tracking.model.BookingOfferModel
import com.ellaro.rosie.tracking.model.CalendarModel
import com.ellaro.rosie.tracking.model.ClickOutModel
import com.ellaro.rosie.tracking.model.JourneyCellSelectedModel
import com.ellaro.rosie.tracking.model.ScreenCreatedModel
import com.ellaro.rosie.tracking.model.SearchContextsModel
import com.ellaro.rosie.tracking.model.SearchFilterModel
import com.ellaro.rosie.tracking.model.SearchFlowModel
import com.ellaro.rosie.tracking.model.SearchPageModel
import com.ellaro.rosie.tracking.model.SearchPageSelectedModel
import com.ellaro.rosie.tracking.model.SearchPageViewModel
import com.ellaro.rosie.tracking.model.SearchParamsModel
import com.ellaro.rosie.tracking.model.SearchResultItemModel
import com.ellaro.rosie.tracking.model.SearchScreenCreatedModel
import com.ellaro.rosie.util.Strings
import com.ellaro.rosie.wsclient.model.SearchMode
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

import timber.log.Timber

/**
 * Holds the Android Context, which is used for the Adjust and Appboy calls and for string resource
 * lookups. The firebaseHelper goes to BaseEventAware and is used as an inherited member by every
 * method that reports to Firebase or passes it on to a Snowplow tracker.
 */
class SearchEventsAware(private val context: Context, firebaseHelper: FirebaseHelper) : BaseEventAware(firebaseHelper) {

//region BCP FLOW
    fun openRouteDetailsSheetFromSRP(model: SearchContextsModel) {
        // Snowplow click for the trip-detail info bubble on the results page. The search
        // parameters come from model.trackingData, the page type is "home" and the user context is
        // included when it is not null.
        AnalyticsHelper.spClickEvent(uuid = model.uuid,
                category = "compare",
                action = "cell_trip_detail_infobubble_click",
                label = "SRP",
                property = null,
                contexts = listOfNotNull(
                        getSearchParamPayload(model.trackingData),
                        getPageTypePayload(PageTypeContextDto("home")),
                        model.userContext
                ),
                firebaseHelper = firebaseHelper
        )
    }

    fun openRouteDetailsSheetFromBCP(model: SearchContextsModel) {
        // Same category and action as openRouteDetailsSheetFromSRP and the label is "BCP". Null is
        // passed to getSearchParamPayload instead of the model's tracking data, so if that helper
        // returns null, listOfNotNull leaves it out of the contexts.
        AnalyticsHelper.spClickEvent(uuid = model.uuid,
                category = "compare",
                action = "cell_trip_detail_infobubble_click",
                label = "BCP",
                property = null,
                contexts = listOfNotNull(
                        getSearchParamPayload(null),
                        getPageTypePayload(PageTypeContextDto("home")),
                        model.userContext
                ),
                firebaseHelper = firebaseHelper
        )
    }

    /**
     * inbound picks the page type for the Snowplow event: true gives "search_inbound", false gives
     * "search_outbound". searchID is the label, and the only context is the page type.
     */
    fun filterButtonClicked(uuid: String, inbound: Boolean, searchID: String) {
        // Firebase is told first. If this call throws, the Snowplow event below is not sent.
        firebaseHelper.trackFilterClickedEvent(inbound, searchID)
        AnalyticsHelper.spClickEvent(uuid = uuid,
                category = "compare",
                action = "srp_filter_clicked",
                label = searchID,
                property = null,
                contexts = listOfNotNull(
                        SPConstants.getPageTypePayload(PageTypeContextDto(if (inbound) "search_inbound" else "search_outbound")),
                ),
                firebaseHelper = firebaseHelper
        )

    }

    /**
     * Reports the user leaving for a provider's booking offer to four destinations in order: the
     * Snowplow book-button tracker, then Adjust, then Appboy, then Firebase. An exception at any
     * step stops every step after it.
     */
    fun clickOut(model: ClickOutModel) {
        // Appending ", " before splitting makes sure the array has at least two entries, so index
        // 1 below always exists. For example, "Saver" becomes "Saver, " and splits to ["Saver", "
        // "], so the class trims to an empty string. "Flex,2nd" splits to ["Flex", "2nd", " "],
        // giving fare "Flex" and class "2nd". dropLastWhile removes only trailing empty strings,
        // and the final " " is not empty.
        val providerClass = if (!Strings.isNullOrEmpty(model.offer.fareName)) {
            (model.offer.fareName + ", ").split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        } else {
            // With no fare name, both fare and class fall back to empty strings. They are used
            // only when the split lists on the offer are empty.
            arrayOf("", "")
        }

        // The book-button tracker takes the offer's offerValueIndex at construction. The label and
        // property set next come from the same offer.
        val spJourneySelectedTracker = SPBookButtonTracker(model.uuid, model.offer.offerValueIndex, firebaseHelper)
        spJourneySelectedTracker.setLabel(model.offer.offerIndexOutOF)
        spJourneySelectedTracker.setProperty(model.offer.offerID)

        // Every !! here throws NullPointerException if legDetailsDtoEventParams, its sorting or
        // searchMode, journeyDetailsDto or (further down) journeySegments is null. The throw
        // happens while the list is being built, before send, so no destination receives the
        // click-out. card_position is one-based: position 0 is reported as 1. The outbound flag is
        // fixed at 1. For the selected offer, splitFareName[0] and splitClassName[0] are
        // preferred, and the providerClass parts are used only when those lists are empty.
        val contexts = listOfNotNull(

                getSearchResultSummaryContext(SearchResultSummaryDto(
                        model.legDetailsDtoEventParams!!.numberOfResults,
                        model.legDetailsDtoEventParams!!.sorting!!,
                        model.legDetailsDtoEventParams!!.searchMode!!,
                        model.legDetailsDtoEventParams!!.minPriceEuroCents
                )),
                getSelectedJourneyContext(SelectedJourneyDto(
                        model.journeyDetailsDto!!.journeyId.toInt(),
                        model.legDetailsDtoEventParams!!.searchMode,
                        model.journeyDetailsDto!!.departureDatetime.toIso8601String(),
                        model.journeyDetailsDto!!.arrivalDatetime.toIso8601String(),
                        model.journeyDetailsDto!!.durationDto.duration,
                        model.journeyDetailsDto!!.stop.stops,
                        model.journeyDetailsDto!!.price.cents.toInt(),
                        model.position + 1,
                        1,
                        model.journeyDetailsDto!!.companyInfo.name
                )),
                getSearchContextPayload(model.legDetailsDtoEventParams!!.searchId.toString()),
                getPageTypePayload(PageTypeContextDto(
                        "journey_details"
                )),
                getSelectedOfferContext(JourneyOfferSelectedDto(
                        model.offer.providerName,
                        (if (model.offer.splitFareName.isEmpty()) { providerClass[0].trim() } else { model.offer.splitFareName[0] }),
                        (if (model.offer.splitClassName.isEmpty()) { providerClass[1].trim() } else { model.offer.splitClassName[0] }),
                        0,
                        model.offer.price.cents.toInt(),
                        model.offer.providerName,
                        model.legDetailsDtoEventParams!!.searchMode,
                        model.offer.segmentedString(),
                        model.offer.seatPreferencesKeys
                )),
                getUserProfileContext(model.userUUIDContext),
                getSearchParamPayload(model.searchParamDto)
        )

        // The segments context goes to setData as its own argument rather than inside the contexts
        // list. send is called on the object setData returns.
        spJourneySelectedTracker.setData(contexts, getSegmentsContext(model.journeySegments!!) ).send()

        // Adjust receives the whole ClickOutModel and picks its own fields from it.
        AdjustEventTracker.trackClickOutEvent(context, model)

        // Appboy receives only the leg details, locale, offer and search-parameter context from
        // the model, not the model itself.
        AppboyEventTracker.trackClickOutEvent(context, model.legDetailsDtoEventParams, model.locale,
                model.offer, model.searchParamContextEventParams)

        // Firebase is reported last, so it sees the click-out only if the three sends above did
        // not throw.
        firebaseHelper.trackClickOutEvent(model)
    }

    fun bookClicked(model: BookingOfferModel) {
    }

    fun bookOfferClicked(model: BookingOfferModel) {
    }

    fun bookingProcessSendOrderMade(model: SearchFlowModel) {
    }


    /**
     * Sends the BCP details event and reports the BCP screen to Firebase.
     */
    fun sendBCPMetaData(model: SearchFlowModel) {

        // No contexts are attached to this event. The transaction id is carried as the property
        // and model.value as the numeric value.
        AnalyticsHelper.spClickEvent(uuid = model.uuid,
                category = "compare",
                action = "bcp_details",
                label = null,
                property = model.transactionId,
                contexts = arrayListOf<SelfDescribingJson>(),
                value = model.value,
                firebaseHelper = firebaseHelper)
        // The Firebase screen report runs after the Snowplow event, so an exception in
        // spClickEvent skips it.
        firebaseHelper.bcpScreenCreated(model)
    }

    fun SearchResultsTabSelected(model: SearchPageSelectedModel) {
        // The tab name is the label. The page type is always "search_outbound", even when the
        // selected tab is not the outbound one.
        AnalyticsHelper.spClickEvent(uuid = model.uuid,
                category = "compare",
                action = "switch_tab",
                label = model.tagName,
                property = null,
                contexts = listOfNotNull(
                        getSearchContextPayload(model.searchId),
                        getPageTypePayload(PageTypeContextDto("search_outbound")),
                        getSearchParamPayload(model.searchTriggerEventParams),
                        model.userContext
                ),
                firebaseHelper = firebaseHelper)

        // The category is resolved per search mode but not reported anywhere
        when (model.searchMode) {
            SearchMode.directtrain ->
                context.resources.getString(R.string.analytics_category_booking_view_train_bcp_new)
            SearchMode.directbus ->
                context.resources.getString(R.string.analytics_category_booking_view_bus_bcp_new)
            SearchMode.multimode ->
                context.resources.getString(R.string.analytics_category_booking_view_flight_bcp_new)
            else -> {}
        }
    }

//endregion

//region SEARCH FLOW
    fun searchButtonClicked(model: SearchContextsModel) {
        // The label is "round_trip" only when isRoundTrip is exactly true. A null or false value
        // gives "one_way". setData and setLabel both run before send, so the event goes out with
        // both.
        SPSearchClickTracker(
                uuid = model.uuid,
                firebaseHelper = firebaseHelper)
                .setData(listOfNotNull(
                        getSearchParamPayload(model.trackingData),
                        getPageTypePayload(PageTypeContextDto("home")),
                        model.userContext))
                .setLabel(if (model.isRoundTrip == true) "round_trip" else "one_way")
                .send()

    }

    fun searchButtonClickedAndValidated(model: SearchParamsModel) {
    }

    fun hamburgerMenuClicked(model: SearchParamsModel) {
        // This is the only click in the search flow filed under the "generic" category. It carries
        // no label or property, only the home-page contexts.
        AnalyticsHelper.spClickEvent(uuid = model.uuid,
                category = "generic",
                action = "click_menu",
                label = null,
                property = null,
                contexts = listOfNotNull(
                        getSearchParamPayload(model.searchTriggerEventParams),
                        getPageTypePayload(PageTypeContextDto("home")),
                        model.userContext
                ),
                firebaseHelper = firebaseHelper)
    }

    fun passengersSelected(model: SearchParamsModel) {
        // The passenger description comes through model.label. No property is sent, unlike the
        // location and date selections below.
        AnalyticsHelper.spClickEvent(uuid = model.uuid,
                category = "search_parameters",
                action = "passenger_change",
                label = model.label,
                property = null,
                contexts = listOfNotNull(
                        getSearchParamPayload(model.searchTriggerEventParams),
                        getPageTypePayload(PageTypeContextDto("home")),
                        model.userContext
                ),
                firebaseHelper = firebaseHelper)
    }

    fun fromLocationSelected(model: SearchParamsModel) {
        // The departure location is reported as label and property from the model, together with
        // the same three home-page contexts that every search-parameter click here sends.
        AnalyticsHelper.spClickEvent(uuid = model.uuid,
                category = "search_parameters",
                action = "select_departure",
                label = model.label,
                property = model.property,
                contexts = listOfNotNull(
                        getSearchParamPayload(model.searchTriggerEventParams),
                        getPageTypePayload(PageTypeContextDto("home")),
                        model.userContext
                ),
                firebaseHelper = firebaseHelper)

    }

    fun returnDateDeleted(model: SearchParamsModel) {
        // Removing the return date sends no label or property. The action name alone tells it
        // apart from the other search-parameter clicks.
        AnalyticsHelper.spClickEvent(uuid = model.uuid,
                category = "search_parameters",
                action = "delete_return",
                label = null,
                property = null,
                contexts = listOfNotNull(
                        getSearchParamPayload(model.searchTriggerEventParams),
                        getPageTypePayload(PageTypeContextDto("home")),
                        model.userContext
                ),
                firebaseHelper = firebaseHelper)
    }

    fun recentPositionSelected(searchModel: SearchPageModel) {
    }

    fun selectPositionFromPreviousPositions(model: SearchPageModel) {
    }

    fun selectFromPosition(model: SearchPageModel) {
    }

    fun selectToPosition(model: SearchPageModel) {
    }

    fun returnClicked() {
    }

    fun returnRemoved() {
    }

    fun departureDateSelected(model: SearchParamsModel) {
        // The departure date is reported with label and property taken as-is from the model. The
        // contexts match the other home-page search-parameter events.
        AnalyticsHelper.spClickEvent(uuid = model.uuid,
                category = "search_parameters",
                action = "select_departure_date",
                label = model.label,
                property = model.property,
                contexts = listOfNotNull(
                        getSearchParamPayload(model.searchTriggerEventParams),
                        getPageTypePayload(PageTypeContextDto("home")),
                        model.userContext
                ),
                firebaseHelper = firebaseHelper)


    }

    fun returnDateSelected(model: SearchParamsModel) {
        // The same pattern as departureDateSelected, but with the "select_return_date" action.
        AnalyticsHelper.spClickEvent(uuid = model.uuid,
                category = "search_parameters",
                action = "select_return_date",
                label = model.label,
                property = model.property,
                contexts = listOfNotNull(
                        getSearchParamPayload(model.searchTriggerEventParams),
                        getPageTypePayload(PageTypeContextDto("home")),
                        model.userContext
                ),
                firebaseHelper = firebaseHelper)
    }

    fun searchDatesSelected(model: SearchParamsModel) {
        // Used when the dates are chosen together. It sends the same fields as the single-date
        // events under its own action.
        AnalyticsHelper.spClickEvent(uuid = model.uuid,
                category = "search_parameters",
                action = "select_search_dates",
                label = model.label,
                property = model.property,
                contexts = listOfNotNull(
                        getSearchParamPayload(model.searchTriggerEventParams),
                        getPageTypePayload(PageTypeContextDto("home")),
                        model.userContext
                ),
                firebaseHelper = firebaseHelper)
    }

    fun SwitchLocationsButtonClicked(model: SearchParamsModel) {
        // Swapping origin and destination sends the model's label but no property.
        AnalyticsHelper.spClickEvent(uuid = model.uuid,
                category = "search_parameters",
                action = "switch_from_to",
                label = model.label,
                property = null,
                contexts = listOfNotNull(
                        getSearchParamPayload(model.searchTriggerEventParams),
                        getPageTypePayload(PageTypeContextDto("home")),
                        model.userContext
                ),
                firebaseHelper = firebaseHelper)
    }


    fun toLocationSelected(model: SearchParamsModel) {
        // The arrival counterpart of fromLocationSelected, with label and property from the model.
        AnalyticsHelper.spClickEvent(uuid = model.uuid,
                category = "search_parameters",
                action = "select_arrival",
                label = model.label,
                property = model.property,
                contexts = listOfNotNull(
                        getSearchParamPayload(model.searchTriggerEventParams),
                        getPageTypePayload(PageTypeContextDto("home")),
                        model.userContext
                ),
                firebaseHelper = firebaseHelper)

    }

    fun tripDetailsEvent(model: SearchFlowModel) {
        try {
            // The Adjust call is wrapped so that any exception it throws is only logged through
            // Timber and the Firebase event below still runs.
            AdjustEventTracker.trackTripDetailsEvent(context, model.legDetailsDtoEventParams, model.searchParamsContextEventParams)
        } catch (e: Exception) {
            Timber.e(e)
        }
        // Sent on every call, whether or not Adjust succeeded.
        firebaseHelper.trackOpenBCPEvent(model)
    }

    fun searchResultsPageView(model: SearchPageViewModel) {
    }

    fun resultItemClicked(model: SearchResultItemModel) {

        // The cell position flag is 1 only when the search mode is multimode and
        // transitSwitchChecked is exactly true. A null switch value counts as unchecked.
        // outbound_journey is fixed at 1 here, and card_position is one-based, so the first result
        // (position 0) is reported as 1.
        SPJourneySelectedTracker(
                uuid = model.uuid,
                journey_cell_position = if (model.searchMode == SearchMode.multimode &&
                        model.transitSwitchChecked == true) 1 else 0,
                firebaseHelper = firebaseHelper)
                .setData(listOfNotNull(
                        getSearchContextPayload(model.searchId),
                        getPageTypePayload(PageTypeContextDto("search_outbound")),
                        getSearchResultSummaryContext(model.searchResultSummaryDto),
                        getSelectedJourneyContext(SelectedJourneyDto(
                                md_journey_id = model.journeyOverviewCellViewModel.journeyId.toInt(),
                                search_mode = model.searchModeName,
                                departure_datetime = model.journeyOverviewCellViewModel.departureDatetime.toIso8601String(),
                                arrival_datetime = model.journeyOverviewCellViewModel.arrivalDatetime.toIso8601String(),
                                duration = model.journeyOverviewCellViewModel.duration.toInt(),
                                stop = model.journeyOverviewCellViewModel.stops,
                                price_cents = model.journeyOverviewCellViewModel.totalPrice.cents.toInt(),
                                card_position = model.position + 1,
                                outbound_journey = 1,
                                company_name = model.journeyOverviewCellViewModel.companyInfo.name
                        )),
                        model.userContext,
                        getSearchParamPayload(model.searchParamContext)
                ))
                .send()
    }

    fun searchResultScreenCreated(model: SearchScreenCreatedModel) {

        // The page view goes out first and is not covered by the try block below, so an exception
        // from it also skips the Adjust, Appboy and Firebase reports.
        pageViewEvent(uuid = model.uuid,
                name = "search_outbound",
                contexts = listOfNotNull(
                        getPageTypePayload(PageTypeContextDto("search_outbound")),
                        getSearchContextPayload(model.searchId.toString()),
                        model.userContext,
                        getSearchParamPayload(model.searchTriggerEventParams)
                ))

        try {
            // Adjust and Appboy are called only when queryDestinationDtos is not null. Both sit in
            // one try block, so if Adjust throws, Appboy is skipped and the exception is logged.
            model.queryDestinationDtos?.let {
                AdjustEventTracker.trackAppSearchEvent(context, model)
                AppboyEventTracker.trackAppSearchEvent(context, model.locale, model.appboySearchParams)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        // Firebase is always told about the search, even when the destinations were null or the
        // block above failed.
        firebaseHelper.trackAppSearchEvent(model)

    }

    fun roundTripScreenCreated(model: SearchScreenCreatedModel) {
        // Uses the same page name and contexts as legDetailsScreenCreated, so the two screens send
        // identical page views.
        pageViewEvent(uuid = model.uuid,
                name = "journey_details",
                contexts = listOfNotNull(
                        getPageTypePayload(PageTypeContextDto("journey_details")),
                        getSearchContextPayload(model.searchId.toString()),
                        model.userContext,
                        getSearchParamPayload(model.searchTriggerEventParams)))
    }

    fun passengerScreenCreated(model: ScreenCreatedModel) {
        // The page view carries only the page type and, when present, the user context. No search
        // data is attached.
        pageViewEvent(uuid = model.uuid,
                name = "passenger_focus",
                contexts = listOfNotNull(
                        getPageTypePayload(PageTypeContextDto("passenger_focus")),
                        model.userContext
                )
        )
    }

    fun mainSearchScreenCreated(model: ScreenCreatedModel) {
        // The home page view goes out before the Firebase screen report. If it throws, Firebase is
        // not told.
        pageViewEvent(uuid = model.uuid,
                name = "home",
                contexts = listOfNotNull(
                        getPageTypePayload(PageTypeContextDto("home")),
                        model.userContext
                )
        )
        // Takes no arguments, so Firebase learns only that the screen appeared, not who saw it.
        firebaseHelper.searchScreenCreated()
    }

    fun legDetailsScreenCreated(model: SearchScreenCreatedModel) {
        // The page type and name are both "journey_details". The search id is converted to a
        // string for the search context.
        pageViewEvent(uuid = model.uuid,
                name = "journey_details",
                contexts = listOfNotNull(
                        getPageTypePayload(PageTypeContextDto("journey_details")),
                        getSearchContextPayload(model.searchId.toString()),
                        model.userContext,
                        getSearchParamPayload(model.searchTriggerEventParams)
                )
        )
    }

    fun filterChanged(searchFilterModel: SearchFilterModel) {

    }

    fun inboundJourneyCellSelected(model: JourneyCellSelectedModel) {

        // The inbound counterpart of resultItemClicked. The position flag comes straight from
        // transitIncluded, and outbound_journey is 0. The result summary is built here from the
        // model's count, ordering name, search mode and minimum price rather than taken
        // ready-made. card_position is position + 1.
        SPJourneySelectedTracker(
                uuid = model.uuid,
                journey_cell_position = if (model.transitIncluded) 1 else 0,
                firebaseHelper = firebaseHelper)
                .setData(listOfNotNull(
                        getSearchContextPayload(model.searchId),
                        getPageTypePayload(PageTypeContextDto("search_inbound")),
                        getSearchResultSummaryContext(SearchResultSummaryDto(
                                number_of_results = model.journeyCount,
                                sorting = model.orderingModeName,
                                search_mode = model.searchMode,
                                min_price = model.minPrice)),
                        getSelectedJourneyContext(SelectedJourneyDto(
                                md_journey_id = model.cellViewModel.journeyId.toInt(),
                                search_mode = model.searchMode,
                                departure_datetime = model.cellViewModel.departureDatetime.toIso8601String(),
                                arrival_datetime = model.cellViewModel.arrivalDatetime.toIso8601String(),
                                duration = model.cellViewModel.duration.toInt(),
                                stop = model.cellViewModel.stops,
                                price_cents = model.cellViewModel.totalPrice.cents.toInt(),
                                card_position = model.position + 1,
                                outbound_journey = 0,
                                company_name = model.cellViewModel.companyInfo.name
                        )),
                        model.userContext,
                        getSearchParamPayload(model.searchTriggerEventParams)
                ))
                .send()
    }

    fun reportSearchError(uuid: String, searchId: String, errorSource: String, error: String) {
        // Firebase receives the source and the error separately. Snowplow below gets them joined
        // into one label.
        firebaseHelper.reportSearchError(searchId, errorSource, error)
        // Joins the two parts with " - ". For example, source "network" and error "timeout" give
        // the label "network - timeout".
        val errorDescription = java.lang.String.format("%s - %s", errorSource, error);

        // No contexts are attached. The search id is the property, so failed searches can be
        // matched to their search.
        AnalyticsHelper.spClickEvent(uuid = uuid,
                category = "compare",
                action = "search_funnel_error",
                label = errorDescription,
                property = searchId,
                contexts = arrayListOf<SelfDescribingJson>(),
                firebaseHelper = firebaseHelper)
    }


    fun trackMobileTicketDisclaimerOnSrp(uuid: String, searchId: String, travelMode: String) {
        firebaseHelper.trackMobileTicketDisclaimerOnSrp(searchId, travelMode)
        // Reports that the mobile-ticket header was shown. The travel mode is the label, the
        // search id is the property, and the event has no contexts. Firebase is told first.
        AnalyticsHelper.spClickEvent(uuid = uuid,
                category = "search_parameters",
                action = "action_srp_mobile_ticket_header",
                label = travelMode,
                property = searchId,
                contexts = arrayListOf(),
                firebaseHelper = firebaseHelper)
    }

    fun trackMobileTicketDisclaimerClickOnSrp(uuid: String, searchId: String, travelMode: String) {
        firebaseHelper.trackMobileTicketDisclaimerClickOnSrp(searchId, travelMode)
        // Same fields as trackMobileTicketDisclaimerOnSrp, with the "clicked" action, so a display
        // and a click on the header can be told apart.
        AnalyticsHelper.spClickEvent(uuid = uuid,
                category = "search_parameters",
                action = "action_srp_mobile_ticket_header_clicked",
                label = travelMode,
                property = searchId,
                contexts = arrayListOf(),
                firebaseHelper = firebaseHelper)
    }

    fun onClear7AMFilter() {
        firebaseHelper.trackClear7AMFilterOnSrp()
        // The uuid is read from UserUUIDHelper instead of being passed in by the caller, because
        // this method takes no parameters.
        AnalyticsHelper.spClickEvent(uuid = UserUUIDHelper.userUUID,
                category = "search_parameters",
                action = "action_clear_7am_filter",
                label = "",
                property = "",
                contexts = arrayListOf(),
                firebaseHelper = firebaseHelper)
    }


//endregion

    //region Calendar

    fun showSingleCalendar(model: CalendarModel) {
    }
    fun showRoundTripCalendar(model: CalendarModel) {
    }

//endregion

}
