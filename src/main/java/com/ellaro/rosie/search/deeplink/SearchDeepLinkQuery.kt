/*
 * Represents an app deep link that opens a screen, most often search or search results, with its
 * route, dates, mode, time ranges and passengers, and converts it three ways. from(uri) reads
 * query parameters into the builder, and the builder's build() supplies an originalUri when none
 * was set. toString() writes most fields back as a query string that begins with '?', while
 * writeToParcel and Creator carry the object between Android components. The short parameter names
 * all come from DeeplinkParams, and searchModeStringBiMap translates SearchMode values to and from
 * their codes. Passengers and their discount cards travel as indexed 'ps[N]' and 'dc[N]'
 * parameters, which the companion helpers collect and join by passenger index.
 */
package com.ellaro.rosie.search.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.model.search.PassengerDiscountCard
import com.ellaro.rosie.model.search.QueryPassenger
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.shared.util.toIntOrZero
import com.ellaro.rosie.shared.util.toLongOrZero
import com.ellaro.rosie.wsclient.model.SearchMode
import com.google.common.collect.BiMap
import com.google.common.collect.ImmutableBiMap
import java.util.Locale
import timber.log.Timber

/**
 * Holds every value of one deep link and never changes them. Ids and counts use 0 for absent, and
 * the other values use null. Instances usually come from SearchDeepLinkQueryBuilder, whose build()
 * fills in originalUri when none was given.
 */
class SearchDeepLinkQuery(
    val screen: Screen,
    val source: String?,
    val fromCityId: Long,
    val toCityId: Long,
    val fromCityName: String?,
    val toCityName: String?,
    val departureDate: String?,
    val returnDate: String?,
    val searchMode: SearchMode?,
    val sorting_type: String?,
    val anonTicketEmail: String?,
    val anonTicketBookingID: String?,
    val providerCode: String?,
    val arrivalFrom: String?,
    val arrivalTo: String?,
    val departureFrom: String?,
    val departureTo: String?,
    val adultCount: Int,
    val childCount: Int,
    val infantCount: Int,
    val originalUri: Uri?,
    val queryPassengers: Array<QueryPassenger>?,
    val tabId: String?,
    val direction: String?,
    val explorePositionId: Int?,
    val exploreOriginId: Int?
) : Parcelable {

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0
    /**
     * A Parcel is read by position, so the field order here must match createFromParcel exactly,
     * and a new field must go at the same spot in both. screen is stored by its enum name, not by
     * its short query code, so Creator can restore it with enumValueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(screen.name)
        parcel.writeString(source)
        parcel.writeLong(fromCityId)
        parcel.writeLong(toCityId)
        parcel.writeString(fromCityName)
        parcel.writeString(toCityName)
        parcel.writeString(departureDate)
        parcel.writeString(returnDate)
        parcel.writeParcelable(searchMode, flags)
        parcel.writeString(sorting_type)
        parcel.writeString(anonTicketEmail)
        parcel.writeString(anonTicketBookingID)
        parcel.writeString(providerCode)
        parcel.writeString(arrivalFrom)
        parcel.writeString(arrivalTo)
        parcel.writeString(departureFrom)
        parcel.writeString(departureTo)
        parcel.writeInt(adultCount)
        parcel.writeInt(childCount)
        parcel.writeInt(infantCount)
        parcel.writeParcelable(originalUri, flags)
        // A nullable array is written as a 0 flag for null. Otherwise it is written as 1, then the
        // size, then each passenger, which createFromParcel reads back in that order. An empty
        // array writes 1 and 0, so it comes back as an empty array rather than null.
        if (queryPassengers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(queryPassengers.size)
            for (queryPassenger in queryPassengers)
                parcel.writeParcelable(queryPassenger, flags)
        }
        parcel.writeString(tabId)
        parcel.writeString(direction)
        // Nullable Ints use the same presence flag, so null and 0 stay distinct after the round
        // trip.
        if (explorePositionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value follows its flag, and Creator reads it only when the flag is non-zero.
            parcel.writeInt(explorePositionId)
        }
        if (exploreOriginId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(exploreOriginId)
        }
    }

    /**
     * Returns the short mode code from searchModeStringBiMap. It returns null when the mode is
     * null or is not one of the three mapped modes.
     */
    private fun serializeSearchMode() = searchMode?.let { searchModeStringBiMap[it] }

    /**
     * Builds a query string, not a readable dump. It starts with '?' and the screen's short code,
     * then appends '&key=value' only for values that are set. Example: screen SEARCH_RESULTS,
     * fromCityId 10, toCityId 20 and nothing else gives '?s=sr&fr=10&to=20'. providerCode, tabId,
     * the two explore ids and originalUri are not written into the result.
     */
    override fun toString() = with(StringBuilder()) {
        // Screen's toString supplies the short code here, so SEARCH_RESULTS appears as 'sr', not
        // as the enum name.
        append("?").append(DeeplinkParams.KEY_SCREEN.query).append("=").append(screen)
        appendQueryForValue(DeeplinkParams.KEY_SOURCE.query, source)
        // Ids go through the Long overload, so an id of 0 is left out.
        appendQueryForValue(DeeplinkParams.KEY_FROM_CITY_ID.query, fromCityId)
        appendQueryForValue(DeeplinkParams.KEY_TO_CITY_ID.query, toCityId)
        // The destination name is written only when a departure name exists, so a toCityName
        // without a fromCityName is dropped.
        if (fromCityName != null) {
            appendQueryForValue(DeeplinkParams.KEY_FROM_CITY_NAME.query, fromCityName)
            appendQueryForValue(DeeplinkParams.KEY_TO_CITY_NAME.query, toCityName)
        }
        appendQueryForValue(DeeplinkParams.KEY_DEPARTURE_DATE.query, departureDate)
        appendQueryForValue(DeeplinkParams.KEY_RETURN_DATE.query, returnDate)
        // A mode outside the bi-map yields null, which the String overload skips, so no 'tp'
        // parameter appears.
        if (searchMode != null)
            appendQueryForValue(DeeplinkParams.KEY_SEARCH_MODE.query, serializeSearchMode())
        appendQueryForValue(DeeplinkParams.KEY_SORTING_TYPE.query, sorting_type)
        appendQueryForValue(DeeplinkParams.KEY_ANON_TICKET_EMAIL.query, anonTicketEmail)
        appendQueryForValue(DeeplinkParams.KEY_ANON_TICKET_BOOKING_ID.query, anonTicketBookingID)
        appendQueryForValue(DeeplinkParams.KEY_ARRIVAL_RANG_FROM.query, arrivalFrom)
        appendQueryForValue(DeeplinkParams.KEY_ARRIVAL_RANG_TO.query, arrivalTo)
        appendQueryForValue(DeeplinkParams.KEY_DEPARTURE_FROM.query, departureFrom)
        appendQueryForValue(DeeplinkParams.KEY_DEPARTURE_TO.query, departureTo)
        // Each passenger becomes 'ps[i]=minAge:maxAge:age', with the age left empty when it is
        // null. For example, min 26, max 57 and no age gives '&ps[0]=26:57:'. Each discount card
        // of that passenger becomes 'dc[k]=i:provider:id', and a null card writes 'i:null:null'.
        // getPassengersFromUri and getQueryPassengersFromUri read these formats back.
        queryPassengers?.let {
            var passengerIndex = 0
            // k counts cards across all passengers and never restarts. If the first passenger has
            // two cards, the second passenger's first card is written as 'dc[2]=1:...'.
            var discountCardIndex = 0

            for (passenger in queryPassengers) {
                append("&").append(DeeplinkParams.KEY_PASSENGER_ARRAY.query).append(passengerIndex)
                    .append("]=")
                    .append(passenger.minAge).append(":").append(passenger.maxAge).append(":")

                passenger.age?.let {
                    append(passenger.age)
                }

                for (discountCard in passenger.selectedDiscountCards) {
                    append("&").append(DeeplinkParams.KEY_DISCOUNT_CARDS_ARRAY.query)
                        .append(discountCardIndex)
                        .append("]=").append(passengerIndex).append(":")
                        .append(discountCard?.provider)
                        .append(":").append(discountCard?.id)
                    discountCardIndex++
                }
                // The passenger index written into each card ties that card to this passenger's
                // 'ps' entry.
                passengerIndex += 1
            }
        }
        // Counts are widened to Long so the zero-skipping overload applies. A count of 0 is
        // therefore omitted from the string.
        appendQueryForValue(DeeplinkParams.KEY_PASSENGER_ADULT_COUNT.query, adultCount.toLong())
        appendQueryForValue(DeeplinkParams.KEY_PASSENGER_CHILD_COUNT.query, childCount.toLong())
        appendQueryForValue(DeeplinkParams.KEY_PASSENGER_INFANT_COUNT.query, infantCount.toLong())
        direction?.let { appendQueryForValue(DeeplinkParams.KEY_DIRECTION.query, it) }
        toString()
    }

    /**
     * Skips null and blank values, so an empty string is never written as 'key='. Values are
     * appended as they are, without percent-encoding.
     */
    private fun StringBuilder.appendQueryForValue(key: String, value: String?) {
        if (value != null && value.isNotBlank()) append("&").append(key).append("=").append(value)
    }

    /**
     * Zero is treated as absent, but negative values are still written.
     */
    private fun StringBuilder.appendQueryForValue(key: String, value: Long) {
        if (value != 0L) append("&").append(key).append("=").append(value)
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<SearchDeepLinkQuery> {
        override fun createFromParcel(parcel: Parcel): SearchDeepLinkQuery {
            return SearchDeepLinkQuery(
                screen = enumValueOf(parcel.readString()),
                source = parcel.readString(),
                fromCityId = parcel.readLong(),
                toCityId = parcel.readLong(),
                fromCityName = parcel.readString(),
                toCityName = parcel.readString(),
                departureDate = parcel.readString(),
                returnDate = parcel.readString(),
                searchMode = parcel.readParcelable(SearchDeepLinkQuery::class.java.classLoader),
                sorting_type = parcel.readString(),
                anonTicketEmail = parcel.readString(),
                anonTicketBookingID = parcel.readString(),
                providerCode = parcel.readString(),
                arrivalFrom = parcel.readString(),
                arrivalTo = parcel.readString(),
                departureFrom = parcel.readString(),
                departureTo = parcel.readString(),
                adultCount = parcel.readInt(),
                childCount = parcel.readInt(),
                infantCount = parcel.readInt(),
                originalUri = parcel.readParcelable(SearchDeepLinkQuery::class.java.classLoader),
                queryPassengers = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Array's init runs once per index in ascending order, so the passengers are
                    // read in the order they were written.
                    Array(
                        size = parcel.readInt(),
                        init = { parcel.readParcelable(SearchDeepLinkQuery::class.java.classLoader) })
                },
                tabId = parcel.readString(),
                direction = parcel.readString(),
                explorePositionId = if (parcel.readInt() == 0) null else parcel.readInt(),
                exploreOriginId = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Required by Parcelable.Creator to allocate typed arrays.
         */
        override fun newArray(size: Int): Array<SearchDeepLinkQuery?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Lists the screens a link can open. toString gives the short query code, while writeToParcel
     * uses the enum name, so the two forms are not interchangeable.
     */
    enum class Screen {
        CREATE_ACCOUNT, SEARCH, MY_BOOKINGS, SEARCH_RESULTS, TRAVEL_BONUS, NOTIFICATIONS, INBOX, EXPLORE, PASSENGER_DETAILS;

        /**
         * Gives back exactly the code that from below maps to each constant. For example,
         * NOTIFICATIONS gives 'not'.
         */
        override fun toString(): String = when (this) {
            CREATE_ACCOUNT -> DeeplinkParams.CREATE_ACCOUNT_SCREEN.query
            SEARCH -> DeeplinkParams.SEARCH_SCREEN.query
            MY_BOOKINGS -> DeeplinkParams.MY_BOOKINGS_SCREEN.query
            SEARCH_RESULTS -> DeeplinkParams.SEARCH_RESULTS_SCREEN.query
            TRAVEL_BONUS -> DeeplinkParams.TRAVEL_BONUS_SCREEN.query
            NOTIFICATIONS -> DeeplinkParams.NOTIFICATION_SCREEN.query
            INBOX -> DeeplinkParams.INBOX_SCREEN.query
            EXPLORE -> DeeplinkParams.EXPLORE_SCREEN.query
            PASSENGER_DETAILS -> DeeplinkParams.PASSENGER_DETAILS.query
        }

        companion object {
            /**
             * Matches the exact short code and is case-sensitive; from(uri) lowercases the code
             * first. Null or any unknown code falls back to SEARCH.
             */
            fun from(value: String?) = when (value) {
                DeeplinkParams.CREATE_ACCOUNT_SCREEN.query -> CREATE_ACCOUNT
                DeeplinkParams.SEARCH_SCREEN.query -> SEARCH
                DeeplinkParams.TRAVEL_BONUS_SCREEN.query -> TRAVEL_BONUS
                DeeplinkParams.MY_BOOKINGS_SCREEN.query -> MY_BOOKINGS
                DeeplinkParams.SEARCH_RESULTS_SCREEN.query -> SEARCH_RESULTS
                DeeplinkParams.NOTIFICATION_SCREEN.query -> NOTIFICATIONS
                DeeplinkParams.INBOX_SCREEN.query -> INBOX
                DeeplinkParams.EXPLORE_SCREEN.query -> EXPLORE
                DeeplinkParams.PASSENGER_DETAILS.query -> PASSENGER_DETAILS
                else -> SEARCH
            }
        }
    }

    /**
     * A mutable, chainable builder in which each setter stores its argument and returns this
     * builder. Unset fields keep the defaults below: the SEARCH screen, ids and counts of 0, and
     * null for everything else.
     */
    class SearchDeepLinkQueryBuilder {
        private var screen: Screen = Screen.SEARCH
        private var fromCityId: Long = 0
        private var source: String? = null
        private var toCityId: Long = 0
        private var fromCityName: String? = null
        private var toCityName: String? = null
        private var departureDate: String? = null
        private var returnDate: String? = null
        private var searchMode: SearchMode? = null
        private var sorting_type: String? = null
        private var anonTicketEmail: String? = null
        private var anonTicketBookingID: String? = null
        private var providerCode: String? = null
        private var arrivalFrom: String? = null
        private var arrivalTo: String? = null
        private var departureFrom: String? = null
        private var departureTo: String? = null
        private var adultCount: Int = 0
        private var childCount: Int = 0
        private var infantCount: Int = 0
        /**
         * Stays null until a caller sets it or build() fills it in.
         */
        private var originalUri: Uri? = null
        private var queryPassengers: Array<QueryPassenger>? = null
        private var tabId: String? = null
        private var direction: String? = null
        private var explorePositionId: Int? = null
        private var exploreOriginId: Int? = null


        /**
         * Stores the given array reference itself, so later changes to that array show through in
         * the built query.
         */
        fun queryPassengers(queryPassengers: Array<QueryPassenger>): SearchDeepLinkQueryBuilder {
            this.queryPassengers = queryPassengers
            return this
        }

        fun screen(screen: Screen): SearchDeepLinkQueryBuilder {
            this.screen = screen
            return this
        }

        fun source(source: String?): SearchDeepLinkQueryBuilder {
            this.source = source
            return this
        }

        fun fromCityId(fromCityId: Long): SearchDeepLinkQueryBuilder {
            this.fromCityId = fromCityId
            return this
        }

        fun toCityId(toCityId: Long): SearchDeepLinkQueryBuilder {
            this.toCityId = toCityId
            return this
        }

        /**
         * Takes a non-null name; from(uri) calls it only when the parameter is present.
         */
        fun fromCityName(fromCityName: String): SearchDeepLinkQueryBuilder {
            this.fromCityName = fromCityName
            return this
        }

        fun toCityName(toCityName: String): SearchDeepLinkQueryBuilder {
            this.toCityName = toCityName
            return this
        }

        fun departureDate(departureDate: String?): SearchDeepLinkQueryBuilder {
            this.departureDate = departureDate
            return this
        }

        fun returnDate(returnDate: String?): SearchDeepLinkQueryBuilder {
            this.returnDate = returnDate
            return this
        }

        fun searchMode(searchMode: SearchMode?): SearchDeepLinkQueryBuilder {
            this.searchMode = searchMode
            return this
        }

        fun sorting_type(sorting_type: String?): SearchDeepLinkQueryBuilder {
            this.sorting_type = sorting_type
            return this
        }

        /**
         * Every space becomes '+', so 'a b@x' is stored as 'a+b@x'. Null or blank input is stored
         * unchanged.
         */
        fun anonTicketEmail(anonTicketEmail: String?): SearchDeepLinkQueryBuilder {
            if (anonTicketEmail != null && anonTicketEmail.isNotBlank()) {
                this.anonTicketEmail = anonTicketEmail.replace(" ".toRegex(), "+")
            } else {
                this.anonTicketEmail = anonTicketEmail
            }
            return this
        }

        fun anonTicketBookingID(anonTicketBookingID: String?): SearchDeepLinkQueryBuilder {
            this.anonTicketBookingID = anonTicketBookingID
            return this
        }

        fun providerCode(providerCode: String?): SearchDeepLinkQueryBuilder {
            this.providerCode = providerCode
            return this
        }

        fun arrivalFrom(arrivalFrom: String?): SearchDeepLinkQueryBuilder {
            this.arrivalFrom = arrivalFrom
            return this
        }

        fun arrivalTo(arrivalTo: String?): SearchDeepLinkQueryBuilder {
            this.arrivalTo = arrivalTo
            return this
        }

        fun departureFrom(departureFrom: String?): SearchDeepLinkQueryBuilder {
            this.departureFrom = departureFrom
            return this
        }

        fun departureTo(departureTo: String?): SearchDeepLinkQueryBuilder {
            this.departureTo = departureTo
            return this
        }

        fun adultCount(adultCount: Int): SearchDeepLinkQueryBuilder {
            this.adultCount = adultCount
            return this
        }

        fun childCount(childCount: Int): SearchDeepLinkQueryBuilder {
            this.childCount = childCount
            return this
        }

        fun infantCount(infantCount: Int): SearchDeepLinkQueryBuilder {
            this.infantCount = infantCount
            return this
        }

        fun originalUri(uri: Uri?): SearchDeepLinkQueryBuilder {
            this.originalUri = uri
            return this
        }

        /**
         * These four setters use apply, which returns the same builder, just as the explicit
         * setters above do.
         */
        fun tabId(tabId: String) = apply {
            this.tabId = tabId
        }

        fun direction(direction: String) = apply {
            this.direction = direction
        }

        fun explorePositionId(positionId: Int) = apply {
            this.explorePositionId = positionId
        }

        fun exploreOriginId(originId: Int) = apply {
            this.exploreOriginId = originId
        }

        fun build(): SearchDeepLinkQuery {
            if (originalUri == null) {
                originalUri =
                    Uri.parse("ellaro://?${DeeplinkParams.KEY_SCREEN.query}=$screen&${DeeplinkParams.KEY_FROM_CITY_ID.query}=$fromCityId&${DeeplinkParams.KEY_TO_CITY_ID.query}=$toCityId")
            }
            // The arguments are positional and must follow the constructor's parameter order.
            return SearchDeepLinkQuery(
                screen,
                source,
                fromCityId,
                toCityId,
                fromCityName,
                toCityName,
                departureDate,
                returnDate,
                searchMode,
                sorting_type,
                anonTicketEmail,
                anonTicketBookingID,
                providerCode,
                arrivalFrom,
                arrivalTo,
                departureFrom,
                departureTo,
                adultCount,
                childCount,
                infantCount,
                originalUri,
                queryPassengers,
                tabId,
                direction,
                explorePositionId,
                exploreOriginId
            )
        }

        /**
         * Gives debug text of the builder's state. Unlike SearchDeepLinkQuery.toString, it is not
         * a query string.
         */
        override fun toString(): String {
            return "SearchDeepLinkQuery.SearchDeepLinkQueryBuilder(" +
                    "screen=$screen, fromCityId=$fromCityId, source=$source, " +
                    "toCityId=$toCityId, departureDate=$departureDate, returnDate=$returnDate, " +
                    "searchMode=$searchMode, sorting_type=$sorting_type, " +
                    "anonTicketEmail=$anonTicketEmail, anonTicketBookingID=$anonTicketBookingID, " +
                    "arrivalRangeFrom=$arrivalFrom, arrivalRangeTo=$arrivalTo, departureRangeFrom=" +
                    "$departureFrom, departureRangeTo=$departureTo, adultCount=$adultCount, " +
                    "childCount=$childCount, infantCount=$infantCount, queryPassengers=" +
                    "$queryPassengers" +
                    "), tabId=$tabId, direction=$direction, explorePositionId=$explorePositionId, exploreOriginId=$exploreOriginId"
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchDeepLinkQuery> =
            SearchDeepLinkQuery.Creator()

        /**
         * Maps each supported mode to its 'tp' code, and inverse() maps the codes back. Only
         * multimode, directtrain and directbus are mapped. ImmutableBiMap's builder rejects a
         * duplicated key or value when built, so each code leads back to exactly one mode.
         */
        private val searchModeStringBiMap: BiMap<SearchMode, String> = ImmutableBiMap.Builder<SearchMode, String>()
            .put(SearchMode.multimode, DeeplinkParams.SEARCH_MODE_FLIGHT.query)
            .put(SearchMode.directtrain, DeeplinkParams.SEARCH_MODE_TRAIN.query)
            .put(SearchMode.directbus, DeeplinkParams.SEARCH_MODE_BUS.query)
            .build()

        /**
         * Pairs each passenger entry with the discount cards whose first field equals that
         * passenger's index key. An empty entry gets the default age range 26..57 and no age. A
         * missing or non-numeric age falls back to that default (or to no age); a card with fewer
         * than three fields is skipped.
         */
        private fun getQueryPassengersFromUri(
            passengersFromUri: SparseArray<String>,
            discountCardsFromUri: SparseArray<String>
        ): ArrayList<QueryPassenger> {
            val list = ArrayList<QueryPassenger>(passengersFromUri.size())
            val passengersSize = passengersFromUri.size()
            // SparseArray iterates its keys in ascending order, so passengers come out ordered by
            // their ps index, not by their order in the link. List positions can differ from the
            // keys: keys 0 and 2 give two passengers at positions 0 and 1.
            for (i in 0 until passengersSize) {
                val index = passengersFromUri.keyAt(i)
                val passengerString = passengersFromUri.valueAt(i)
                val passengerDiscountCards = ArrayList<PassengerDiscountCard>()
                val passengerDiscountCardsSize = discountCardsFromUri.size()
                for (j in 0 until passengerDiscountCardsSize) {
                    discountCardsFromUri.keyAt(j)
                    val card = discountCardsFromUri.valueAt(j).split(":")
                    Timber.w("deeplink dc $card")
                    // Every card is checked for every passenger, and a card is attached when its
                    // first field equals this passenger's key as text. For example, 'dc[0]=1:p:42'
                    // splits into ['1','p','42'] and joins passenger key 1 as
                    // PassengerDiscountCard('42', 'p'), taking the third field before the second.
                    if (card.size > 2 && card[0] == index.toString()) {
                        passengerDiscountCards.add(PassengerDiscountCard(card[2], card[1]))
                    }
                }
                // A blank ps value was already stored as '' and here becomes an empty list. For
                // example, '30:40:' splits into ['30','40',''], which gives min 30, max 40 and no
                // age.
                val passengerValues = passengerString?.let {
                    if (passengerString.isEmpty()) listOf() else passengerString.split(":")
                } ?: listOf<String>()
                Timber.w("deeplink ps $passengerValues")
                // Without passenger values the default age range 26..57 is used
                list.add(
                    QueryPassenger(
                        minAge = if (passengerValues.isNotEmpty()) {
                            passengerValues[0].toIntOrNull() ?: 26
                        } else {
                            26
                        },
                        maxAge = if (passengerValues.size > 1) {
                            passengerValues[1].toIntOrNull() ?: 57
                        } else {
                            57
                        },
                        age = if (passengerValues.size > 2 && passengerValues[2].isNotBlank()) {
                            passengerValues[2].toIntOrNull()
                        } else {
                            null
                        },
                        selectedDiscountCards = passengerDiscountCards.toTypedArray()
                    )
                )
            }
            return list
        }

        /**
         * Parses a deep link URI into a query. Absent parameters keep the builder's defaults, and
         * the URI itself is kept as originalUri, so build() does not generate one here.
         */
        fun from(uri: Uri): SearchDeepLinkQuery {
            val builder = builder()
            // A missing or blank screen and any unknown code both end up as SEARCH. Otherwise the
            // code is lowercased with the default locale before Screen.from matches it, so 'SR'
            // also opens search results. The non-null assertion below relies on this blank check
            // having handled null.
            if (uri.getQueryParameter(DeeplinkParams.KEY_SCREEN.query).isNullOrBlank())
                builder.screen(Screen.SEARCH)
            else {
                builder.screen(Screen.from(uri.getQueryParameter(DeeplinkParams.KEY_SCREEN.query)!!.lowercase(Locale.getDefault())))
            }

            // Both helpers read only parameter names that start with 'ps[' or 'dc[', so names such
            // as 'ps_adult' do not match.
            val passengersFromUri = getPassengersFromUri(uri)
            val discountCardsFromUri = getDiscountCardsFromUri(uri)

            // queryPassengers stays null when the link has no usable ps entry, and writeToParcel
            // records that with its 0 flag.
            if (passengersFromUri.size() != 0)
                builder.queryPassengers(
                    getQueryPassengersFromUri(passengersFromUri, discountCardsFromUri).toTypedArray()
                )
            // The short 'fr' key takes precedence, and 'departure_fk' is read only when 'fr' is
            // missing or blank. The same order applies to 'to' and 'arrival_fk' below.
            if (uri.getQueryParameter(DeeplinkParams.KEY_FROM_CITY_ID.query).isNullOrBlank()) {
                builder.fromCityId(uri.getQueryParameter(DeeplinkParams.KEY_FROM_CITY_ID_HTTP.query).toLongOrZero())
            } else {
                builder.fromCityId(uri.getQueryParameter(DeeplinkParams.KEY_FROM_CITY_ID.query).toLongOrZero())
            }

            if (uri.getQueryParameter(DeeplinkParams.KEY_TO_CITY_ID.query).isNullOrBlank()) {
                builder.toCityId(uri.getQueryParameter(DeeplinkParams.KEY_TO_CITY_ID_HTTP.query).toLongOrZero())
            } else {
                builder.toCityId(uri.getQueryParameter(DeeplinkParams.KEY_TO_CITY_ID.query).toLongOrZero())
            }
            // A non-numeric value is ignored here, unlike the city ids, which fall back to
            // zero.
            uri.getQueryParameter(DeeplinkParams.KEY_EXPLORE_POSITION_ID.query)?.let {
                it.toIntOrNull()?.let { id -> builder.explorePositionId(id) }
            }
            uri.getQueryParameter(DeeplinkParams.KEY_EXPLORE_ORIGIN_ID.query)?.let {
                it.toIntOrNull()?.let { id -> builder.exploreOriginId(id) }
            }
            // Present parameters are stored as given, even when blank; absent ones leave the field
            // null.
            uri.getQueryParameter(DeeplinkParams.KEY_TAB_ID.query)?.let {
                builder.tabId(it)
            }
            uri.getQueryParameter(DeeplinkParams.KEY_DIRECTION.query)?.let {
                builder.direction(it)
            }
            uri.getQueryParameter(DeeplinkParams.KEY_FROM_CITY_NAME.query)?.let {
                builder.fromCityName(it)
            }
            uri.getQueryParameter(DeeplinkParams.KEY_TO_CITY_NAME.query)?.let {
                builder.toCityName(it)
            }
            // The remaining values are passed straight through and are null when absent.
            // searchMode is null for an unknown 'tp' code, and the three counts go through
            // toIntOrZero.
            return builder
                .providerCode(uri.getQueryParameter(DeeplinkParams.KEY_PROVIDER_CODE.query))
                .originalUri(uri)
                .departureDate(uri.getQueryParameter(DeeplinkParams.KEY_DEPARTURE_DATE.query))
                .returnDate(uri.getQueryParameter(DeeplinkParams.KEY_RETURN_DATE.query))
                .searchMode(parseSearchMode(uri.getQueryParameter(DeeplinkParams.KEY_SEARCH_MODE.query)))
                .sorting_type(uri.getQueryParameter(DeeplinkParams.KEY_SORTING_TYPE.query))
                .anonTicketEmail(uri.getQueryParameter(DeeplinkParams.KEY_ANON_TICKET_EMAIL.query))
                .anonTicketBookingID(uri.getQueryParameter(DeeplinkParams.KEY_ANON_TICKET_BOOKING_ID.query))
                .arrivalFrom(uri.getQueryParameter(DeeplinkParams.KEY_ARRIVAL_RANG_FROM.query))
                .arrivalTo(uri.getQueryParameter(DeeplinkParams.KEY_ARRIVAL_RANG_TO.query))
                .departureFrom(uri.getQueryParameter(DeeplinkParams.KEY_DEPARTURE_FROM.query))
                .departureTo(uri.getQueryParameter(DeeplinkParams.KEY_DEPARTURE_TO.query))
                .source(uri.getQueryParameter(DeeplinkParams.KEY_SOURCE.query))
                .adultCount(uri.getQueryParameter(DeeplinkParams.KEY_PASSENGER_ADULT_COUNT.query).toIntOrZero())
                .childCount(uri.getQueryParameter(DeeplinkParams.KEY_PASSENGER_CHILD_COUNT.query).toIntOrZero())
                .infantCount(uri.getQueryParameter(DeeplinkParams.KEY_PASSENGER_INFANT_COUNT.query).toIntOrZero())
                .build()
        }

        /**
         * Builds a results-screen link from a search; a round trip's link carries its return date.
         */
        fun from(searchParams: SearchTriggerModel, searchMode: SearchMode? = null) =
            builder()
                .screen(Screen.SEARCH_RESULTS)
                .fromCityId(searchParams.departurePosition.positionId)
                .toCityId(searchParams.arrivalPosition.positionId)
                .departureDate(DateHelper.fromIso8601ToDeepLinkDate(searchParams.departureDate))
                .returnDate(
                    if (searchParams.isRoundTrip)
                        searchParams.returnDate?.let { DateHelper.fromIso8601ToDeepLinkDate(it) } else null
                )
                .searchMode(searchMode)
                .build()

        /**
         * Returns a new builder on each call, so callers never share builder state.
         */
        fun builder() = SearchDeepLinkQueryBuilder()

        /**
         * Collects every "ps[N]" parameter keyed by N; the last character of the name is dropped
         * as the closing bracket. A non-numeric N is skipped. Blank values are kept as "" so the
         * passenger still exists and gets default ages.
         */
        private fun getPassengersFromUri(uri: Uri): SparseArray<String> {
            val array = SparseArray<String>()
            val filteredQueryNames = ArrayList<String>()
            for (query in uri.queryParameterNames) {
                if (query.startsWith(DeeplinkParams.KEY_PASSENGER_ARRAY.query)) {
                    filteredQueryNames.add(query)
                }
            }

            // Example: cutting 'ps[3]' from the prefix length 3 to length minus 1 gives '3'.
            // 'ps[x]' gives 'x', which fails toIntOrNull and is skipped.
            for (query in filteredQueryNames) {
                val index = query.subSequence(
                    startIndex = DeeplinkParams.KEY_PASSENGER_ARRAY.query.length,
                    endIndex = query.length - 1
                ).toString().toIntOrNull() ?: continue
                val value = uri.getQueryParameter(query)
                // 'ps[1]' and 'ps[01]' both parse to key 1, and put keeps whichever is read last.
                array.put(index, if (value.isNullOrBlank()) "" else value)
            }
            return array
        }

        /**
         * Parses 'dc[N]' names the same way getPassengersFromUri does, but drops blank values
         * instead of keeping them. An empty card therefore never reaches the split in
         * getQueryPassengersFromUri.
         */
        private fun getDiscountCardsFromUri(uri: Uri): SparseArray<String> {
            val array = SparseArray<String>()
            val filteredQueryNames = ArrayList<String>()
            for (query in uri.queryParameterNames) {
                if (query.startsWith(DeeplinkParams.KEY_DISCOUNT_CARDS_ARRAY.query)) {
                    filteredQueryNames.add(query)
                }
            }


            for (query in filteredQueryNames) {
                val index = query.subSequence(
                    startIndex = DeeplinkParams.KEY_DISCOUNT_CARDS_ARRAY.query.length,
                    endIndex = query.length - 1
                ).toString().toIntOrNull() ?: continue
                val value = uri.getQueryParameter(query)
                if (!value.isNullOrBlank()) {
                    array.put(index, value)
                }
            }
            return array
        }

        /**
         * Looks the code up in the inverse map, and null input or an unmapped code gives null.
         */
        private fun parseSearchMode(value: String?): SearchMode? =
            value?.let { searchModeStringBiMap.inverse()[it] }

        /**
         * Holds the short codes used both as parameter names (the KEY_ entries) and as values (the
         * screen and mode codes). Screen.from matches the screen codes exactly, and
         * searchModeStringBiMap holds the mode codes. from(uri) and toString read the same
         * constants, so changing a code changes both how links are read and how they are written.
         */
        enum class DeeplinkParams(val query: String) {
            KEY_SCREEN("s"),
            KEY_SOURCE("se"),
            KEY_FROM_CITY_ID("fr"),
            KEY_TO_CITY_ID("to"),
            KEY_FROM_CITY_NAME("fr_name"),
            KEY_TO_CITY_NAME("to_name"),

            /**
             * Alternate city-id names, which from(uri) reads only when the short key is absent or
             * blank.
             */
            KEY_FROM_CITY_ID_HTTP("departure_fk"),
            KEY_TO_CITY_ID_HTTP("arrival_fk"),

            KEY_DEPARTURE_DATE("dd"),
            KEY_RETURN_DATE("rd"),
            KEY_SEARCH_MODE("tp"),
            KEY_SORTING_TYPE("st"),
            KEY_ANON_TICKET_EMAIL("em"),
            KEY_ANON_TICKET_BOOKING_ID("bi"),

            CREATE_ACCOUNT_SCREEN("ca"),
            SEARCH_SCREEN("sc"),
            MY_BOOKINGS_SCREEN("mb"),
            SEARCH_RESULTS_SCREEN("sr"),
            TRAVEL_BONUS_SCREEN("tb"),
            NOTIFICATION_SCREEN("not"),
            INBOX_SCREEN("nc"),

            SEARCH_MODE_FLIGHT("fl"),
            SEARCH_MODE_TRAIN("tr"),
            SEARCH_MODE_BUS("bs"),

            KEY_PROVIDER_CODE("pv"),

            KEY_ARRIVAL_RANG_FROM("at_from"), KEY_ARRIVAL_RANG_TO("at_to"),
            KEY_DEPARTURE_FROM("dt_from"), KEY_DEPARTURE_TO("dt_to"),
            /**
             * These prefixes include the opening bracket, and the index and closing bracket
             * follow, as in 'ps[0]'.
             */
            KEY_PASSENGER_ARRAY("ps["), KEY_DISCOUNT_CARDS_ARRAY("dc["),

            KEY_PASSENGER_ADULT_COUNT("ps_adult"), KEY_PASSENGER_CHILD_COUNT("ps_child"),
            KEY_PASSENGER_INFANT_COUNT("ps_infant"), KEY_TAB_ID("ti"),
            EXPLORE_SCREEN("ex"),
            KEY_EXPLORE_POSITION_ID("ds"),
            KEY_EXPLORE_ORIGIN_ID("or"),
            PASSENGER_DETAILS("pd"),
            KEY_DIRECTION("dr")
        }

        /**
         * Pairs each alternate city-id name with the short key it stands in for. The names match
         * KEY_FROM_CITY_ID_HTTP and KEY_TO_CITY_ID_HTTP above.
         */
        enum class DeeplinkParamsMapping(val query: String, val key: String) {
            KEY_FROM_CITY_ID_HTTP("departure_fk", DeeplinkParams.KEY_FROM_CITY_ID.query),
            KEY_TO_CITY_ID_HTTP("arrival_fk", DeeplinkParams.KEY_TO_CITY_ID.query)
        }

        /**
         * Known values for the 'se' parameter, which from(uri) stores in source without checking
         * it.
         */
        enum class QuerySource(val source: String) {
            SOURCE_CALENDAR("calendar"),
            SOURCE_VOUCHER_EXPIRY_NOTIFICATION("voucher_nt")
        }
    }
}
