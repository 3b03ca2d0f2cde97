/*
 * Hosts a React Native screen named "PassengerConfig" where the user edits the passengers for a
 * search. onPostCreate creates the root view and starts a fetch of discount cards for the stored
 * route, and the fetch's doFinally mounts the React app with initialProps. When React sends
 * GEAppEventPassengerConfigBack, its payload is saved to the passenger repository and the activity
 * closes. The intent extras from createIntent decide whether passengers are loaded and saved under
 * an airport-transfer key. The event handler is registered in onResume or on React context
 * creation and removed in onPause.
 */
package com.ellaro.rosie.react.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.facebook.react.ReactInstanceManager.ReactInstanceEventListener
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.react.R
import com.ellaro.rosie.react.base.BaseReactHolderActivity
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.props.DiscountCardProp
import com.ellaro.rosie.react.props.DiscountGroupProp
import com.ellaro.rosie.rebate.DiscountCardsRepository
import com.ellaro.rosie.rebate.model.RouteRebateListResponseDto
import com.ellaro.rosie.rebate.model.search.SearchOptions
import com.ellaro.rosie.wsclient.model.dto.SearchPositionDto
import com.ellaro.rosie.rebate.model.search.SearchQueryPassengerDtoV5
import com.ellaro.rosie.rebate.model.search.SearchUserInfo
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.google.gson.Gson

import hirondelle.date4j.BetterDateTime

import io.reactivex.disposables.Disposable

import java.net.URL
import java.util.Locale
import java.util.TimeZone

import timber.log.Timber

class PassengerConfigActivity : BaseReactHolderActivity(), AppEventDispatcher.EventHandler, ReactInstanceEventListener {
	private val gson = Gson()

	// Lateinit
	lateinit var passengerRepository: PassengerRepository
	/**
	 * All lateinit fields must be assigned before onPostCreate, since the fetch and initialProps
	 * read them and an unassigned one throws UninitializedPropertyAccessException.
	 */
	lateinit var rebateRepository: DiscountCardsRepository
	lateinit var locale: Locale
	lateinit var currency: Currency
	lateinit var apiLocale: OmioLocale
	lateinit var settingsService: SettingsService
	lateinit var envURLService: EnvironmentURLsService
	lateinit var oAuthTokenProvider: OAuthTokenProvider
    lateinit var configService: ConfigService
    lateinit var bigBrother: BigBrother

	// Created in onPostCreate, released in onDestroy
	var reactRootView: ReactRootView? = null

	// Set when the rebate fetch starts, disposed in onDestroy
	private var rebateFetch: Disposable? = null

	/**
	 * Stays empty until the rebate fetch succeeds with a non-null result; its emptiness also sets
	 * "positionsSelected".
	 */
	var discountCardsProps: Array<Bundle> = arrayOf()

    /**
     * Read once, when the React app is mounted, so cards or passengers that change later do not
     * reach the running screen.
     */
    fun initialProps(): Bundle {
		val passengers = getPassengerProps()

		Timber.tag("PassengerConfigActivity").d(passengers.toString())

		return bundleOf(
			"locale" to locale.language,
			"passengers" to passengers,
			"discountCards" to discountCardsProps,
			"basePath" to getBasePath(),
			"accessToken" to oAuthTokenProvider.getLastAuthToken(),
			"remoteConfig" to bundleOf(*configService.getFullRemoteConfig().map {
					it.key to it.value
				}.toTypedArray()),
			"positionsSelected" to discountCardsProps.isNotEmpty(),
            "tracking" to bundleOf(
                "nativeSnowplowContexts" to bigBrother.getSnowplowSessionContexts()
            )
		).also { Timber.tag("PassengerConfigActivity").d(it.toString()) }
	}

	fun getBasePath(): String {
		// Throws MalformedURLException if the configured URL cannot be parsed.
		val baseUrl = URL(envURLService.getEnv().userProfileURL)
		return URL(baseUrl.protocol, baseUrl.host, baseUrl.port, "").toString()
	}

	/**
	 * Uses the same intent extras as onDispatcherEvent, so passengers are loaded from the same
	 * place they are later saved to.
	 */
	fun getPassengerProps(): Array<Bundle> {
		var props = arrayOf<Bundle>()
        val isAirportTransfer = intent.getBooleanExtra("isAirportTransfer", false)
        val airportTransferPositionId = intent.getStringExtra("AirportTransferKey") ?: ""
		val passengers = if (isAirportTransfer) {
            passengerRepository.getSavedPassengersForAirportTransfer(airportTransferPositionId)
        } else {
            passengerRepository.getSavedPassengers()
        }
		// A null passenger list gives an empty array rather than failing.
		for(passenger in passengers.orEmpty()) {
			props += passenger.toBundle()
		}
		return props
	}

	/**
	 * Emits one bundle per group, turning null strings into "" and dropping the placeholder card
	 * ids; a group whose cards are all dropped is still emitted with no cards, and null groups
	 * give an empty array.
	 */
	fun convertToProps(discountCards: RouteRebateListResponseDto): Array<Bundle> {
		var props = arrayOf<Bundle>()
		discountCards.groups?.forEach { group ->
			val groupProp = DiscountGroupProp()
			groupProp.groupName = group.groupName ?: ""
			groupProp.serviceProvider = group.serviceProvider ?: ""
			groupProp.toolTip = group.toolTip ?: ""
			groupProp.infoUrl = group.infoUrl ?: ""
			groupProp.logoUrl = group.logoUrl ?: ""
			group.cards?.forEach {
				// A card with id "none" is skipped; a card with a null id passes this check and
				// gets id "".
				if (it.id != "-" &&
					it.id != "No card selected" &&
					it.id != "none"
				) {
					val discountCardProp = DiscountCardProp()
					discountCardProp.id = it.id ?: ""
					discountCardProp.description = it.description ?: ""
					// When passengerType is null, passengerTypes keeps the DiscountCardProp
					// default.
					it.passengerType?.let { discountCardProp.passengerTypes = it }
					groupProp.cards += discountCardProp
				}
			}
			props += groupProp.toBundle()
		}
		return props
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The layout must provide the toolbar and container ids that initToolBar and startReactApp
		// look up.
		setContentView(R.layout.activity_with_toolbar)
		// Slides in from below, matching the slide-down exit in onBackPressed.
		overridePendingTransition(R.anim.slide_up, R.anim.no_anim)
	}

	public override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		initToolBar()

		configService.isMultiPassengerSearchEnabled()
		// The root view must exist before the fetch ends, because startReactApp does nothing while
		// it is null.
		reactRootView = ReactRootView(this)

		getListOfSelectableDiscountCards()
	}

	fun getListOfSelectableDiscountCards() {
		// A missing departure or destination becomes -1, which the check below treats as unknown.
		val departurePositionId = settingsService.getDeparture()?.positionId ?: -1L
        val arrivalPositionId = settingsService.getDestination()?.positionId ?: -1L

        val departureDateString = BetterDateTime(settingsService.getDepartureDate(), TimeZone.getDefault()).toIso8601String()
        // Only round trips send a return date; one-way searches send null.
        val returnDateString = if (settingsService.isRoundTrip) BetterDateTime(settingsService.getReturnDate(), TimeZone.getDefault()).toIso8601String() else null

        // With an unknown position the screen opens at once without cards; the fetch still runs
        // afterwards, and its later startReactApp call is stopped by the guard there.
        if (departurePositionId < 0 || arrivalPositionId < 0) {
			startReactApp()
		}

		val searchOptions = SearchOptions.builder().apply {
			departurePosition(SearchPositionDto(departurePositionId))
			arrivalPosition(SearchPositionDto(arrivalPositionId))
			travelModes(arrayOf("Train", "Bus", "Flight", "Ferry"))
			departureDate(departureDateString)
			returnDate(returnDateString)
			passengers(listOf(
				SearchQueryPassengerDtoV5(
    				26,
		    		null
			    )
			))
			userInfo(
				SearchUserInfo(
					"1234",
					"com",
					apiLocale.locale,
					currency.name
				)
			)
		}.build()

		// doFinally runs after success, error or disposal, so the screen opens even when the cards
		// fail to load; errors are only logged.
		rebateFetch = rebateRepository.fetchRebatesForRoute(searchOptions)
			.applyIoScheduler()
			.doOnSuccess {
				it?.let { this.discountCardsProps = convertToProps(it) }
			}
			.doFinally {
				startReactApp()
			}
			.subscribe({ }, { Timber.tag("PassengerConfigActivity").e(it) })
	}

	fun startReactApp() {
		runOnUiThread {
			// reactInstanceManager stays null until startReactApplication runs, so only the first
			// of the possible calls mounts the view.
			if (reactRootView != null && reactRootView?.reactInstanceManager == null) {
				reactRootView?.startReactApplication(
					reactNativeHost.reactInstanceManager, "PassengerConfig", initialProps()
				)
				findViewById<FrameLayout>(R.id.container).addView(reactRootView)
			}
		}
	}

	/**
	 * On API 23 and up, the status bar is made white with dark icons; drawing system bar
	 * backgrounds and clearing translucency are needed for statusBarColor to take effect.
	 */
	fun initToolBar() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			val window = window
			val view = window.decorView
			// Assigning this replaces any other system UI visibility flags already set on the
			// decor view.
			view.systemUiVisibility = View.
				SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
			getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
			)
			getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
			)
			window.statusBarColor = ContextCompat.getColor(this, R.color.white)
		}

		setSupportActionBar(findViewById(R.id.toolbar))
		findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_light_blue)

		supportActionBar?.setTitle(R.string.passengers_picker_header)

		// The close icon goes through onBackPressed, so it gets the same exit animation as the
		// back button.
		findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
			onBackPressed()
		}
	}

	/**
	 * Returns null while the host has no current React context.
	 */
	fun getDispatcher(): AppEventDispatcher? {
		return reactNativeHost.reactInstanceManager
			?.currentReactContext
			?.getNativeModule(AppEventDispatcher::class.java)
	}

	override fun onPause() {
		super.onPause()
		// Unregisters so back events are not handled while paused; onResume registers again.
		val dispatcher = getDispatcher()
		dispatcher?.removeEventHandler(this)
		reactNativeHost.reactInstanceManager?.removeReactInstanceEventListener(this)
	}

	/**
	 * Besides the listener callback, onResume calls this directly because a context that already
	 * exists does not trigger initialization again.
	 */
	override fun onReactContextInitialized(context: ReactContext) {
		val dispatcher = getDispatcher()
		dispatcher?.setEventHandler(AppEventDispatcher.Event.GEAppEventPassengerConfigBack, this)
	}

	override fun onResume() {
		super.onResume()
		reactNativeHost.reactInstanceManager.addReactInstanceEventListener(this)
		reactNativeHost.reactInstanceManager.currentReactContext?.also {
			onReactContextInitialized(it)
		}
	}

	override fun onDispatcherEvent(event: AppEventDispatcher.Event, payload: ReadableMap?, callback: Callback?) {
		when(event) {
			AppEventDispatcher.Event.GEAppEventPassengerConfigBack -> {
				// A null payload saves nothing and leaves the screen open; events of other types
				// are ignored.
				if (payload != null) {
					Timber.tag("PassengerConfigActivity").d(payload.toString())
                    val isAirportTransfer = intent.getBooleanExtra("isAirportTransfer", false)
                    val airportTransferPositionId = intent.getStringExtra("AirportTransferKey") ?: ""

                    if (isAirportTransfer) {
                        passengerRepository.savePassengerConfigForAirportTransfer(
                            airportTransferPositionId,
                            payload
                        )
                    } else {
                        passengerRepository.savePassengerConfig(payload)
                    }
					// Closes on the main thread whatever thread delivers the event.
					runOnUiThread {
						onBackPressed()
					}
				}
			}
			else -> {}
		}
	}

	public override fun onBackPressed() {
		super.onBackPressed()
		overridePendingTransition(R.anim.no_anim, R.anim.slide_down)
	}

	override fun onDestroy() {
		super.onDestroy()
		reactRootView?.unmountReactApplication()
		reactRootView = null
		// reactRootView is set to null first, so when disposal triggers doFinally, startReactApp
		// finds no view and does not mount anything.
		rebateFetch?.dispose()
		rebateFetch = null
	}

	companion object {
        /**
         * Writes the two extras that getPassengerProps and onDispatcherEvent read back.
         */
        fun createIntent(context: Context?, isAirportTransfer: Boolean, airportTransferKey: String): Intent =
            Intent(context, PassengerConfigActivity::class.java).apply {
                putExtra("isAirportTransfer", isAirportTransfer)
                putExtra("AirportTransferKey", airportTransferKey)
            }
    }
}
