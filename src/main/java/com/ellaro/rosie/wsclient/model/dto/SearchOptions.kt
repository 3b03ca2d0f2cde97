/*
 * Holds the parameters of one search query as an object that is put together through a fluent
 * builder and cannot be changed afterwards. A caller gets a new builder from builder(), chains
 * setters that each store one value and return the same builder, then calls build(), which passes
 * the builder's current fields to the constructor. Only departureDate can be read from outside the
 * class. Both classes print array fields with Arrays.deepToString, so the log shows their
 * contents.
 */
package com.ellaro.rosie.wsclient.model.dto

import android.text.TextUtils
import java.util.Arrays

/**
 * The class is not a data class and does not override equals or hashCode, so two instances with
 * the same values are still unequal.
 */
@Suppress("ArrayInDataClass")
class SearchOptions(private val departurePosition: SearchPositionDto?,
                    private val arrivalPosition: SearchPositionDto?,
                    private val travelModes: Array<String>?,
                    val departureDate: String?,
                    private val returnDate: String?,
                    private val passengers: List<SearchQueryPassengerDtoV5>?,
                    private val userInfo: SearchUserInfo?,
                    private val includeRoutedConnections: Boolean,
                    private val abTestParameters: Array<String>?) {

    /**
     * A plain string template on an array would print only its type and hash, so the arrays go
     * through Arrays.deepToString.
     */
    override fun toString(): String {
        return "SearchOptions(departurePosition=$departurePosition, arrivalPosition=$arrivalPosition, travelModes=${Arrays.deepToString(travelModes)}, departureDate=$departureDate, returnDate=$returnDate, passengers=$passengers, userInfo=$userInfo, includeRoutedConnections=$includeRoutedConnections, abTestParameters=${Arrays.deepToString(abTestParameters)})"
    }


    companion object {
        /**
         * Each call returns a new builder, so separate searches never share builder state.
         */
        fun builder(): SearchOptionsBuilder {
            return SearchOptionsBuilder()
        }
    }

    /**
     * Every field starts as null except includeRoutedConnections, which starts as false, and
     * abTestParameters, which starts as an empty array.
     */
    class SearchOptionsBuilder {
        private var departurePosition: SearchPositionDto? = null
        private var arrivalPosition: SearchPositionDto? = null
        private var travelModes: Array<String>? = null
        private var departureDate: String? = null
        private var returnDate: String? = null
        private var passengers: List<SearchQueryPassengerDtoV5>? = null
        private var userInfo: SearchUserInfo? = null
        private var includeRoutedConnections: Boolean = false
        /**
         * Because the default is an empty array rather than null, a build that never sets A/B
         * parameters still carries an array.
         */
        private var abTestParameters: Array<String>? = arrayOf()

        fun departurePosition(departurePosition: SearchPositionDto?): SearchOptionsBuilder {
            this.departurePosition = departurePosition
            return this
        }

        fun arrivalPosition(arrivalPosition: SearchPositionDto?): SearchOptionsBuilder {
            this.arrivalPosition = arrivalPosition
            return this
        }

        fun travelModes(travelModes: Array<String>?): SearchOptionsBuilder {
            this.travelModes = travelModes
            return this
        }

        fun departureDate(departureDate: String?): SearchOptionsBuilder {
            this.departureDate = departureDate
            return this
        }

        fun returnDate(returnDate: String?): SearchOptionsBuilder {
            this.returnDate = returnDate
            return this
        }

        fun passengers(passengers: List<SearchQueryPassengerDtoV5>?): SearchOptionsBuilder {
            this.passengers = passengers
            return this
        }

        fun userInfo(userInfo: SearchUserInfo?): SearchOptionsBuilder {
            this.userInfo = userInfo
            return this
        }

        // Comma-separated list; trailing empty entries are dropped, an empty string leaves the current value.
        fun abTestParametersString(abTestParametersString: String?): SearchOptionsBuilder {
            // A null input also leaves the current value. For example "a,b,," splits to [a, b, "",
            // ""], and dropping the trailing empties gives [a, b]. A leading empty entry stays:
            // ",a" gives ["", "a"].
            return if (TextUtils.isEmpty(abTestParametersString)) this else abTestParameters(abTestParametersString?.split(",".toRegex())?.dropLastWhile({ it.isEmpty() })?.toTypedArray())
        }

        fun abTestParameters(abTestParameters: Array<String>?): SearchOptionsBuilder {
            this.abTestParameters = abTestParameters
            return this
        }

        /**
         * The arrays and the list are passed by reference, so changing them after build() also
         * changes the built options.
         */
        fun build(): SearchOptions {
            return SearchOptions(departurePosition, arrivalPosition, travelModes, departureDate, returnDate, passengers, userInfo, includeRoutedConnections, abTestParameters)
        }

        override fun toString(): String {
            return "SearchOptions.SearchOptionsBuilder(departurePosition=$departurePosition, arrivalPosition=$arrivalPosition, travelModes=${Arrays.deepToString(travelModes)}, departureDate=$departureDate, returnDate=$returnDate, passengers=$passengers, userInfo=$userInfo, includeRoutedConnections=$includeRoutedConnections, abTestParameters=${Arrays.deepToString(abTestParameters)})"
        }
    }
}
