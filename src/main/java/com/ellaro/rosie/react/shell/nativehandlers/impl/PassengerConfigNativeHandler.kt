/*
 * Drives the passenger configuration screen, a modal with a toolbar. loadNativeProps builds the
 * initial props from the saved passengers, a route-selected flag and discount card groups fetched
 * for the route stored in settingsService, so the lateinit dependencies must be assigned before it
 * runs. When JS sends the passenger-config back event, a payload with passengers is saved and the
 * shell goes back. A hardware back press first asks JS to close through an onPCCClose event, and
 * only a later press falls through to default handling.
 */
package com.ellaro.rosie.react.shell.nativehandlers.impl

import android.os.Bundle
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.props.DiscountCardProp
import com.ellaro.rosie.react.props.DiscountGroupProp
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.react.shell.nativehandlers.ShellNativeHandler
import com.ellaro.rosie.rebate.DiscountCardsRepository
import com.ellaro.rosie.rebate.model.RouteRebateListResponseDto
import com.ellaro.rosie.rebate.model.search.SearchOptions
import com.ellaro.rosie.wsclient.model.dto.SearchPositionDto
import com.ellaro.rosie.rebate.model.search.SearchQueryPassengerDtoV5
import com.ellaro.rosie.rebate.model.search.SearchUserInfo
import com.ellaro.rosie.tracking.analytics.BigBrother
import hirondelle.date4j.BetterDateTime
import io.reactivex.Single
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

/**
 * Handles the passenger config screen
 */
class PassengerConfigNativeHandler : ShellNativeHandler() {
  /**
   * Set once onPCCClose has been emitted, so the next back press is not intercepted; nothing in
   * this class sets it back to false.
   */
  private var isSaveOnBackPressHandled = false
  lateinit var bigBrother: BigBrother
  lateinit var apiLocale: OmioLocale
  lateinit var passengerRepository: PassengerRepository
  lateinit var settingsService: SettingsService
  lateinit var configService: ConfigService
  lateinit var rebateRepository: DiscountCardsRepository
  lateinit var currency: Currency
  lateinit var locale: Locale

  override fun isToolbarVisible() = true
  override fun isModal() = true
  override fun isReactNavigation() = false

  init {
    // The payload is saved only when it has a passengers key, but any non-null payload triggers
    // the back navigation, which is posted to the UI thread.
    events[AppEventDispatcher.Event.GEAppEventPassengerConfigBack] = { readableMap, _ ->
      readableMap?.let {
        Timber.d(it.toString())

        if (it.hasKey("passengers")) {
          if (shellActivity.intent.getStringExtra(IS_AIRPORT_TRANSFER) == "true") {
            shellActivity.intent.getStringExtra(AIRPORT_TRANSFER_KEY)

            passengerRepository.savePassengerConfig(it)
          } else {
            passengerRepository.savePassengerConfig(it)
          }
        }

        shellActivity.runOnUiThread { shellActivity.goBackEventFromRN() }
      }
    }
  }

  /**
   * Fetch list of rebate cards whose route matches the given "to" and "from" places
   *
   * Params comes from [SettingsService]
   */
  private fun getListOfSelectableDiscountCards(): Single<RouteRebateListResponseDto?> {
    // Dates are sent as ISO 8601 strings in the device's default time zone; the return date is
    // included only for round trips and is null otherwise.
    val departureDateString = BetterDateTime(settingsService.getDepartureDate(), TimeZone.getDefault())
      .toIso8601String()
    val returnDateString = if (settingsService.isRoundTrip)
      BetterDateTime(settingsService.getReturnDate(), TimeZone.getDefault())
        .toIso8601String()
    else null

    // A missing departure or destination becomes position id -1, though loadNativeProps calls this
    // only when both ids are non-negative.
    val searchOptions = SearchOptions.builder()
      .departurePosition(SearchPositionDto(settingsService.getDeparture()?.positionId ?: -1))
      .arrivalPosition(SearchPositionDto(settingsService.getDestination()?.positionId ?: -1))
      .travelModes(arrayOf("Train", "Bus", "Flight", "Ferry"))
      .departureDate(departureDateString)
      .returnDate(returnDateString)
      .passengers(listOf(SearchQueryPassengerDtoV5(26, null)))
      .userInfo(SearchUserInfo(identifier = "1234", domain = "com", locale = apiLocale.locale, currency = currency.name))
      .build()

    return rebateRepository.fetchRebatesForRoute(searchOptions)
  }

  /**
   * Convert the cards list retrieved from [getListOfSelectableDiscountCards] into an array of [Bundle]
   *
   * @param rebateResponseDto return object of [getListOfSelectableDiscountCards]
   *
   * @return [Array] of [Bundle]
   */
  fun convertToProps(rebateResponseDto: RouteRebateListResponseDto?): Array<Bundle> {
    // Each response group becomes one bundle, kept in response order; a null response or null
    // groups list yields an empty array, and null text fields become empty strings.
    var groups: Array<Bundle> = emptyArray()
    // Convert updated rebate card response to DiscountGroupProp objects
    rebateResponseDto?.groups?.apply {
      forEach { discountGroup ->
        val discountGroupProp = DiscountGroupProp().apply {
          groupName = discountGroup.groupName ?: ""
          multipleSelection = discountGroup.multipleSelection
          serviceProvider = discountGroup.serviceProvider ?: ""
          toolTip = discountGroup.toolTip ?: ""
          infoUrl = discountGroup.infoUrl ?: ""
          logoUrl = discountGroup.logoUrl ?: ""
        }
        discountGroup.cards?.apply {
          forEach {
            // Ignore "dummy" options
            if (it.id !in listOf("-", "No card selected", "none")) {
              val discountCardProp = DiscountCardProp().apply {
                id = it.id ?: ""
                description = it.description ?: ""
                passengerTypes = it.passengerType ?: passengerTypes
              }
              discountGroupProp.cards += discountCardProp
            }
          }
        }
        groups += discountGroupProp.toBundle()
      }
    }

    return groups
  }

  /**
   * Retrieves props for the saved passengers
   */
  private fun getPassengerProps(): Array<Bundle> {
    var passengers: Array<Bundle> = emptyArray()

    if (shellActivity.intent.getBooleanExtra(IS_AIRPORT_TRANSFER, false)) {
      shellActivity.intent.getStringExtra(AIRPORT_TRANSFER_KEY)
      val passengerProps = passengerRepository.getSavedPassengers()
      passengerProps?.forEach {
        passengers += it.toBundle()
      }
    } else {
      // Return entire list of passengers
      val passengerProps = passengerRepository.getSavedPassengers()
      passengerProps?.forEach {
        passengers += it.toBundle()
      }
    }

    return passengers
  }

  /**
   * Do we have both "from" and "to" stations?
   */
  private fun isRouteSelected() = settingsService.getDeparture() != null && settingsService.getDestination() != null

  /**
   * Props reach JS only through callback, synchronously when no route is set and otherwise after
   * the rebate fetch succeeds or fails.
   */
  override fun loadNativeProps(callback: (Bundle?) -> Unit) {
    val passengerProps = getPassengerProps()

    Timber.d(passengerProps.toString())

    // Create bundle to pass as props to React Native
    val initialProperties = Bundle().apply {
      putParcelableArray("passengers", passengerProps)
      // positionsSelected only checks that both places exist, while the fetch below also needs
      // non-negative position ids, so a place with a negative id gives true here but an empty card
      // list.
      putBoolean("positionsSelected", isRouteSelected())
    }

    // We only need to fetch rebate cards if a route is selected
    if (settingsService.getDeparture()?.positionId ?: -1 < 0 || settingsService.getDestination()?.positionId ?: -1 < 0) {
      // No route selected; return empty array for discount cards
      initialProperties.putParcelableArray("discountCards", convertToProps(null))
      Timber.d(initialProperties.toString())
      // Example: with no destination the elvis fallback gives -1, -1 < 0 holds, and JS receives an
      // empty discountCards array without the repository being called.
      callback(initialProperties)
    } else {
      // We have a selected route; fetch discount cards
      getListOfSelectableDiscountCards()
        .doOnSuccess {
          initialProperties.putParcelableArray("discountCards", convertToProps(it))
          Timber.d(initialProperties.toString())
          callback(initialProperties)
        }
        .doOnError {
          // On a failed fetch the error is logged and the screen still opens, with empty discount
          // cards.
          Timber.e(it)
          initialProperties.putParcelableArray("discountCards", convertToProps(null))
          callback(initialProperties)
        }
        .subscribe({ }, { })
    }
  }

  override fun isBackPressHandled(): Boolean {
    // The first press emits onPCCClose and consumes the press; without a loaded React context the
    // emit is skipped, but the press is still consumed. Later presses return false so the shell
    // handles back itself.
    if (!isSaveOnBackPressHandled) {
      shellActivity.apply {
        reactRootView.reactInstanceManager?.currentReactContext
          ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
          ?.emit("onPCCClose", null)
      }
      isSaveOnBackPressHandled = true
      return true
    }

    return false
  }

  companion object {
    const val IS_AIRPORT_TRANSFER = "isAirportTransfer"
    const val IS_FROM_AIRPORT_TRANSFER = "isFromAirportTransfer"
    const val AIRPORT_TRANSFER_KEY = "airportTransferKey"
  }
}
