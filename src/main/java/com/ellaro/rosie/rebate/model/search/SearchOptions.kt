/*
 * Holds the parameters of a route search, which the rebate data source checks for a departure date
 * before it sends a request. Values are collected on a SearchOptionsBuilder, obtained from
 * builder(), and build() passes them to the constructor. Outside the module the resulting
 * properties are read-only, except enableGapFilling, whose setter is public. Both classes print
 * arrays with Arrays.deepToString, so toString shows their contents, or "null", instead of array
 * identities.
 */
package com.ellaro.rosie.rebate.model.search

import android.text.TextUtils
import com.ellaro.rosie.wsclient.model.dto.SearchPositionDto
import java.util.Arrays

class SearchOptions(
    departurePosition: SearchPositionDto?,
    arrivalPosition: SearchPositionDto?,
    travelModes: Array<String>?,
    departureDate: String?,
    returnDate: String?,
    passengers: List<SearchQueryPassengerDtoV5>?,
    userInfo: SearchUserInfo?,
    includeRoutedConnections: Boolean,
    abTestParameters: Array<String>?,
    enableGapFilling: Boolean,
    defaultTab: String?
) {
  var departurePosition: SearchPositionDto? = departurePosition
    internal set
  var arrivalPosition: SearchPositionDto? = arrivalPosition
    internal set
  var travelModes: Array<String>? = travelModes
    internal set
  var departureDate: String? = departureDate
    internal set
  var returnDate: String? = returnDate
    internal set
  var passengers: List<SearchQueryPassengerDtoV5>? = passengers
    internal set
  var userInfo: SearchUserInfo? = userInfo
    internal set
  var includeRoutedConnections: Boolean = includeRoutedConnections
    internal set
  var abTestParameters: Array<String>? = abTestParameters
    internal set
  /**
   * Unlike every other property here, this setter is public, so any caller can change it after
   * build.
   */
  var enableGapFilling: Boolean = enableGapFilling
  var defaultTab: String? = defaultTab
    internal set

  override fun toString(): String {
    return "SearchOptions(departurePosition=" + departurePosition + ", arrivalPosition=" + arrivalPosition + ", travelModes=" + Arrays.deepToString(
        travelModes
    ) + ", departureDate=" + departureDate + ", returnDate=" + returnDate + ", passengers=" + passengers + ", userInfo=" + userInfo + ", includeRoutedConnections=" + includeRoutedConnections + ", abTestParameters=" + Arrays.deepToString(
        abTestParameters
    ) + ", enableGapFilling= $enableGapFilling" + ")"
  }

  /**
   * The constructor is internal, so callers outside the module get instances through builder().
   * Each setter returns the same builder for chaining, and a later call for a field overwrites the
   * earlier value.
   */
  class SearchOptionsBuilder internal constructor() {
    private var departurePosition: SearchPositionDto? = null
    private var arrivalPosition: SearchPositionDto? = null
    private var travelModes: Array<String>? = null
    private var departureDate: String? = null
    private var returnDate: String? = null
    private var passengers: List<SearchQueryPassengerDtoV5>? = null
    private var userInfo: SearchUserInfo? = null
    private var includeRoutedConnections = false
    /**
     * Starts as an empty array rather than null, so a builder that never sets AB parameters yields
     * an empty array. Passing null to abTestParameters still stores null.
     */
    private var abTestParameters: Array<String>? = emptyArray()

    /**
     * Converts the comma-separated list of AB test parameters into a String array
     *
     * @param abTestParametersString The comma-separated list of AB test parameters
     * @return Returns this builder
     */
    fun abTestParametersString(abTestParametersString: String?): SearchOptionsBuilder {
      // Null or empty input leaves the current value unchanged. Otherwise the input is split on
      // commas without trimming, and only trailing empty entries are dropped. For example, "a,b,"
      // gives ["a","b"], "a,,b" gives ["a","","b"], "a, b" gives ["a"," b"], and "," gives an
      // empty array. The result replaces any earlier value.
      return if (TextUtils.isEmpty(abTestParametersString)) this else abTestParameters(
          abTestParametersString?.split(",".toRegex())?.dropLastWhile(String::isEmpty)
              ?.toTypedArray())
    }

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

    fun passengers(
        passengers: List<SearchQueryPassengerDtoV5>?
    ): SearchOptionsBuilder {
      this.passengers = passengers
      return this
    }

    fun userInfo(userInfo: SearchUserInfo?): SearchOptionsBuilder {
      this.userInfo = userInfo
      return this
    }

    fun includeRoutedConnections(includeRoutedConnections: Boolean): SearchOptionsBuilder {
      this.includeRoutedConnections = includeRoutedConnections
      return this
    }

    fun abTestParameters(abTestParameters: Array<String>?): SearchOptionsBuilder {
      this.abTestParameters = abTestParameters
      return this
    }

    private var enableGapFilling: Boolean = false

    fun enableGapFilling(isEnabled: Boolean): SearchOptionsBuilder {
      this.enableGapFilling = isEnabled
      return this
    }

    private var defaultTab: String? = null

    /**
     * The parameter is non-null, so the only way to leave defaultTab null is to never call this
     * method.
     */
    fun defaultTab(tab: String): SearchOptionsBuilder {
      this.defaultTab = tab

      return this
    }

    /**
     * The builder's array and list references are passed on directly, so mutating them after build
     * also changes the built options. Each call creates a new SearchOptions from the builder's
     * current state.
     */
    fun build(): SearchOptions {
      return SearchOptions(
          departurePosition, arrivalPosition, travelModes, departureDate, returnDate,
          passengers,
          userInfo, includeRoutedConnections, abTestParameters, enableGapFilling, defaultTab
      )
    }

    override fun toString(): String {
      return "SearchOptions.SearchOptionsBuilder(departurePosition=" + this.departurePosition + ", arrivalPosition=" + this.arrivalPosition + ", travelModes=" + java.util.Arrays.deepToString(
          this.travelModes
      ) + ", departureDate=" + this.departureDate + ", returnDate=" + this.returnDate + ", passengers=" + this.passengers + ", userInfo=" + this.userInfo + ", includeRoutedConnections=" + this.includeRoutedConnections + ", abTestParameters=" + java.util.Arrays.deepToString(
          this.abTestParameters
      ) + ", enableGapFilling= " + enableGapFilling + ")"
    }
  }

  companion object {
    /**
     * Returns a fresh builder on every call, so no values carry over from one search to the next.
     */
    fun builder(): SearchOptionsBuilder {
      return SearchOptionsBuilder()
    }
  }
}
