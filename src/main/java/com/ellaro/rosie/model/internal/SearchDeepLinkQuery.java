/*
 * Reads and writes the query string of a search deep link. from(Uri) reads short query keys,
 * falling back to legacy departure and arrival keys, turns the screen and search-mode codes into
 * enum values, and fills a builder. A second factory builds a results-screen query from search
 * tracking parameters. toString writes the query back as "?s=..." followed only by the values that
 * are set. Screen codes live in the Screen enum and search-mode codes in one bimap, and each table
 * is used in both directions.
 */
package com.ellaro.rosie.model.internal;

import android.net.Uri;

import com.ellaro.rosie.tracking.data.SearchTriggerEventParams;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

import hirondelle.date4j.DateHelper;

public class SearchDeepLinkQuery {

    private static final String PARAM_SCREEN = "s";
    private static final String PARAM_DEPARTURE = "fr";
    private static final String PARAM_ARRIVAL = "to";
    private static final String PARAM_DEPARTURE_DATE = "dd";
    private static final String PARAM_RETURN_DATE = "rd";
    private static final String PARAM_SEARCH_TYPE = "tp";
    private static final String PARAM_SORT_TYPE = "st";
    private static final String PARAM_TICKET_EMAIL = "em";
    private static final String PARAM_TICKET_BOOKING_ID = "bi";
    private static final String PARAM_PROVIDER_CODE = "pv";

    /**
     * Legacy param names, used when the current ones are missing
     */
    private static final String PARAM_DEPARTURE_LEGACY = "departure_fk";
    private static final String PARAM_ARRIVAL_LEGACY = "arrival_fk";

    /**
     * May be null; read it through getScreen, which turns null into MAIN.
     */
    private final Screen screen;

    /**
     * Zero means no city. parseLong gives 0 for a missing or unreadable value, and toString leaves
     * out any id equal to 0.
     */
    public final long fromCityId;

    public final long toCityId;

    public final String departureDate;

    public final String returnDate;

    public final SearchMode searchMode;

    public final String sorting_type;

    public final String anonTicketEmail;

    public final String anonTicketBookingID;

    public final String providerCode;

    /**
     * One bidirectional table serves both parsing, through inverse(), and writing, through get().
     * ImmutableBiMap rejects a repeated code at build time, so each code names exactly one mode. A
     * code not listed parses to null, and a mode not listed writes nothing.
     */
    private static BiMap<SearchMode, String> searchModeStringBiMap = new ImmutableBiMap.Builder<SearchMode, String>()
            .put(SearchMode.multimode, "fl")
            .put(SearchMode.directtrain, "tr")
            .put(SearchMode.directbus, "bs")
            .build();

    /**
     * Package-private; code outside this package creates instances through builder().
     */
    SearchDeepLinkQuery(
            Screen screen,
            long fromCityId,
            long toCityId,
            String departureDate,
            String returnDate,
            SearchMode searchMode,
            String sorting_type,
            String anonTicketEmail,
            String anonTicketBookingID,
            String providerCode
    ) {
        this.screen = screen;
        this.fromCityId = fromCityId;
        this.toCityId = toCityId;
        this.departureDate = departureDate;
        this.returnDate = returnDate;
        this.searchMode = searchMode;
        this.sorting_type = sorting_type;
        this.anonTicketEmail = anonTicketEmail;
        this.anonTicketBookingID = anonTicketBookingID;
        this.providerCode = providerCode;
    }

    public static SearchDeepLinkQueryBuilder builder() {
        return new SearchDeepLinkQueryBuilder();
    }

    /**
     * For example, a query built without a screen reports MAIN, and toString then writes "s=" with
     * an empty value, because MAIN prints as "".
     */
    public Screen getScreen() {
        return screen != null ? screen : Screen.MAIN;
    }

    /**
     * A missing or empty s gives SEARCH, but an s with an unknown code gives MAIN through
     * Screen.from. For example, "?s=SR&fr=12&tp=bs" is lowercased to "sr", which gives
     * SEARCH_RESULTS with fromCityId 12 and mode directbus.
     */
    public static SearchDeepLinkQuery from(final Uri uri) {
        SearchDeepLinkQueryBuilder builder = builder();

        if (Strings.isNullOrEmpty(uri.getQueryParameter(PARAM_SCREEN))) {
            builder.screen(Screen.SEARCH);
        } else {
            // Lowercasing first makes the screen code case-insensitive; Screen.from compares only
            // against lowercase codes.
            builder.screen(Screen.from(uri.getQueryParameter(PARAM_SCREEN).toLowerCase()));
        }

        // The current key wins whenever it is non-empty, and the legacy key is read only
        // otherwise. "?departure_fk=7" gives 7, while "?fr=abc" gives 0 and does not fall back.
        if (Strings.isNullOrEmpty(uri.getQueryParameter(PARAM_DEPARTURE))) {
            builder.fromCityId(parseLong(uri.getQueryParameter(PARAM_DEPARTURE_LEGACY)));
        } else {
            builder.fromCityId(parseLong(uri.getQueryParameter(PARAM_DEPARTURE)));

        }

        if (Strings.isNullOrEmpty(uri.getQueryParameter(PARAM_ARRIVAL))) {
            builder.toCityId(parseLong(uri.getQueryParameter(PARAM_ARRIVAL_LEGACY)));
        } else {
            builder.toCityId(parseLong(uri.getQueryParameter(PARAM_ARRIVAL)));
        }

        // Copied unchanged; toString writes no pv parameter.
        builder.providerCode(uri.getQueryParameter(PARAM_PROVIDER_CODE));

        return builder
                .departureDate(uri.getQueryParameter(PARAM_DEPARTURE_DATE))
                .returnDate(uri.getQueryParameter(PARAM_RETURN_DATE))
                .searchMode(parseSearchMode(uri.getQueryParameter(PARAM_SEARCH_TYPE)))
                .sorting_type(uri.getQueryParameter(PARAM_SORT_TYPE))
                .anonTicketEmail(uri.getQueryParameter(PARAM_TICKET_EMAIL))
                .anonTicketBookingID(uri.getQueryParameter(PARAM_TICKET_BOOKING_ID))
                .build();
    }

    /**
     * Fixes the screen to SEARCH_RESULTS and converts the tracking dates from ISO 8601 with
     * DateHelper. A return date is set only when round_trip equals 1, otherwise null, so toString
     * leaves rd out. Sorting, ticket and provider fields stay null.
     */
    public static SearchDeepLinkQuery from(SearchTriggerEventParams searchTriggerEventParams, SearchMode searchMode) {
        return SearchDeepLinkQuery.builder()
                .screen(Screen.SEARCH_RESULTS)
                .fromCityId(searchTriggerEventParams.getDeparture_position_id())
                .toCityId(searchTriggerEventParams.getArrival_position_id())
                .departureDate(DateHelper.fromIso8601ToSimple(searchTriggerEventParams.getDeparture_date()))
                .returnDate(
                        searchTriggerEventParams.getRound_trip() == 1 ?
                                DateHelper.fromIso8601ToSimple(searchTriggerEventParams.getReturn_date()) : null)
                .searchMode(searchMode)
                .build();
    }

    /**
     * Long.parseLong throws NumberFormatException for null, empty, non-numeric and out-of-range
     * text alike. All of these become 0, the value meaning "no city".
     */
    private static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (final NumberFormatException ignored) {
            return 0L;
        }
    }

    /**
     * Looks the code up in the inverse view of the bimap. For example, "tr" gives directtrain and
     * "xx" gives null.
     */
    private static SearchMode parseSearchMode(String searchModeString) {
        if (searchModeString != null) {
            return searchModeStringBiMap.inverse().get(searchModeString);
        } else {
            return null;
        }
    }

    /**
     * Returns null for any mode that has no entry in the bimap.
     */
    private String serializeSearchMode() {
        if (searchMode != null) {
            return searchModeStringBiMap.get(searchMode);
        } else {
            return null;
        }
    }

    /**
     * For the four coded screens, from and toString are inverses. MAIN has no code: from returns
     * it for null or unknown input, and it prints as "".
     */
    public enum Screen {
        CREATE_ACCOUNT,
        SEARCH,
        MY_BOOKINGS,
        SEARCH_RESULTS,
        MAIN;

        /**
         * Expects lowercase input, as from(Uri) supplies; "SC" would fall through to MAIN.
         */
        static Screen from(final String param) {
            if (param != null) {
                switch (param) {
                    case "sc":
                        return SEARCH;

                    case "sr":
                        return SEARCH_RESULTS;

                    case "ca":
                        return CREATE_ACCOUNT;

                    case "mb":
                        return MY_BOOKINGS;
                }
            }
            return MAIN;
        }

        @Override
        public String toString() {
            switch (this) {
                case CREATE_ACCOUNT:
                    return "ca";

                case SEARCH:
                    return "sc";

                case MY_BOOKINGS:
                    return "mb";

                case SEARCH_RESULTS:
                    return "sr";

                default:
                    return "";
            }
        }
    }

    /**
     * Always starts with "?s=" and appends "&key=value" only for nonzero ids, non-empty strings
     * and mapped search modes. Values are appended as they are. For example, screen
     * SEARCH_RESULTS, from 12, to 34 and multimode give "?s=sr&fr=12&to=34&tp=fl".
     */
    @Override
    public String toString() {

        final StringBuilder result = new StringBuilder();

        result.append('?');

        result.append(PARAM_SCREEN).append('=').append(getScreen());

        if (fromCityId != 0) {
            result.append('&').append(PARAM_DEPARTURE).append('=').append(fromCityId);
        }
        if (toCityId != 0) {
            result.append('&').append(PARAM_ARRIVAL).append('=').append(toCityId);
        }
        if (!Strings.isNullOrEmpty(departureDate)) {
            result.append('&').append(PARAM_DEPARTURE_DATE).append('=').append(departureDate);
        }
        if (!Strings.isNullOrEmpty(returnDate)) {
            result.append('&').append(PARAM_RETURN_DATE).append('=').append(returnDate);
        }
        if (searchMode != null) {
            // Checked again for null because a mode missing from the bimap serializes to null, and
            // that parameter must then be left out.
            String serializedSearchMode = serializeSearchMode();
            if (serializedSearchMode != null) {
                result.append('&').append(PARAM_SEARCH_TYPE).append('=').append(serializedSearchMode);
            }
        }
        if (!Strings.isNullOrEmpty(sorting_type)) {
            result.append('&').append(PARAM_SORT_TYPE).append('=').append(sorting_type);
        }
        if (!Strings.isNullOrEmpty(anonTicketEmail)) {
            result.append('&').append(PARAM_TICKET_EMAIL).append('=').append(anonTicketEmail);
        }
        if (!Strings.isNullOrEmpty(anonTicketBookingID)) {
            result.append('&').append(PARAM_TICKET_BOOKING_ID).append('=').append(anonTicketBookingID);
        }

        return result.toString();
    }

    /**
     * Fields start as null or 0, which toString treats as unset. build applies no checks and does
     * not reset the builder, so one builder can produce several queries.
     */
    public static class SearchDeepLinkQueryBuilder {
        private Screen screen;
        private long fromCityId;
        private long toCityId;
        private String departureDate;
        private String returnDate;
        private SearchMode searchMode;
        private String sorting_type;
        private String anonTicketEmail;
        private String anonTicketBookingID;
        private String providerCode;

        SearchDeepLinkQueryBuilder() {
        }

        public SearchDeepLinkQueryBuilder screen(Screen screen) {
            this.screen = screen;
            return this;
        }

        public SearchDeepLinkQueryBuilder fromCityId(long fromCityId) {
            this.fromCityId = fromCityId;
            return this;
        }

        public SearchDeepLinkQueryBuilder toCityId(long toCityId) {
            this.toCityId = toCityId;
            return this;
        }

        public SearchDeepLinkQueryBuilder departureDate(String departureDate) {
            this.departureDate = departureDate;
            return this;
        }

        public SearchDeepLinkQueryBuilder returnDate(String returnDate) {
            this.returnDate = returnDate;
            return this;
        }

        public SearchDeepLinkQueryBuilder searchMode(SearchMode searchMode) {
            this.searchMode = searchMode;
            return this;
        }

        public SearchDeepLinkQueryBuilder sorting_type(String sorting_type) {
            this.sorting_type = sorting_type;
            return this;
        }

        public SearchDeepLinkQueryBuilder anonTicketEmail(String anonTicketEmail) {
            // a "+" in the query arrives decoded as a blank space, so put it back
            this.anonTicketEmail = !Strings.isNullOrEmpty(anonTicketEmail) ? anonTicketEmail.replaceAll(" ", "+") : anonTicketEmail;
            return this;
        }

        public SearchDeepLinkQueryBuilder anonTicketBookingID(String anonTicketBookingID) {
            this.anonTicketBookingID = anonTicketBookingID;
            return this;
        }

        public SearchDeepLinkQueryBuilder providerCode(String providerCode) {
            this.providerCode = providerCode;
            return this;
        }

        /**
         * Copies the builder's current values, so later setter calls do not change a query that
         * was already built.
         */
        public SearchDeepLinkQuery build() {
            return new SearchDeepLinkQuery(screen, fromCityId, toCityId, departureDate, returnDate, searchMode, sorting_type, anonTicketEmail, anonTicketBookingID, providerCode);
        }

        @Override
        public String toString() {
            return "SearchDeepLinkQuery.SearchDeepLinkQueryBuilder(screen=" + this.screen + ", fromCityId=" + this.fromCityId + ", toCityId=" + this.toCityId + ", departureDate=" + this.departureDate + ", returnDate=" + this.returnDate + ", searchMode=" + this.searchMode + ", sorting_type=" + this.sorting_type + ", anonTicketEmail=" + this.anonTicketEmail + ", anonTicketBookingID=" + this.anonTicketBookingID + ")";
        }
    }
}
