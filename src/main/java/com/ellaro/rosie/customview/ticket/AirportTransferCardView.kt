/*
 * Renders an airport transfer offer for a booking as a card showing origin, destination, saved
 * passenger count and the lowest price in the user's preferred currency. After construction
 * inflates the layout and injects dependencies, the caller must call the public init with the
 * transfer, the booking and a fragment before the card is used. That init fills the views and
 * wires two clicks. The passenger area opens the passenger config screen, and the card itself
 * builds a TransferSearch that reports back through onDeeplinkInitialized or onError. The shown
 * and click tracking events combine journey information, cached after its first success, with the
 * booking's notification segments.
 */
package com.ellaro.rosie.customview.ticket

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.ellaro.rosie.HasDeprecatedInjector
import com.ellaro.rosie.companion.tracking.AirportTransferTracker
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.util.CurrencyPreferences
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.react.search.toPassengersDto
import com.ellaro.rosie.react.shell.ShellLauncher
import com.ellaro.rosie.react.shell.ShellRoutes
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject
import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.srp.TransferSearch
import com.ellaro.rosie.tickets.data.model.AirportTransferDto
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.tracking.model.NotificationSegmentModel
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.util.UIUtil
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import timber.log.Timber
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

class AirportTransferCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), TransferSearch.OnDeeplinkInitializedListener {

    companion object {
        /**
         * Request code handed to ShellLauncher when opening the passenger picker, so a host
         * receiving the result can recognise it.
         */
        const val AIRPORT_TRANSFER_RESULTS = 1674
    }

    /**
     * These public lateinit fields are filled by the application graph's inject call in the
     * private init; reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var airportTransferCardTracker: AirportTransferTracker
    lateinit var currencyPreferences: CurrencyPreferences
    lateinit var locale: Locale
    lateinit var searchDeeplinkParser: SearchDeeplinkParser
    lateinit var configService: ConfigService
    /**
     * Assigned in the public init, and meant to be invoked from outside once the passenger picker
     * closes, so the card tracks the event and re-reads the passenger count.
     */
    lateinit var passengersDismissed: () -> Unit

    lateinit var notificationSegmentUseCase: NotificationSegmentUseCase
    lateinit var journeyInformationUseCase: JourneyInformationUseCase
    lateinit var passengerRepository: PassengerRepository

    /**
     * Set only by the public init, so any method reading them before that call throws.
     */
    private lateinit var fragment: Fragment
    private lateinit var airportTransferDto: AirportTransferDto
    private lateinit var bookingReservationDto: BookingReservationDto
    private lateinit var searchDeeplinkQuery: SearchDeepLinkQuery
    private lateinit var srpOpener: TransferSearch
    /**
     * Holds the formatted lowest price, or an empty string when none matches; the journey
     * information request also receives it.
     */
    private var airportTransferMinPrice: String? = null
    /**
     * Cache for the first successfully loaded journey information, reused by every later tracking
     * call.
     */
    private var journeyInformationModel: JourneyInformationModel? = null
    /**
     * Click guard, cleared only by onDeeplinkInitialized or onError.
     */
    private var isCardClicked: Boolean = false

    /**
     * Each getter calls findViewById on every access; nothing is cached.
     */
    private val passengerSelectionView: ViewGroup get() = findViewById(R.id.passengerSelectionView)
    private val departureTextView: TextView get() = findViewById(R.id.departureTextView)
    private val arrivalTextView: TextView get() = findViewById(R.id.arrivalTextView)
    private val arrowView: View get() = findViewById(R.id.arrowView)
    private val priceDivider: View get() = findViewById(R.id.priceDivider)
    private val priceTextView: TextView get() = findViewById(R.id.priceTextView)

    init {
        init(context)
    }

    /**
     * Zip emits only after both sources succeed; if either fails, the subscriber's error callback
     * runs instead.
     */
    private fun getCompanionAndNotificationModel(): Single<Pair<JourneyInformationModel, List<NotificationSegmentModel>>> {
        return Single.zip(getJourneyInformationModel(),
            getNotificationSegment(),
            BiFunction<JourneyInformationModel, List<NotificationSegmentModel>, Pair<JourneyInformationModel, List<NotificationSegmentModel>>> { journeyInformationModel, listNotificationSegmentModel -> journeyInformationModel to listNotificationSegmentModel }
        )
    }

    /**
     * The !! throws a NullPointerException if the repository returns null.
     */
    private fun getPassengersDto() = passengerRepository.getSavedPassengers()!!.toPassengersDto()

    /**
     * A failed request leaves the cache empty, so the next call asks the use case again.
     */
    private fun getJourneyInformationModel(): Single<JourneyInformationModel> {
        return journeyInformationModel?.let {
            Single.just(it)
        } ?: run {

            journeyInformationUseCase.getJourneyInformationModelSingle(bookingReservationDto, airportTransferMinPrice ?: "").doOnSuccess {
                journeyInformationModel = it
            }.applyIoScheduler()
        }
    }

    private fun getNotificationSegment(): Single<List<NotificationSegmentModel>> {
        return notificationSegmentUseCase.getNotificationSegmentModel(bookingReservationDto.bookingId).applyIoScheduler()
    }

    /**
     * Matches the preferred currency case-insensitively and divides the cent value by 100,
     * rounding half-up to whole units. For example, 1250 becomes 12.5 and is formatted as 13 in
     * that currency's format. Yields an empty string if no price matches or the matched price has
     * no lowestUnitValue.
     */
    private fun getAirportTransferMiniPrice(): String {
        return currencyPreferences.getPreferredCurrency().let { currency ->
            airportTransferDto.prices.find { price ->
                price.currency.equals(currency, true)
            }?.lowestUnitValue?.let { price ->
                // the lowest price is given in cents
                (Currency.valueOf(currency).currencyFormat as DecimalFormat).apply {
                    maximumFractionDigits = 0
                    roundingMode = RoundingMode.HALF_UP
                }.format((price.toDouble()) / 100.0)
            }
        } ?: ""
    }

    /**
     * Inflates the layout into this view first, then injects the lateinit dependencies.
     */
    private fun init(context: Context) {
        View.inflate(context, R.layout.airport_transfer_preview, this)
        (getContext().applicationContext as HasDeprecatedInjector).applicationGraph.inject(this)
    }

    /**
     * Reads the second child of the passenger area as a TextView; coerceAtLeast makes an empty
     * passenger list display 1.
     */
    private fun updateView() {
        (passengerSelectionView.getChildAt(1) as TextView).text = getPassengersDto().size().coerceAtLeast(1).toString()
        departureTextView.text = airportTransferDto.from
        arrivalTextView.text = airportTransferDto.to
        updateMinPrice()
    }

    /**
     * With a price, the arrow is removed and the divider and price are shown. Without one, the
     * arrow is shown, the divider turns INVISIBLE so it keeps its space, and the price text is
     * removed.
     */
    private fun updateMinPrice() {
        airportTransferMinPrice = getAirportTransferMiniPrice()
        val showPrice = !airportTransferMinPrice.isNullOrEmpty()
        arrowView.visibility = if (showPrice) View.GONE else View.VISIBLE
        priceDivider.visibility = if (showPrice) View.VISIBLE else View.INVISIBLE
        priceTextView.apply {
            visibility = if (showPrice) View.VISIBLE else View.GONE
        }
        if (showPrice) {
            // The price is wrapped in bold tags plus a trailing space before it goes into the
            // string resource, which is then parsed as HTML.
            priceTextView.text = Html.fromHtml(resources.getString(R.string.airport_transfer_preview_from_price, "<b>".plus(airportTransferMinPrice).plus("</b> ")))
        }
    }

    /**
     * Entry point after construction: it stores state, builds a TransferSearch without a listener,
     * renders the card and then attaches the listeners and the shown tracking.
     */
    fun init(
        airportTransferDto: AirportTransferDto,
        bookingReservationDto: BookingReservationDto,
        fragment: Fragment
    ) {
        this.airportTransferDto = airportTransferDto
        this.bookingReservationDto = bookingReservationDto
        this.fragment = fragment
        // A null deeplink becomes an empty URI string.
        this.searchDeeplinkQuery = Uri.parse(airportTransferDto.appDeeplink.orEmpty()).let {
            SearchDeepLinkQuery.from(it)
        }
        // This TransferSearch has no listener; a card click replaces it with one that calls back
        // into this view.
        this.srpOpener = TransferSearch(
            searchDeeplinkParser = searchDeeplinkParser,
            searchDeepLinkQuery = this.searchDeeplinkQuery,
            onDeeplinkInitializedListener = null,
            configService = configService,
            airportTransferKey = airportTransferDto.airportTransferKey,
            passengerRepository = passengerRepository
        )
        updateView()

        // Refreshing here picks up any passengers saved by the picker.
        passengersDismissed = {
            airportTransferCardTracker.trackPassengersPickerDone()
            updateView()
        }

        passengerSelectionView
            .setSafeOnClickListener {
                airportTransferCardTracker.trackPassengersPickerClick()
                // Both extras are strings, including the flag.
                val bundle = Bundle().apply {
                    putString("isFromAirportTransfer", "true")
                    putString("airportTransferKey", airportTransferDto.airportTransferKey)
                }
                ShellLauncher.launchModule(
                    fragment = fragment,
                    route = ShellRoutes.PASSENGER_CONFIG,
                    extras = bundle,
                    requestCode = AIRPORT_TRANSFER_RESULTS
                )
            }

        // Sends the card-shown event once per init call; a failure is only logged.
        getCompanionAndNotificationModel().subscribe(
            {
                airportTransferCardTracker.trackAirportTransferCardShown(airportTransferDto.type, it.first, it.second)
            }, {
                Timber.e("Error while generate companion tracking model %s", it.message)
            }
        )

        // The flag blocks repeated clicks while a TransferSearch is already pending.
        setSafeOnClickListener {
            // ignore further clicks until the deeplink has been resolved
            if (!isCardClicked) {
                isCardClicked = true
                getCompanionAndNotificationModel().subscribe(
                    {
                        airportTransferCardTracker.trackAirportTransferButtonClick(airportTransferDto.type, it.first, it.second)
                    }, {
                        Timber.e("Error while generate companion tracking model %s", it.message)
                    }
                )
                // Passing this as the listener routes the result to onDeeplinkInitialized or
                // onError, each of which clears isCardClicked.
                this.srpOpener = TransferSearch(
                    searchDeeplinkParser = searchDeeplinkParser,
                    searchDeepLinkQuery = this.searchDeeplinkQuery,
                    onDeeplinkInitializedListener = this,
                    configService = configService,
                    airportTransferKey = airportTransferDto.airportTransferKey,
                    passengerRepository = passengerRepository
                )
            }
        }
    }

    /**
     * Re-reads the saved passengers at launch time so changes from the picker are used, then opens
     * the search with a source context built from the transfer direction.
     */
    override fun onDeeplinkInitialized(searchDeepLinkObject: SearchDeepLinkObject) {
        isCardClicked = false
        val passengers = getPassengersDto()

        srpOpener.launchSearchFromDeeplink(
            ctx = context,
            passengersDto = passengers,
            searchContextSource = airportTransferCardTracker.getSourceContextString("home", "airport-transfer", "click", airportTransferCardTracker.transformDirection(airportTransferDto.type))
        )
    }

    /**
     * Clears the guard so the card can be tapped again, and anchors the no-connection toast on the
     * view five levels up.
     */
    override fun onError() {
        isCardClicked = false
        ToastManager.showNoInternetConnectionDismiss(UIUtil.findNthParent(this, 5), true)
    }
}
