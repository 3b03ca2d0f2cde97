/*
 * Lists each Snowplow context kind with its Iglu schema URI, which holds the vendor, schema name,
 * jsonschema format and a MODEL-REVISION-ADDITION version. Contexts pick their entry through
 * SnowplowContext.type. The payload a context builds must therefore match the schema named here.
 */
package com.ellaro.rosie.tracking.analytics.session

/**
 * Changing a version here changes which schema the payload is sent under, so the payload keys must
 * be updated to match. A first-number bump, as in 3-0-2, marks a change that is incompatible with
 * earlier models.
 */
enum class SnowplowContextType(val schema: String) {
    SYSTEM_VERSION_CONTEXT("iglu:com.ellaro/system_versions_context/jsonschema/1-0-6"),
    /**
     * Schema names do not always follow the enum name. This one points at user_context, SEARCH
     * points at search_context and FIREBASE_CONTEXT points at firebase_config_context.
     */
    USER_PROFILE("iglu:com.ellaro/user_context/jsonschema/1-0-0"),
    JOURNEY_INFORMATION_CONTEXT("iglu:com.ellaro/journey_information_context/jsonschema/1-0-6"),
    SEARCH("iglu:com.ellaro/search_context/jsonschema/2-0-3"),
    SEARCH_RESULT_CONTEXT("iglu:com.ellaro/search_result_context/jsonschema/1-0-12"),
    SEARCH_RESULT_SUMMARY("iglu:com.ellaro/search_result_summary_context/jsonschema/1-0-7"),
    FIREBASE_CONTEXT("iglu:com.ellaro/firebase_config_context/jsonschema/1-0-1"),
    BOOKING_INFO_CONTEXT("iglu:com.ellaro/booking_information_context/jsonschema/1-0-1"),
    SOURCE_CONTEXT("iglu:com.ellaro/source_context/jsonschema/1-0-0"),
    LIVE_JOURNEY_SEGMENT_CONTEXT("iglu:com.ellaro/live_journey_segment_context/jsonschema/1-0-3"),
    PAGE_TYPE_CONTEXT("iglu:com.ellaro/page_type_context/jsonschema/1-0-0"),
    MARKETING_CONTEXT("iglu:com.ellaro/marketing_context/jsonschema/1-0-1"),
    SEARCH_PARAMS_CONTEXT("iglu:com.ellaro/search_parameters_context/jsonschema/1-0-11"),
    MTICKET_CONTEXT("iglu:com.ellaro/mticket_context/jsonschema/1-0-0"),
    A11Y_CONTEXT("iglu:com.ellaro/a11y_context/jsonschema/1-0-0"),
    LOCATION_SELECT_CONTEXT("iglu:com.ellaro/location_select_context/jsonschema/1-0-0"),
    MOBILE_SYSTEM_CONTEXT("iglu:com.ellaro/mobile_system_context/jsonschema/1-0-0"),
    ELLARO_TRACKING_IDS_CONTEXT("iglu:com.ellaro/ellaro_tracking_ids_context/jsonschema/1-0-0"),
    INBOX_CONTEXT("iglu:com.ellaro/inbox_context/jsonschema/1-0-0"),
    CONTENT_CARD_CONTEXT("iglu:com.ellaro/content_card_context/jsonschema/1-0-0"),
    OFFER_CONTEXT("iglu:com.ellaro/offer_context/jsonschema/1-0-9"),
    JOURNEY_CONTEXT("iglu:com.ellaro/journey_context/jsonschema/1-0-4"),
    RECOMMENDATIONS_CONTEXT("iglu:com.ellaro/recommendations_context/jsonschema/1-0-0"),
    BOOKING_CONTEXT("iglu:com.ellaro/booking_context/jsonschema/3-0-2"),
    APP_LAUNCH_CONTEXT("iglu:com.ellaro/app_launch_context/jsonschema/1-0-0"),
    POSITION_INFORMATION_CONTEXT("iglu:com.ellaro/position_information_context/jsonschema/1-0-0"),
    CURRENT_LOCATION_CONTEXT("iglu:com.ellaro/current_location_context/jsonschema/1-0-0"),
    LOGIN_ERROR_CONTEXT("iglu:com.ellaro/login_error_context/jsonschema/1-0-0"),
    VOUCHER_INFORMATION_CONTEXT("iglu:com.ellaro/voucher_information_context/jsonschema/1-0-0"),
    WASABI_CONTEXT("iglu:com.ellaro/wasabi_context/jsonschema/1-0-0"),
    /**
     * Unlike most other schema names here, flagr_fetch has no _context suffix.
     */
    FLAGR_FETCH("iglu:com.ellaro/flagr_fetch/jsonschema/1-0-0")
}
