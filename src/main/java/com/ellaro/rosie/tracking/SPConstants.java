/*
 * Holds the string constants used as tracking screen, action, category, label and property names,
 * plus schema URIs for Snowplow context entities. Each static helper turns one piece of data into
 * a SelfDescribingJson by pairing a private schema URI with a single-level map or payload of
 * fields. getUserProfileContext and getSearchContextPayload return null when their input counts as
 * missing, so callers must handle a null context. The other two helpers build an entity from any
 * non-null DTO.
 */
package com.ellaro.rosie.tracking;

import com.ellaro.rosie.shared.Strings;
import com.ellaro.rosie.tracking.dto.PageTypeContextDto;
import com.ellaro.rosie.tracking.dto.SubSessionContextDto;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;
import com.snowplowanalytics.snowplow.payload.TrackerPayload;

import java.util.HashMap;
import java.util.Map;

public class SPConstants {
    /**
     * These two schema URIs are public so code outside this class can build entities for them. The
     * schemas further down are private and reachable only through this class.
     */
    public static final String GESPEnvironmentContext = "iglu:com.ellaro/system_versions_context/jsonschema/1-0-4";
    public static final String GESPFirebaseSummary = "iglu:com.ellaro/firebase_config_context/jsonschema/1-0-1";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_DEEPLINK = "got_deeplink";
    public static final String SCREEN_SEARCH_OUTBOUND = "sx-search-results-outbound";
    public static final String SCREEN_SEARCH_INBOUND = "sx-search-results-inbound";
    public static final String PROP_OUTBOUND = "outbound";
    public static final String PROP_INBOUND = "inbound";
    public static final String PROP_MOBILE_TICKET = "mobile-ticket";
    public static final String PROP_M_TICKET_OTHER_DEVICE_DOWNLOAD = "other-device-downloaded";
    public static final String PROP_M_TICKET_NOT_DOWNLOADED = "not-downloaded";
    public static final String PROP_ENABLE = "enable";
    public static final String PROP_DISABLE = "disable";
    public static final String PROP_NATIVE = "native";
    public static final String PROP_CC = "credit_card";
    public static final String SCREEN_MY_BOOKINGS = "my_bookings";
    public static final String SCREEN_SETTINGS = "settings";
    public static final String SCREEN_BOOKING_FORM = "transfer_start";
    public static final String ACTION_CREATE_ACCOUNT = "create_account";
    public static final String ACTION_COMPANION_AD_IMPRESSION_GYG = "get_your_guide_impression";
    public static final String ACTION_COMPANION_AD_CLICK_GYG = "get_your_guide_click";
    public static final String ACTION_COMPANION_AD_IMPRESSION_BOOKINGCOM = "bookingcom_impression";
    public static final String ACTION_COMPANION_AD_CLICK_BOOKINGCOM = "bookingcom_click";
    public static final String ACTION_ADD_PAYMENT_METHOD = "add_payment_method";
    public static final String ACTION_BOOKING_WEBVIEW_URL_LOADED = "webview_url_loaded";
    public static final String ACTION_ADD_NAME = "add_name";
    public static final String SCREEN_BOOKING_ERROR = "booking_error";
    public static final String SCREEN_BOOKING_FORM_LOADED = "transfer_loaded";
    public static final String SCREEN_BOOKING_SUCCESS = "booking_confirmation";
    public static final String ACTION_BOOKING_SUCCESS = "booking_success";
    public static final String ACTION_RATE_US = "rate_us";
    public static final String CATEGORY_YOUR_BOOKINGS = "your-bookings";
    public static final String NOTIFICATION_ACTIVE = "active";
    public static final String NOTIFICATION_IN_ACTIVE = "inactive";
    public static final String SCREEN_BOOKING_PAYMENT_CONFIRMATION = "booking_payment_confirmation";
    public static final String SCREEN_BOOKING_CONFIRMING = "booking_confirming";
    public static final String LABEL_NO = "NO";
    public static final String LABEL_YES = "YES";
    public static final String ACTION_OPEN_MOT = "open_ticket_mot";
    public static final String PROP_LIVE_UPDATES = "live-updates";
    public static final String CATEGORY_GENERIC = "generic";
    public static final String CATEGORY_MONETIZATION = "monetization";
    public static final String LABEL_AIRPORT_TRANSFER = "airport-transfer";
    public static final String CATEGORY_BOOKING_CONFIRMATION_PAGE = "bdp";
    public static final String LABEL_SUCCESS = "success";
    public static final String CATEGORY_HOME = "home";
    public static final String CATEGORY_COMPARE = "compare";
    public static final String CATEGORY_USER_PROFILE = "user_profile";
    /**
     * Each helper below pairs one of these private URIs with its field map, and the schema version
     * is part of each URI string.
     */
    private static final String GESPNavigationContext = "iglu:com.ellaro/navigation_context/jsonschema/1-0-0";
    private static final String GESPUserProfileContext = "iglu:com.ellaro/user_context/jsonschema/1-0-0";
    private static final String GESPSubSessionContext = "iglu:com.ellaro/subsession_context/jsonschema/1-0-0";
    private static final String GESPPageViewContext = "iglu:com.ellaro/page_type_context/jsonschema/1-0-0";
    private static final String GESPLiveJourneySegmentContext = "iglu:com.ellaro/live_journey_segment_context/jsonschema/1-0-3";
    private static final String GESPBookingInformationContext = "iglu:com.ellaro/booking_information_context/jsonschema/1-0-1";
    private static final String GESPSearchParameterContext = "iglu:com.ellaro/search_parameters_context/jsonschema/1-0-11";
    private static final String GESPSearchContext = "iglu:com.ellaro/search_context/jsonschema/2-0-1";

    /**
     * Requires a non-null DTO. A null subsession id is still stored as the value, since HashMap
     * accepts null values.
     */
    public static SelfDescribingJson getSubssessionPayload(SubSessionContextDto subSessionContextDto) {
        Map<String, Object> map = new HashMap<>();
        map.put("subsession_id", subSessionContextDto.getSubsession_id());
        return new SelfDescribingJson(GESPSubSessionContext, map);
    }

    /**
     * Only null is rejected; an empty string still produces a context whose user_profile_id is
     * empty.
     */
    public static SelfDescribingJson getUserProfileContext(String id) {
        if (id == null) return null;
        Map<String, Object> map = new HashMap<>();
        map.put("user_profile_id", id);
        return new SelfDescribingJson(GESPUserProfileContext, map);
    }

    /**
     * The page type goes into a Snowplow TrackerPayload rather than a plain map. The DTO must be
     * non-null, because it is dereferenced without a check.
     */
    public static SelfDescribingJson getPageTypePayload(PageTypeContextDto pageTypeContextDto) {
        TrackerPayload trackerPayload = new TrackerPayload();
        trackerPayload.add("page_type", pageTypeContextDto.getPage_type());
        return new SelfDescribingJson(GESPPageViewContext, trackerPayload);
    }

    /**
     * Returns null when the search id is missing. For example, ("", "outbound") gives null at the
     * first check, and ("0", "outbound") gives null at the second, discarding the tab already
     * added. ("abc", "") gives a map holding only search_id, and ("abc", "outbound") gives one
     * with both keys.
     */
    public static SelfDescribingJson getSearchContextPayload(String search_id, String active_tab) {
        if (search_id == null || search_id.isEmpty()) return null;
        Map<String, Object> map = new HashMap<>();
        // The active tab is optional: it is left out when null or empty and is never stored as an
        // empty value.
        if (active_tab != null && !active_tab.isEmpty()) {
            map.put("active_tab", active_tab);
        }
        // The literal strings "0" and "null" also count as a missing search id, so no context is
        // produced for them.
        if (Strings.isNullOrEmpty(search_id) || search_id.equals("0") || search_id.equals("null"))
            return null;
        // The id is added only after every rejection check has passed.
        map.put("search_id", search_id);
        return new SelfDescribingJson(GESPSearchContext, map);
    }

}
