package com.ellaro.rosie.tracking.analytics.event.base

/**
 * Every member here is a const String, so each value is copied into the code that uses it when
 * that code is compiled. Changing a value changes what is recorded for new events from then on.
 * Callers compiled against the old value keep sending it until they are rebuilt. Values are
 * matched as exact strings, so case, hyphens, underscores and the "|" separator all count.
 */
object Label {
    //region DEFAULT
    /**
     * These labels are used by default in analytics events
     * */
    const val BUNDLE = "bundle"
    /**
     * Label.DEFAULT values are plain words with no "|", unlike the screen-specific labels further
     * down.
     */
    const val BUTTON = "button"
    const val PAGE = "page"

    /**
     * Following label is used by [com.ellaro.rosie.tracking.analytics.event.base.Action.ERROR] */
    const val DISMISS = "dismiss"
    /**
     * DISMISS here is the bare "dismiss", which differs from the "|dismiss" children used by
     * dialog labels.
     */
    const val ERROR_MESSAGE = "error-message"
    const val ERROR = "error"

    /**
     * Following label is used by [com.ellaro.rosie.tracking.analytics.event.base.Action.APP_LAUNCH]*/
    const val FIRST_LAUNCH = "first-launch"
    /**
     * FIRST_LAUNCH above is a separate label from this one.
     */
    const val APP_LAUNCH = "app-launch"

    /**
     * Following label is used by [com.ellaro.rosie.tracking.analytics.event.base.Action.APP_INDEXING]*/
    const val APP_INDEXING = "app-indexing"
    // DEFAULT
    //endregion

    //region HOME
    object Home {
        /**
         * This value joins words with "_", while most labels in this file use "-" inside a name.
         * Copy the exact string when matching it in reports.
         */
        const val ASSIGNMENT_FETCH = "flagr_fetched"
        /**
         * "|" joins a component name and the element or event within it. In this label the part
         * after "|" is an event ("click") rather than an element.
         */
        const val LABEL_LSB = "lean_search_bar|click"
    }
    // HOME
    //endregion

    /**
     * labels for Explore Tab , banner
     * */
    object Explore{
        /**
         * TAB is "app-nav-exp", a label distinct from BANNER.
         */
        const val TAB="app-nav-exp"
        const val BANNER = "exp-banner"
    }

    /**
     * labels for search form
     * */
    //region SEARCH
    object SEARCH {

        //region search form
        /**
         * Event takes place when pax tap on origin field
         * action = [Action.CLICK]
         * bundle = departure
         * label = [SEARCH_FORM]
         */
        const val SEARCH_FORM = "search-form"

        /**
         * Event takes place when pax tap on close button
         * action = [Action.CLICK]
         * bundle = departure
         * label = [SEARCH_FORM_CLOSE_BUTTON]
         */
        const val SEARCH_FORM_CLOSE_BUTTON = "search-form|close-button"

        /**
         * Event takes place when pax tap on search button
         * action = [Action.CLICK]
         * bundle = search_id
         * label = [SEARCH_FORM_SEARCH_BUTTON]
         * */
        const val SEARCH_FORM_SEARCH_BUTTON = "search-form|search-button"

        /**
         * Event takes place when pax tap on legs row
         * action = [Action.CLICK]
         * bundle = search_id
         * label = [SEARCH_FORM_LEGS]
         * */
        const val SEARCH_FORM_LEGS = "search-form|legs-selector"

        /**
         * Event takes place when pax tap on reverse button
         * action = [Action.CLICK]
         * label = [SEARCH_FORM_REVERSE_BUTTON]
         * */
        const val SEARCH_FORM_REVERSE_BUTTON = "search-form|reverse-locations-button"

        /**
         * Event takes place when pax tap on discount cards row
         * action = [Action.CLICK]
         * bundle = search_id
         * label = [SEARCH_FORM_DISCOUNT_CARDS]
         * */
        const val SEARCH_FORM_DISCOUNT_CARDS = "search-form|discount-cards-selector"

        /**
         * Event takes place when pax tap on passengers row
         * action = [Action.CLICK]
         * bundle = search_id
         * label = [SEARCH_FORM_PASSENGERS]
         * */
        const val SEARCH_FORM_PASSENGERS = "search-form|passengers-selector"


        /**
         * Event takes place when pax tap on departure location row
         * action = [Action.CLICK]
         * float_start_value = distance to current location
         * float_end_value = distance to current location
         * label = [SEARCH_FORM_DEPARTURE]
         * */
        const val SEARCH_FORM_DEPARTURE = "search-form|departure-field"

        /**
         * Event takes place when pax tap on destination location row
         * label = [SEARCH_FORM_DESTINATION]
         * */
        const val SEARCH_FORM_DESTINATION = "search-form|destination-field"

        /**
         * Event takes place when pax tap on dates row
         * label = [SEARCH_FORM_DATES]
         * */
        const val SEARCH_FORM_DATES = "search-form|dates-field"
    //endregion

        //region departure selection
    /**
     * Event takes place when pax tap on origin field
     * action = [Action.CLICK]
     * label = [DEPARTURE_FORM]
     */
    const val DEPARTURE_FORM = "departure-selection-form"

        /**
         * Event takes place when pax tap on the saved home city
         * action = [Action.CLICK]
         * bundle = home-city
         * label = [SAVED_LOCATIONS_HOME_CITY]
         * */
        const val SAVED_LOCATIONS_HOME_CITY = "departure-saved-locations|home-city"

        /**
         * Event takes place when pax has typed location in search bar
         * action = search/click
         * bundle = value of typed location
         * label = [DEPARTURE_SUGGESIONS_LIST]
         * */
        const val DEPARTURE_SUGGESIONS_LIST = "departure-selection-form|searched-suggestions-list"

        /**
         * Event takes place when pax tap on current location
         * action = [Action.CLICK]
         * label = [DEPARTURE_CURRENT_LOCATION]
         * bundle = locationName
         * */
        const val DEPARTURE_CURRENT_LOCATION = "departure-selection-form|current-location"

        /**
         * Event takes place when pax tap on use current location button
         * action = [Action.CLICK]
         * label = [DEPARTURE_USE_LOCATION]
         * bundle = locationName
         * */
        const val DEPARTURE_USE_LOCATION = "departure-selection-form|use-location"
    //endregion

        //region SEARCH DESTINATION
    /**
     * Event takes place when pax tap on destination field
     * action = [Action.CLICK]
     * label = [DESTINATION_FORM]
     */
    const val DESTINATION_FORM = "destination-selection-form"

        /**
         * Event takes place when pax tap on popular destination
         * action = [Action.CLICK]
         * label = [POPULAR_DESTINATIONS_LIST]
         * */
        const val POPULAR_DESTINATIONS_LIST = "destination-selection-form|popular-destinations-list"

        /**
         * Event takes place when pax has typed location in search bar
         * action = [Action.SEARCH]
         * bundle = typed value
         * label = [DESTINATION_SUGGESIONS_LIST]
         * */
        const val DESTINATION_SUGGESIONS_LIST = "destination-selection-form|searched-suggestions-list"
    //endregion

        //region SEARCH form calendar
    /**
     * Event takes place when pax tap on confirm button in calendar
     * action = [Action.CLICK]
     * bundle = corresponding schedule
     * label = [SEARCH_CALENDAR_CONFIRM]
     *
     * Event is logged only when one of dates has changed
     */
    const val SEARCH_CALENDAR_CONFIRM = "search-calendar|confirm-button"

        /**
         * Event takes place when pax tap on close button in dates calendar
         * action = [Action.CLICK]
         * label = [SEARCH_CALENDAR_CLOSE]
         *
         * */
        const val SEARCH_CALENDAR_CLOSE = "search-calendar|close-button"

        /**
         * Event is being sent on calendar dismiss
         * action = [Action.DISMISS]
         * bundle = corresponding schedule
         * label = [SEARCH_CALENDAR_DATE]
         */
        const val SEARCH_CALENDAR_DATE = "search-calendar|date"

        /**
         * Event takes place when pax tap on add return button in calendar
         * action = [Action.CLICK]
         * label = [SEARCH_CALENDAR_ADD_RETURN]
         * */
        const val SEARCH_CALENDAR_ADD_RETURN = "search-calendar|add-return"

        /**
         * Event takes place when pax tap on remove return button in calendar
         * action = [Action.CLICK]
         * label = [SEARCH_CALENDAR_REMOVE_RETURN]
         * */
        const val SEARCH_CALENDAR_REMOVE_RETURN = "search-calendar|remove-return"

        /**
         * Event is being sent when pax tap on calendar
         * action = [Action.CLICK]
         * label = [SEARCH_CALENDAR]
         */
        const val SEARCH_CALENDAR = "search-calendar"

        /**
         * Event is being sent when a mode tab has finished loading
         * label = [SRP_TAB_LOAD_COMPLETE]
         */
        const val SRP_TAB_LOAD_COMPLETE = "mode-tabs|tab-load-complete"

        /**
         * Event is being sent when user selects one of the list items
         * action = SELECT
         * string_value: index position of the list
         */
        const val SEARCH_LEG_LIST = "search-legs-list"

        /**
         * Built as SEARCH_LEG_LIST plus "|option". It labels one option inside the list that
         * SEARCH_LEG_LIST names. Keep the prefix equal to SEARCH_LEG_LIST so the two group
         * together.
         */
        const val SEARCH_LEG_LIST_OPTION = "search-legs-list|option"

    //endregion

        //region SRP
    /**
     * Event is being sent when user select departure tab
     * action = [Action.PREFRENCE_SELECT]
     * string_value: name of tab
     */
    const val SRP_TAB = "mode-tab"

        /**
         * Event is being sent when there is no connections
         * action = [Action.INFO]
         * class = search-results/no-results-view
         */
        const val SRP_EMPTY_RESULTS = "empty-results-view"

        /**
         * Event is being sent when there is no connections
         * action = [Action.INFO]
         * class = search-results/no-results-view
         */
        const val SRP_EMPTY_FILTERED_RESULTS = "empty-filtered-results-view"

        /**
         * Event is being sent when there is no connections
         * action = [Action.INFO]
         * class = search-results/no-results-view
         */
        const val SRP_FUTURE_DATES = "future-dates-view"

        /**
         * Event is being sent when sort button is clicked
         * action = [Action.CLICK]
         * string_value: sort type: toolbar/bottom
         * class = departures/sortButton
         */
        const val SRP_SORT_BUTTON = "sort-selector-button"

        /**
         * Event is being sent when an error is shown
         * action = [Action.ERROR]
         */
        const val SRP_ERROR = "error-view"

        /**
         * Event is being sent when a sort order is selected
         * action = [Action.SELECT]
         * class = departures/sortButton
         */
        const val SRP_SORT_ORDER = "sort-selector-button|sort-order"

        /**
         * Event is being sent when filter button is clicked
         * action = [Action.CLICK]
         * class = departures/filterButton
         */
        const val SRP_FILTER_BUTTON = "filter-button"

        /**
         * Report that there is currently no content available for tab.
         * action = [Action.INFO]
         * label = [SRP_TABS_EMPTY]
         */
        const val SRP_TABS_EMPTY = "tabs|empty-indicator"

        /**
         * Event is being sent when share button is clicked
         * action = [Action.CLICK]
         * string_value: type of the share;
         * class = journey-share-button
         */
        const val SRP_SHARE_BUTTON = "share-button"

        /**
         * Event is being sent when when pax taps on back
         * action = [Action.CLICK]
         */
        const val SRP_BACK_TO_SEARCH = "back-to-search"

    //endregion

        /**
         * Event takes place when pax tap on edit search button in the nav bar
         * action = [Action.CLICK]
         * label = [NAV_BAR_SEARCH_FORM]
         * */
        const val NAV_BAR_SEARCH_FORM = "nav-bar|edit-search-button"

        //region location permission
        /**
         * Following event is being sent when location permission is clicked
         * action = [Action.CLICK]
         * class = location-dialog/allow-button
         */
        const val LOCATION_PERMISSION_DIALOG_ALLOW = "system-location-dialogue|allow"

    /**
     * Following event is being sent when location dialog is dismissed
     * action = [Action.CLICK]
     */
    const val LOCATION_PERMISSION_DIALOG_DISMISS = "system-location-dialogue|dismiss"

        /**
         * Event take place when pax denied the location permission
         * action = [Action.INFO]
         * class = location-permission/denied
         */
        const val LOCATION_PERMISSION_DIALOG = "system-location-dialogue"
        //endregion

        const val RESULT_NEARBY_DISCLAIMER = "nearby-location-warning"

        /**
         * Unlike the RESULT_* labels below, this has no "search-results|" prefix. A prefix filter
         * on "search-results|" will not include it.
         */
        const val RESULT_COMPANION_DISCLAIMER = "companion-disclaimer"

        /**
         * Labels in this group share the "search-results|" prefix, so filtering by prefix gathers
         * them.
         */
        const val RESULT_JOURNEY_DETAILS = "search-results|journey-details"

        const val RESULT_CELL = "search-results|result-cell"

        /**
         * Separate from RESULT_CELL so the first result can be counted on its own. Both share the
         * "search-results|" prefix.
         */
        const val RESULT_FIRST_CELL = "search-results|first-result-cell"


    } //endregion

    /**
     * OPTION names a meta parameter. CRM, CONTENT_CARD and BADGE are its possible values, not
     * labels of their own.
     */
    object INBOX {

        /**
         * Extra meta parameter
         */
        const val OPTION = "inbox-option"

        /**
         * Value of [OPTION] meta parameter
         */
        const val CRM = "crm"

        /**
         * Value of [OPTION] meta parameter
         */
        const val CONTENT_CARD = "content-card"

        /**
         * Value of [OPTION] meta parameter
         */
        const val BADGE = "inbox-badge"

    }

    /**
     * SIGN_UP and SIGN_IN carry a "user-profile|" prefix, while SIGN_OUT and the settings labels
     * below do not.
     */
    object USER_PROFILE {

        /**
         * Sign Up label is used by [com.ellaro.rosie.tracking.analytics.event.base.Action.SIGN_UP]
         */

        const val SIGN_UP = "user-profile|sign-up"

        /**
         * Sign-in label is used by [com.ellaro.rosie.tracking.analytics.event.base.Action.LOGIN]
         */

        const val SIGN_IN = "user-profile|sign-in"
        /**
         * Following label is used by [com.ellaro.rosie.tracking.analytics.event.base.Action.SIGN_OUT]
         * */
        const val SIGN_OUT = "sign-out"

        /**
         * These labels carry no "user-profile|" prefix. A prefix filter on it does not reach them.
         */
        const val CURRENCY = "currency"

        const val TRAVEL_BONUS = "travel-bonus"

        const val NOTIFICATIONS = "notifications"

        const val PASSENGER_DETAILS = "passenger-details"

        const val PAYMENT_METHODS = "payment-methods"
    }


    /**
     * CONFIRM is the bare word "confirm". It appears in other groups only as a "|confirm" child.
     */
    object BCP {
        /**
         * confirm button is pressed
         * meta:
         * ticket id
         */
        const val CONFIRM = "confirm"

        /**
         * "bcp-loading" and BOOKING.PDP_LOADING follow the same "-loading" pattern.
         */
        const val LOADING = "bcp-loading"
    }

    /**
     * OFFSITE_BOOKING is the label named for the offsite action. The rest are plain labels.
     */
    object BOOKING {

        /**
         * Following label is used by [com.ellaro.rosie.tracking.analytics.event.base.Action.OFFSITE]
         * */
        const val OFFSITE_BOOKING = "offsite-booking"


        const val BOOKING_SUCCESS = "booking-success"

        const val PDP_LOADING = "pdp-loading"

        const val ADD_RETURN_BUTTON = "add-return-button"

        /**
         * Child of "add-return" joined with "|". ADD_RETURN_BUTTON instead uses "-button" with no
         * "|".
         */
        const val ADD_RETURN_DISMISS_BUTTON = "add-return|dismiss-button"
    }

    /**
     * The tab labels below are the ones named for the trip action. The section labels follow as
     * "parent|child" pairs.
     */
    object BDP{
        /**
         * Following labels are used by [com.ellaro.rosie.tracking.analytics.event.base.Action.TRIP]
         */
        const val TICKET_TAB = "ticket-tab"
        /**
         * TICKET_TAB matches COMPANION.LABEL_TICKET_TAB, "ticket-tab". Only the other event fields
         * can separate the two.
         */
        const val JOURNEY_TAB = "journey-tab"
        const val EXPERIENCES_TAB = "experiences-tab"
        const val ACCOMMODATION_TAB = "accommodation-tab"
        const val HELP_TAB = "help-tab"

        /**
         * Event sent when guide list is shown with activities.
         */
        const val EXPERIENCES_ACTIVITIES_COMPONENT = "experiences-activities-component"

        /**
         * Event sent when last mile journey card is shown
         */
        const val EXPERIENCES_LASTMILE_COMPONENT_JOURNEY = "experiences-lastmile-component-journey"

        /**
         * Event sent when any element of last mile card was clicked
         */
        const val EXPERIENCES_LASTMILE_COMPONENT = "experiences-lastmile-component"

        /**
         * Shares the TICKET_FOOTER_CTA suffix "ticket-cta" under a different parent.
         */
        const val TICKET_SECTION_STATUS = "ticket-section|ticket-status"

        const val TICKET_SECTION_CTA = "ticket-section|ticket-cta"

        /**
         * The three calendar-event labels share the CALENDAR_EVENT stem through "-", not "|".
         */
        const val CALENDAR_EVENT_BDP = "calendar-event-bdp"
        const val CALENDAR_EVENT_SAVE = "calendar-event-save"
        const val CALENDAR_EVENT_LINK = "calendar-event-link"

        /**
         * Values of calendar_event param
         */
        const val CALENDAR_EVENT = "calendar-event"


        const val HOW_TICKET_WORKS = "how-ticket-works"
        /**
         * A "|" child of HOW_TICKET_WORKS.
         */
        const val HOW_TICKET_WORKS_RELEASE_MTICKET = "how-ticket-works|release-mticket"
        const val USEFUL_INFORMATION = "useful-information"
        const val TRIP_INFO_SECTION = "trip-info-section"

        /**
         * These three values are the same strings as COMPANION.LABEL_JOURNEY_DETAILS_LIVE_TRACKER,
         * LABEL_JOURNEY_DETAILS_STOP_NAVIGATION and LABEL_JOURNEY_AIRPORT_TRANSFER. Events sent
         * with either constant carry the same label and cannot be told apart by label alone.
         * Change both sides together if they must stay equal.
         */
        const val JOURNEY_DETAILS_LIVE_TRACKER = "journey-details|live-tracker"
        const val JOURNEY_DETAILS_STOP_NAVIGATION = "journey-details|stop-navigation"
        const val JOURNEY_AIRPORT_TRANSFER = "journey-details|airport-transfer"

        /**
         * Same string as COMPANION.LABEL_JOURNEY_AIRPORT_TRANSFER_YES. The two constants produce
         * identical labels.
         */
        const val JOURNEY_AIRPORT_TRANSFER_YES = "journey-details|airport-transfer-yes"

        /**
         * Same string as COMPANION.LABEL_JOURNEY_AIRPORT_TRANSFER_NO. The two constants produce
         * identical labels.
         */
        const val JOURNEY_AIRPORT_TRANSFER_NO = "journey-details|airport-transfer-no"

        /**
         * OTHER_QUESTION and TICKET_FOOTER are parents of the "|" labels right after them.
         */
        const val OTHER_QUESTION = "other-question"
        const val OTHER_QUESTION_CONTACT_CS = "other-question|contact-cs"
        const val TICKET_FOOTER = "ticket-footer"
        const val TICKET_FOOTER_INFO = "ticket-footer|info"
        const val TICKET_FOOTER_CTA = "ticket-footer|ticket-cta"

        /**
         * Same string as COMPANION.LABEL_ETA_SHARING, "eta-sharing". The label does not say which
         * screen sent the event.
         */
        const val ETA_SHARING = "eta-sharing"
        /**
         * Both live-update labels share the "get-live-updates|" prefix.
         */
        const val LIVE_UPDATE_TRIP_UPDATE = "get-live-updates|trip-updates"
        const val LIVE_UPDATE_TRACK_JOURNEY = "get-live-updates|track-your-journey"
        /**
         * Children of this section follow as "manage-booking-section|" labels.
         * COMPANION.MANAGE_BOOKING is a different string, "manage-booking".
         */
        const val MANAGE_BOOKING_SECTION = "manage-booking-section"
        const val MANAGE_BOOKING_VIEW_CONFIRMATION = "manage-booking-section|view-confirmation"
        const val MANAGE_BOOKING_COPY_PNR = "manage-booking-section|copy-pnr"
        /**
         * Kept under the "manage-booking-section|" prefix even though the name puts the section
         * last.
         */
        const val RESEND_OPTION_MANAGE_BOOKING = "manage-booking-section|resend-confirmation"
        const val CANCELLATION_OPTION_MANAGE_BOOKING = "manage-booking-section|cancellation-option"
    }

    object ACCOMMODATION {
        /**
         * These labels use "_" throughout and share the "accommodation_home_screen_ad" stem.
         */
        const val HOME_SCREEN_AD = "accommodation_home_screen_ad"
        const val HOME_SCREEN_AD_BUTTON = "accommodation_home_screen_ad_button"
        const val HOME_SCREEN_AD_CARD = "accommodation_home_screen_ad_card"
    }

    /**
     * labels for logging events related to recommendations
     * */
    //region RECOMMENDATIONS
    object RECOMMENDATIONS {
        /**
         * Elements of the recommendations component use the "recommendations|" prefix. The bare
         * component is LABEL_RECOMMENDATIONS.
         */
        const val LABEL_RECOMMENDATIONS_CITY_PHOTO = "recommendations|city-photos"
        const val LABEL_RECOMMENDATIONS = "recommendations"

        const val LABEL_RECOMMENDATIONS_DISMISS = "recommendations|dismiss-button"

        const val LABEL_RECOMMENDATIONS_LAST = "recommendations|last-recommendation"

        const val LABEL_RECOMMENDATIONS_UPCOMING = "recommendations|upcoming-booking"

        const val LABEL_RECOMMENDATIONS_DESTINATION = "recommendations|destination"

        const val LABEL_RECOMMENDATIONS_FALLBACK_PHOTO = "recommendations|fallback-photos"

        /**
         * These two use "_" and carry no "recommendations|" prefix. They fall outside prefix
         * filters that catch the labels above.
         */
        const val RECOMMENDATIONS_SHOWN = "recommendations_shown"

        const val RECOMMENDATIONS_CLICK = "recommendations_click"

        const val BOOKMARK_BUTTON = "recommendations|bookmark-button"

        /**
         * For logging recommendations that come without prices
         * */
        const val RECOMMENDATIONS_NO_PRICES = "recommendations_with_no_price"

        /**
         * Combines "|" with an "_shown" suffix. Prefix filters on "recommendations|" include it,
         * while the plain RECOMMENDATIONS_SHOWN does not match that prefix.
         */
        const val RECOMMENDATIONS_LAST_ITEM_SHOWN = "recommendations|last-recommendation_shown"
    } //endregion

    /**
     * labels for logging events related to ticket / booking management
     * */
    //region COMPANION
    object COMPANION {
        /**
        User tapped on bookings tab - Action.CLICK
         * */
        const val BOOKING_PREVIEW = "booking-preview"


        /**
         * Booking preview notification dialog
         * */
        const val LABEL_COMPANION_NOTIFICATIONS_DIALOGUE = "companion-notifications-dialogue"

        /**
         * Parent of the two "dialog-booking-deeplink|" labels below.
         */
        const val BOOKING_DEEPLINK_DIALOG = "dialog-booking-deeplink"

        /**
         *  User tapped "Bookings" on deeplink notification
         * Action.CLICK
         */
        const val BOOKING_DEEPLINK_DIALOG_BOOKINGS = "dialog-booking-deeplink|bookings"

        /**
        Start a new Search
         * Action.CLICK
         */
        const val BOOKING_DEEPLINK_DIALOG_SEARCH = "dialog-booking-deeplink|search"

        /**
         * Uses "_" between words, unlike the hyphenated labels around it.
         */
        const val ELIGIBLE_FOR_VOUCHER = "eligible_for_voucher"

        /**
         * BOOKING_PREVIEW_DOWNLOAD's note mentions this screen.
         */
        const val BOOKING_PREVIEW_MAIN = "booking-preview|main"

        /**
        User tapped Activate button on  [BOOKING_PREVIEW], starting download process, then activation process
        - Action.CLICK
         * */
        const val BOOKING_PREVIEW_ACTIVATE = "booking-preview|activate"

        /**
         * This is the dialog that BOOKING_PREVIEW_DOWNLOAD's "DISMISS" case refers to.
         */
        const val BOOKING_PREVIEW_ONBOARDING = "booking-preview|onboarding"

        /**
        User tapped Download button on  [BOOKING_PREVIEW], 'DISMISS" on [BOOKING_PREVIEW_ONBOARDING]
         * or did nothing on [BOOKING_PREVIEW_MAIN] starting download process - Action.CLICK
         * */
        const val BOOKING_PREVIEW_DOWNLOAD = "booking-preview|download"

        /**
         * used for logging analytics events related to instant booking processes
         */
        const val LABEL_TICKET_TAB = "ticket-tab"

        /**
         * used for logging analytics events related to details tab
         * */
        const val LABEL_DETAILS_TAB = "details-tab"

        /**
         * used for detecting when user taps activate button
         */
        const val LABEL_ACTIVATE_TICKET = "activate-ticket"

        /**
         * Differs from LABEL_ACTIVATE_TICKET; the two are separate labels.
         */
        const val LABEL_ACTIVATE = "activate"

        /**
         * user tapped on download ticket button
         */
        const val LABEL_DOWNLOAD_TICKET = "download-ticket"

        const val LABEL_MOVE_TICKET = "move-ticket"

        const val LABEL_OPEN_TICKET = "open-ticket"

        /**
         * "active-ticket" is not the same string as LABEL_ACTIVATE_TICKET, "activate-ticket". Only
         * one letter separates them.
         */
        const val LABEL_ACTIVE_TICKET = "active-ticket"

        /**
         * logged whenever failed to present downloaded ticket card
         */
        const val LABEL_FAILED_TICKET_DOWNLOAD = "failed-ticket-download"

        const val LABEL_TICKET_STATUS = "ticket-status"

        /**
         * whenever ticket expiration is due, custom pushes and local notifications will be issued to the user
         */
        const val LABEL_ACTIVATION_REMINDER = "activation-reminder"

        /**
         * user tapping on turn on geolocation button
         */
        const val LABEL_GEOLOCATION_BANNER_TURN_ON = "geolocation-dialogue|turn-on-geolocation-button"

        /**
         * logged whenever the associated dialog is shown to the user
         */
        const val LABEL_GEOLOCATION_BANNER = "geolocation-dialogue"

        /**
        Multiple passenger CP - Action.CLICK
         * */
        const val LABEL_MULTI_PASSENGER_SELECT = "multipassenger|select"

        /**
        Multiple passenger CP detail - Action.CLICK
         * */
        const val LABEL_MULTI_PASSENGER_ACTIVATE = "multipassenger|activate"

        /**
        Multiple passenger CP detail dialog for single passenger - Action.CLICK
         * */
        const val LABEL_MULTI_PASSENGER_DIALOG = "multipassenger|dialog"

        /**
         * Parent of the three "dialog-move-info|" labels that follow.
         */
        const val LABEL_DIALOG_MOVE_INFO = "dialog-move-info"

        /**
         * dialog shown to the user prompting them to dismiss or abort
         */
        const val LABEL_DIALOG_MOVE_INFO_DISMISS = "dialog-move-info|dismiss"

        /**
         * dialog shown to the user prompting them to proceed or abort
         */
        const val LABEL_DIALOG_MOVE_INFO_CONFIRM = "dialog-move-info|confirm"

        /**
         * A child of LABEL_DIALOG_MOVE_INFO through the "|" join.
         */
        const val LABEL_DIALOG_MOVE_INFO_SUPPORT = "dialog-move-info|support"

        /**
         * dialog shown to the user prompting them to dismiss or abort
         */
        const val LABEL_DIALOG_ACTIVATE = "dialog-activate"

        /**
         * dialog shown to the user prompting them to proceed or abort
         */
        const val LABEL_DIALOG_ACTIVATE_CONFIRM = "dialog-activate|confirm"

        /**
         * dialog shown to the user prompting them to proceed or abort
         */
        const val LABEL_DIALOG_ACTIVATE_DISMISS = "dialog-activate|dismiss"

        /**
         * dialog shown to the user prompting them to proceed or abort
         */
        const val LABEL_DIALOG_MOVE_CONFIRM = "dialog-move-confirm"

        /**
         * dialog shown to the user prompting them to proceed or abort
         */
        const val LABEL_DIALOG_MOVE_CONFIRM_CONFIRM = "dialog-move-confirm|confirm"

        /**
         * dialog shown to the user prompting them to proceed or abort
         */
        const val LABEL_DIALOG_MOVE_CONFIRM_DISMISS = "dialog-move-confirm|dismiss"

        /**
         * Equal to BDP.ETA_SHARING. Keep the two in step if the shared label must stay shared.
         */
        const val LABEL_ETA_SHARING = "eta-sharing"

        const val LABEL_JOURNEY_DETAILS = "journey-details"

        /**
         * This and the journey-details and airport-transfer labels below repeat the BDP values
         * string for string.
         */
        const val LABEL_JOURNEY_DETAILS_LIVE_TRACKER = "journey-details|live-tracker"

        const val LABEL_JOURNEY_DETAILS_STOP_NAVIGATION = "journey-details|stop-navigation"

        const val LABEL_JOURNEY_AIRPORT_TRANSFER = "journey-details|airport-transfer"

        const val LABEL_JOURNEY_AIRPORT_TRANSFER_YES = "journey-details|airport-transfer-yes"

        const val LABEL_JOURNEY_AIRPORT_TRANSFER_NO = "journey-details|airport-transfer-no"

        const val LABEL_AIRPORT_TRANSFER = "airport-transfer"

        const val LABEL_AIRPORT_TRANSFER_SEARCH_BASED = "airport-transfer|search-based"

        const val LABEL_AIRPORT_TRANSFER_PASSENGERS = "airport-transfer|passengers"

        /**
         * Airport transfer passengers dialogue and its increment / decrement buttons - Action.CLICK
         */
        const val LABEL_AIRPORT_TRANSFER_PASSENGERS_DIALOGUE = "airport-transfer-passengers-dialogue"

        /**
         * The increment and decrement labels share the LABEL_AIRPORT_TRANSFER_PASSENGERS_DIALOGUE
         * value as their prefix before "|". Keep the prefix in step with it.
         */
        const val LABEL_ADULTS_INCREMENT = "airport-transfer-passengers-dialogue|adults-increment"

        const val LABEL_ADULTS_DECREMENT = "airport-transfer-passengers-dialogue|adults-decrement"

        const val LABEL_CHILDREN_INCREMENT = "airport-transfer-passengers-dialogue|children-increment"

        const val LABEL_CHILDREN_DECREMENT = "airport-transfer-passengers-dialogue|children-decrement"

        const val LABEL_INFANTS_INCREMENT = "airport-transfer-passengers-dialogue|infants-increment"

        const val LABEL_INFANTS_DECREMENT = "airport-transfer-passengers-dialogue|infants-decrement"

        /**
         * The overlay is a label of its own, not a child of the dialogue.
         */
        const val LABEL_AIRPORT_TRANSFER_PASSENGERS_OVERLAY = "airport-transfer-passengers-overlay"

        const val LABEL_PASSENGER_DIALOG_DONE = "airport-transfer-passengers-dialogue|done"

        /**
         * This is the one label in this object under a "companion|" prefix.
         */
        const val LABEL_COMPANION_DEFAULT = "companion|default"

        /**
         * user copied PNR value to clipboard
         */
        const val LABEL_COPY_PNR = "copy-pnr"

        /**
         * labels for logging events related to types of notification badge.
         * */
        //region NOTIFICATION BADGE
        const val LABEL_BOOKING_NOTIFICATION_BADGE = "bookings-notifications-badge"

        /**
         * shows number of new tickets
         * */
        const val LABEL_TICKET_NOTIFICATION_BADGE = "ticket-notifications-badge"

        /**
         * Listed inside the notification badge region with the two badge labels.
         */
        const val LABEL_NOTIFICATION = "notification"
        //endregion

        const val LABEL_CRM_NOTIFICATIONS_DIALOGUE = "crm-notifications-dialogue"

        /**
         * Whenever a user actively taps to set some notifications
         * */
        const val LABEL_NOTIFICATION_TOGGLE = "notification-toggle"

        const val ONWARD_JOURNEY = "onward-journey"

        const val VOUCHER_BOTTOM_SHEET_MODAL = "voucher-bottom-sheet-modal"

        /**
         * The voucher modal's children are joined with "_" rather than "|". Prefix matching on
         * "voucher-bottom-sheet-modal|" finds none of them.
         */
        const val VOUCHER_BOTTOM_SHEET_MODAL_TERMS_BUTTON = "voucher-bottom-sheet-modal_terms"

        const val VOUCHER_BOTTOM_SHEET_MODAL_COPY_BUTTON = "voucher-bottom-sheet-modal_copy-cta"

        const val VOUCHER_BOTTOM_SHEET_MODAL_SEARCH_BUTTON = "voucher-bottom-sheet-modal_search-cta"

        const val VOUCHER_CAMPAIGN_COMPONENT = "voucher-campaign-component"

        /**
         * Joined to its parent with "_", like the modal labels above.
         */
        const val VOUCHER_CAMPAIGN_COMPONENT_INFO_BUTTON = "voucher-campaign-component_info-cta"

        const val VOUCHER_LOCAL_NOTIFICATION = "voucher-local-notification"

        /**
         * Built with "-", so this is a label of its own rather than a "|" child of
         * VOUCHER_LOCAL_NOTIFICATION.
         */
        const val VOUCHER_LOCAL_NOTIFICATION_SCHEDULED = "voucher-local-notification-scheduled"

        const val ONE_WAY_BOTTOM_SHEET_MODAL = "one-way-bottom-sheet-modal"

        /**
         * The one-way and round-trip sheets join their children with "|", unlike the voucher sheet
         * above.
         */
        const val ONE_WAY_BOTTOM_SHEET_BOOK_RETURN_BUTTON = "one-way-bottom-sheet-modal|book-your-return-cta"

        const val ONE_WAY_BOTTOM_SHEET_YOUR_JOURNEY_BUTTON = "one-way-bottom-sheet-modal|your-journey-info-cta"

        const val ROUND_TRIP_BOTTOM_SHEET_MODAL = "round-trip-bottom-sheet-modal"

        const val ROUND_TRIP_BOTTOM_SHEET_YOUR_JOURNEY_BUTTON = "round-trip-bottom-sheet-modal|your-journey-info-cta"

        /**
         * used for differentiating with push notification feed (class = inbox_fragment_cell_trip)
         */
        const val TICKET_CELL = "ticket-cell"

        /**
         * user tapped on further information button
         */
        const val INFORMATION = "information"

        /**
         * Parent of TICKET_RETRIEVAL_DEEPLINK through the "|" join.
         */
        const val TICKET_RETRIEVAL = "ticket-retrieval"

        const val TICKET_RETRIEVAL_DEEPLINK = "ticket-retrieval|deeplink"

        /**
         *  user tapped on the "live updates" subscription button.
         */
        const val LIVE_UPDATES_SUBSCRIBED = "live-updates-subscribed"

        /**
         *  user tapped on the "live updates" unsubscription button.
         */
        const val LIVE_UPDATES_UNSUBSCRIBED = "live-updates-unsubscribed"

        /**
         * Differs from BDP.MANAGE_BOOKING_SECTION; the two strings do not match.
         */
        const val MANAGE_BOOKING = "manage-booking"

    } //endregion

    /**
     * labels for the onboarding dialog
     * */
    object ON_BOARDING {
        const val ON_BOARDING_DIALOG = "onboarding-dialog"
        /**
         * Built with "-", so these are labels of their own rather than "|" children of
         * ON_BOARDING_DIALOG.
         */
        const val ON_BOARDING_DIALOG_CANCEL = "onboarding-dialog-cancel"
        const val ON_BOARDING_DIALOG_OPEN_BDP = "onboarding-dialog-open-bdp"
    }

    /**
     * labels for the return journey dialog
     * */
    //region RETURN_JOURNEY_DIALOG
    object RETURN_JOURNEY_DIALOG {

        /**
         * return journey dialog
         * */
        const val RETURN_JOURNEY_DIALOG = "return-journey-dialog"

        /**
         * Built with "-", so this is a label of its own, not a "|" child of RETURN_JOURNEY_DIALOG.
         */
        const val RETURN_JOURNEY_DIALOG_FOMO_BANNER = "return-journey-dialog-fomo"

        /**
         * post booking confirmation screen flow
         * */
        const val RETURN_JOURNEY_DIALOG_POST_BOOKING = "return-journey-dialog-post-booking"

        /**
         * post arrival dialog flow
         * */
        const val RETURN_JOURNEY_DIALOG_POST_ARRIVAL = "return-journey-dialog-post-arrival"

        /**
         * Children of the return journey dialog use "|". DISMISS and DISMISS_BUTTON are distinct
         * labels and must not be merged.
         */
        const val RETURN_JOURNEY_DIALOG_FIND_TICKET = "return-journey-dialog|find-ticket-button"

        const val RETURN_JOURNEY_DIALOG_DISMISS = "return-journey-dialog|dismiss"

        /**
         * Differs from RETURN_JOURNEY_DIALOG_DISMISS only by the "-button" suffix.
         */
        const val RETURN_JOURNEY_DIALOG_DISMISS_BUTTON = "return-journey-dialog|dismiss-button"

        /**
         * user clicks on departure field
         * */
        const val RETURN_JOURNEY_DIALOG_DEPARTURE_MODIFIED = "return-journey-dialog|departure-field"

        /**
         * user clicks on arrival field
         * */
        const val RETURN_JOURNEY_DIALOG_ARRIVAL_MODIFIED = "return-journey-dialog|arrival-field"

        /**
         * user clicks on return date field
         * */
        const val RETURN_JOURNEY_DIALOG_RETURN_DATE_MODIFIED = "return-journey-dialog|return-date-field"

        /**
         * logged when urgency label appears
         * */
        const val RETURN_JOURNEY_DIALOG_URGENCY_LABEL = "return-journey-dialog-urgency"

    } //endregion
}
