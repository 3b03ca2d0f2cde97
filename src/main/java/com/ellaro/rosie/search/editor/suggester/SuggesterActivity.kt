/*
 * Runs the departure or destination picker, with intent extras choosing the mode. Typed text goes
 * to SuggesterViewModel, and each list it publishes is rebuilt into SuggesterAdapter, whose row
 * taps come back here through SuggesterAdapterListener. In departure mode, a tap on the location
 * row walks through permission, then GPS state, then a GeoLocationFetcher update whose result is
 * handed to the view model. Every pick ends in populateUserSelection. It either returns the
 * position to the caller or saves it and, while autoCycleHomeViews is set, chains departure to
 * destination to date picker.
 */
package com.ellaro.rosie.search.editor.suggester

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellaro.rosie.base.BaseBottomSheetActivity
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.PositionType
import com.ellaro.rosie.model.search.recommendations.SearchRecommendationDto
import com.ellaro.rosie.search.editor.R
import com.ellaro.rosie.search.editor.SearchEditorViewModel
import com.ellaro.rosie.search.editor.databinding.ActivitySuggesterBinding
import com.ellaro.rosie.search.editor.datePicker.TripDatePickerActivity
import com.ellaro.rosie.search.editor.model.HOME_CITY
import com.ellaro.rosie.search.editor.model.SavedLocationModel
import com.ellaro.rosie.search.editor.suggester.destination.DestinationDto
import com.ellaro.rosie.search.editor.suggester.location.GeoLocationFetcher
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.model.LocationModel
import com.ellaro.rosie.tracking.analytics.session.snowplow.LocationSelectContext
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.cell.RecyclerDivider
import com.ellaro.rosie.ui.extension.afterTextChanged
import com.ellaro.rosie.ui.extensions.requestSoftKeyboardFocus
import com.ellaro.rosie.util.ViewUtil
import javax.inject.Inject
import timber.log.Timber
import java.util.Date

/**
 * Request codes for the app-settings and location-settings screens. onActivityResult reruns the
 * permission check when either of them returns.
 */
const val REQUEST_PERMISSION_SETTING = 4937
const val ENABLE_LOCATION_SETTING = 1025

/**
 * Extra keys for the intent. createIntent and initData spell the same strings out literally, so
 * changing a value here alone does not change what they read or write.
 */
const val ARG_SOURCE_PAGE = "source_page"
const val ARG_IS_DESTINATION = "is_destination"
const val ARG_IS_DEPARTURE_POSITION_ID = "departure_position_id"
const val ARG_DEPARTURE_POSITION = "departure_position"
const val ARG_IS_ROUND_TRIP = "is_round_trip"
const val ARG_SHOW_CITIES_ONLY = "show_cities_only"

const val ARG_DEPARTURE_DATE = "departure_date"
const val ARG_RETURN_DATE = "return_date"

/**
 * Boolean flag. When it is true, populateUserSelection hands the picked position back as a result
 * instead of saving it.
 */
const val ARG_REQUEST_FROM = "request_from"

/**
 * Implements SuggesterAdapterListener, so the adapter's row taps land in the on...Clicked methods
 * below.
 */
class SuggesterActivity : BaseBottomSheetActivity(), SuggesterAdapterListener {

    /**
     * Both view models resolve lazily through the injected viewModelFactory, so neither may be
     * read before injection has set it.
     */
    private val searchEditorViewModel: SearchEditorViewModel by viewModels { viewModelFactory }
    private val suggesterViewModel: SuggesterViewModel by viewModels { viewModelFactory }
    private val binding: ActivitySuggesterBinding by lazy {
        ActivitySuggesterBinding.inflate(layoutInflater)
    }

    /**
     * Read in initData from the intent. It decides titles, tracking labels, which save method
     * runs, and whether device location is observed at all.
     */
    private var isDestination: Boolean = false

    /**
     * Set when the user taps the 'use my location' row. The next CurrentLocationItem that carries
     * a position is then picked automatically, and the flag is reset.
     */
    private var isGetCurrentLocationClicked: Boolean = false

    /**
     * Parsed from a String extra. It stays null when the extra is absent or holds null.
     */
    private var departurePositionId: Long? = null

    @Inject
    lateinit var locationAwareService: LocationAwareService

    @Inject
    lateinit var geoLocationFetcher: GeoLocationFetcher

    @Inject
    lateinit var bigBrother: BigBrother
    /**
     * Assigned only when the intent has extras. onCreate reads it for tracking, so the screen
     * expects to be opened with extras, as createIntent supplies.
     */
    private lateinit var sourcePage: Page
    private var requestFromRN: Boolean = false
    private var showCitiesOnly: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created in initViews. initObservers and every location callback touch it, so it must exist
     * before any of them run.
     */
    internal lateinit var suggesterAdapter: SuggesterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initToolBar(binding.toolbar)
        // Order matters here. initData sets the mode flags that initViews and the view model's
        // init read, and initViews creates the adapter that the observers write into.
        initData()
        initViews()
        initObservers()
        suggesterViewModel.init(isDestination, departurePositionId, showCitiesOnly)
        if (isDestination) {
            bigBrother.track(
                ContentViewEvent(
                    sourcePage, Action.SHOWN, "destination-selection-form"
                )
            )
        } else {
            // Only the departure picker listens for device location. A null value is treated as a
            // refused permission, so the user is told and the loading row reverts to the prompt.
            geoLocationFetcher.currentLocation.observe(this, { it ->
                it?.let {
                    // On failure the loading row is cleared before the error is logged, so the
                    // spinner does not stay up.
                    suggesterViewModel.locationUpdated(it).doOnError { suggesterAdapter.hideLocationLoading() }.subscribe({}, { error -> Timber.e(error) })
                } ?: run {
                    ToastManager.showGeneralError(
                        this, binding.container, getString(R.string.suggester_location_permission_denied)
                    )
                    suggesterAdapter.hideLocationLoading()
                }

            })
            bigBrother.track(
                ContentViewEvent(
                    sourcePage, Action.SHOWN, "departure-selection-form"
                )
            )


        }
    }

    private fun initData() {
        intent.extras?.let {
            // An absent is_destination key reads as false, so the screen defaults to departure
            // mode.
            isDestination = it.getBoolean("is_destination")

            // departure from and one / two-way
            if (it.containsKey("departure_position_id")) {
                // createIntent stores the id as a String, so it is read with getString. A null
                // string leaves departurePositionId null.
                departurePositionId =
                    it.getString("departure_position_id")?.toLong()
            }
            // createIntent writes a nullable Boolean here. getBoolean returns false when the value
            // is null or missing.
            searchEditorViewModel.updateIsRoundTripStatus(it.getBoolean("is_round_trip"))
            // If an extra is missing or null, the date stays null.
            searchEditorViewModel.departureDate.value = (it.get("departure_date") as? Long)?.let { time -> Date(time) }
            searchEditorViewModel.returnDate.value = (it.get("return_date") as? Long)?.let { time -> Date(time) }
            // A missing source page falls back to Page.HOME.
            sourcePage = Page.from(
                it.getString(
                    "source_page",
                    Page.HOME.value
                )
            )

            // Both flags default to false when their keys are absent.
            requestFromRN = it.getBoolean("request_from")
            showCitiesOnly = it.getBoolean("show_cities_only")
        }

    }

    private fun initViews() {
        binding.apply {
            // Without a connection, only a dismissible notice is shown and the screen still builds
            // normally.
            if (!NetworkUtil.hasInternetConnection(this@SuggesterActivity)) {
                ToastManager.showNoInternetConnectionDismiss(container)
            }
            if (isDestination) {
                toolbar.setTitle(R.string.position_picker_title_arrival)
                suggesterEditor.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_destination_gray,
                    0,
                    0,
                    0
                )
            } else {
                toolbar.setTitle(R.string.position_picker_title_departure)
                suggesterEditor.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_pin_gray,
                    0,
                    0,
                    0
                )
            }
            // Each text change is logged and forwarded to the view model as is, with no debouncing
            // here.
            suggesterEditor.afterTextChanged {
                Timber.i("suggest %s", it)
                suggesterViewModel.suggesterTextChanged(it)
            }

            // The keyboard's action key taps the first visible row. performClick reports true only
            // when that row has a click listener. A header row, or a first position not laid out,
            // yields false, and the editor's default handling then applies. In departure mode the
            // first row can be the current-location row, because the adapter inserts it at index
            // 0.
            suggesterEditor.setOnEditorActionListener { _, _, _ ->
                suggesterRecycler.findViewHolderForAdapterPosition(0)?.itemView?.performClick() ?: false
            }

            suggesterRecycler.layoutManager = LinearLayoutManager(this@SuggesterActivity)
            suggesterRecycler.addItemDecoration(RecyclerDivider(this@SuggesterActivity, R.drawable.divider))
            suggesterAdapter = SuggesterAdapter(this@SuggesterActivity)
            suggesterRecycler.adapter = suggesterAdapter
            suggesterEditor.requestSoftKeyboardFocus()
        }
    }

    private fun initObservers() {
        // Each emission replaces the whole list. The list is cleared, sections are appended in the
        // order the view model sends them, and one notifyDataSetChanged refreshes it. The
        // current-location row always lands first, because setCurrentLocationItem inserts at index
        // 0.
        suggesterViewModel.suggesterLiveData.observe(this, { uiModels ->
            suggesterAdapter.clearItems()
            uiModels.forEach { uiModel ->
                when (uiModel) {
                    is SuggesterUIModel.SuggesterResults -> {
                        suggesterAdapter.setSuggestedItems(uiModel.suggestedItems)
                        // Sent on every emission that carries search results, so the same list can
                        // be tracked more than once.
                        trackSuggestionsShownEvent()
                    }
                    is SuggesterUIModel.TopDestinations -> {
                        suggesterAdapter.setPopularDestinations(uiModel.popularDestinations)
                    }
                    is SuggesterUIModel.TopDestinationsStrip -> {
                        suggesterAdapter.setStripPopularDestinations(uiModel.popularDestinationsStrip)
                    }
                    is SuggesterUIModel.SimilarDestinations -> {
                        // Each similar-destination group gets its own header and photo strip.
                        suggesterAdapter.setStripArrayDestinations(uiModel.similarDestinations)

                    }
                    is SuggesterUIModel.RecentSearches -> {
                        suggesterAdapter.setRecentLocations(uiModel.recentSearches)
                    }
                    is SuggesterUIModel.SavedLocations -> {
                        suggesterAdapter.setSavedLocations(uiModel.savedLocations)
                        trackSavedLocationsShownEvent(uiModel.savedLocations)

                    }
                    is SuggesterUIModel.CurrentLocationItem -> {
                        // Hide Loading
                        suggesterAdapter.hideLocationLoading()
                        // Show or remove Current Location
                        showAdapterCurrentLocationItem(currentLocationPosition = uiModel.currentLocation)
                        // Select the current location if the user asked for it
                        if (uiModel.currentLocation != null) {
                            // Example: the user taps 'use my location', grants permission, and the
                            // location arrives. This emission carries a position, so it is picked
                            // just as if the row had been tapped.
                            if (isGetCurrentLocationClicked) {
                                populateUserSelection(uiModel.currentLocation)
                                isGetCurrentLocationClicked = false
                            }
                        }
                    }
                }
            }
            suggesterAdapter.notifyDataSetChanged()
        })
    }

    /**
     * Sends the SHOWN event for search results, labelled by mode.
     */
    private fun trackSuggestionsShownEvent() {
        if (isDestination) {
            bigBrother.track(
                ContentViewEvent(
                    sourcePage, Action.SHOWN, "destination-selection-form|searched-suggestions-list"
                )
            )
        } else {
            bigBrother.track(
                ContentViewEvent(
                    sourcePage, Action.SHOWN, "departure-selection-form|searched-suggestions-list"
                )
            )
        }
    }

    /**
     * Sends one SHOWN event per saved location of type HOME_CITY. Saved locations of other types
     * are not tracked here.
     */
    private fun trackSavedLocationsShownEvent(savedLocations: List<SavedLocationModel>) {
        savedLocations.forEach {
            // type 1 marks the home city
            if (it.type == HOME_CITY) {
                trackHomeCityEvent(Action.SHOWN, it.position)
            }
        }
    }

    /**
     * The event carries the position id as a string. A null positionId becomes the text "null".
     */
    private fun trackHomeCityEvent(action: Action, position: PositionDto) {
        bigBrother.track(
            ContentViewEvent(
                sourcePage, action, "departure-saved-locations|home-city", position.positionId.toString()
            )
        )
    }

    /**
     * Hands the row to the adapter, then tracks which form it takes. Null is the 'use my location'
     * prompt, and a position is the resolved current location.
     */
    private fun showAdapterCurrentLocationItem(currentLocationPosition: PositionDto?) {
        suggesterAdapter.setCurrentLocationItem(currentLocationPosition)

        if (currentLocationPosition == null) {
            bigBrother.track(
                ContentViewEvent(
                    sourcePage, Action.SHOWN, "departure-selection-form|use-location"
                )
            )
        } else {
            bigBrother.track(
                ContentViewEvent(
                    sourcePage, Action.SHOWN, "departure-selection-form|current-location"
                )
            )

        }
    }


    /**
     * Start of the location chain. Without permission it asks the system, and the answer arrives
     * in onRequestPermissionsResult. With permission it goes straight to the GPS check. The
     * dialog-shown event is sent only when shouldShowGpsPermissionDialog says so.
     */
    private fun checkForGPSPermission() {
        if (locationAwareService.isLocationPermissionNotGranted()) {
            if (locationAwareService.isLocationPermissionNotGranted()) {
                if (locationAwareService.shouldShowGpsPermissionDialog(this)) {
                    bigBrother.track(ContentViewEvent(sourcePage, Action.SHOWN, "system-location-dialogue"))
                }
                locationAwareService.requestGpsPermission(this)
            }
        } else {
            checkGpsIsOn()
        }
    }

    /**
     * Tracks the tap with a 1-based rank and type city_center, using an empty id when the
     * recommendation has no position. It then selects the position the view model builds from it.
     * The position is the strip's row, so a strip on row 3 reports rank 4.
     */
    override fun onRecommendationPhotoStripItemClicked(position: Int, item: SearchRecommendationDto) {
        if (isDestination) {
            bigBrother.track(
                ContentViewEvent(
                    sourcePage, Action.CLICK, "destination-selection-form|searched-suggestions-list",
                    null, emptyList(), listOf(
                        LocationSelectContext(
                            LocationModel(
                                item.position?.id ?: "", PositionType.city_center.name, position + 1
                            )
                        )
                    )
                )
            )
        } else {
            bigBrother.track(
                ContentViewEvent(
                    sourcePage, Action.CLICK, "departure-selection-form|searched-suggestions-list",
                    null, emptyList(), listOf(
                        LocationSelectContext(
                            LocationModel(
                                item.position?.id ?: "", PositionType.city_center.name, position + 1
                            )
                        )
                    )
                )
            )

        }
        populateUserSelection(suggesterViewModel.getPositionFromRecommendation(item))
    }

    /**
     * Mirrors onRecommendationPhotoStripItemClicked for destination items, whose position is read
     * without a null check.
     */
    override fun onSuggestedPhotoStripItemClicked(position: Int, item: DestinationDto) {
        if (isDestination) {
            bigBrother.track(
                ContentViewEvent(
                    sourcePage, Action.CLICK, "destination-selection-form|searched-suggestions-list",
                    null, emptyList(), listOf(
                        LocationSelectContext(
                            LocationModel(
                                item.position.id.toString(), PositionType.city_center.name, position + 1
                            )
                        )
                    )
                )
            )
        } else {
            bigBrother.track(
                ContentViewEvent(
                    sourcePage, Action.CLICK, "departure-selection-form|searched-suggestions-list",
                    null, emptyList(), listOf(
                        LocationSelectContext(
                            LocationModel(
                                item.position.id.toString(), PositionType.city_center.name, position + 1
                            )
                        )
                    )
                )
            )
        }
        populateUserSelection(suggesterViewModel.getPositionFromDestination(item))
    }

    /**
     * The request code is not checked. The outcome is read from the current permission state
     * instead.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (locationAwareService.isLocationPermissionNotGranted()) {
            suggesterAdapter.hideLocationLoading()
            locationAwareService.onPermissionDenied()
            // After a denial, a false rationale flag means the system will not prompt again. The
            // message therefore offers a button to the app's settings page, and coming back from
            // it reruns checkForGPSPermission through onActivityResult.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                ToastManager.showGeneralError(this, binding.container,
                    getString(R.string.suggester_location_permission_denied_always),
                    R.string.settings_header_settings,
                    onClickListener = {
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", packageName, null)
                            startActivityForResult(this, REQUEST_PERMISSION_SETTING)
                        }
                    })
            } else {
                ToastManager.showGeneralError(
                    this, binding.container, getString(R.string.suggester_location_permission_denied)
                )
                bigBrother.track(ContentViewEvent(sourcePage, Action.CLICK, "system-location-dialogue|dismiss"))
            }
        } else {
            // Granted: continue to the GPS check, which shows the loading row and requests an
            // update.
            checkGpsIsOn()
            bigBrother.track(ContentViewEvent(sourcePage, Action.CLICK, "system-location-dialogue|allow"))
        }

    }

    /**
     * Hides the keyboard tied to the editor, then finishes.
     */
    fun dismiss() {
        ViewUtil.hideKeyboard(this, binding.suggesterEditor)
        super.finish()
    }

    /**
     * Also hides the keyboard here, so exits other than dismiss close it too.
     */
    override fun onDestroy() {
        ViewUtil.hideKeyboard(this, binding.suggesterEditor)
        super.onDestroy()
    }

    /**
     * A null position means the prompt row was tapped. The flag is set first so that the location
     * which eventually arrives is picked automatically. A non-null position is the already
     * resolved location and is picked directly.
     */
    override fun onLocationItemClicked(positionDto: PositionDto?) {
        if (positionDto == null) {
            // fetch live location
            isGetCurrentLocationClicked = true
            checkForGPSPermission()
            bigBrother.track(ContentViewEvent(sourcePage, Action.CLICK, "departure-selection-form|use-location"))
        } else {
            bigBrother.track(ContentViewEvent(sourcePage, Action.CLICK, "departure-selection-form|current-location"))
            populateUserSelection(positionDto = positionDto)
        }
    }

    /**
     * For destinations, the tracking label depends on the row type. TOP_DESTINATIONS rows report
     * the popular list, while search rows, which the adapter builds as DEFAULT, report the
     * suggestions list. A null type is reported as location, and the rank is position + 1.
     */
    override fun onSuggestedItemClicked(type: SuggesterCellType, position: Int, item: PositionDto) {
        if (isDestination) {
            bigBrother.track(
                ContentViewEvent(sourcePage,
                    Action.CLICK,
                    if (type == SuggesterCellType.TOP_DESTINATIONS) "destination-selection-form|popular-destinations-list" else "destination-selection-form|searched-suggestions-list",
                    null, emptyList(), listOf(
                        LocationSelectContext(
                            LocationModel(
                                item.positionId.toString(), item.type?.name ?: PositionType.location.name,
                                position + 1
                            )
                        )
                    )
                )
            )
        } else {
            bigBrother.track(
                ContentViewEvent(
                    sourcePage, Action.CLICK, "departure-selection-form|searched-suggestions-list",
                    null, emptyList(), listOf(
                        LocationSelectContext(
                            LocationModel(
                                item.positionId.toString(), item.type?.name ?: PositionType.location.name,
                                position + 1
                            )
                        )
                    )
                )
            )
        }
        populateUserSelection(positionDto = item)
    }

    /**
     * Every saved-location tap is tracked with the home-city event before the position is
     * selected.
     */
    override fun onSavedLocationItemClicked(position: Int, item: PositionDto) {
        trackHomeCityEvent(Action.CLICK, item)
        populateUserSelection(positionDto = item)
    }

    /**
     * There are three outcomes. With the request_from flag, the position goes back as a Parcelable
     * "position" extra and nothing is saved. Otherwise it is saved to the matching slot and result
     * code 200 is set. While autoCycleHomeViews is true, a departure pick opens this screen again
     * in destination mode, and a destination pick opens the date picker and clears the flag. When
     * the flag is false, the screen just dismisses.
     */
    private fun populateUserSelection(positionDto: PositionDto) {
        if (requestFromRN) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("position", positionDto as Parcelable)
            }).also {
                finish()
            }
        } else {
            if (isDestination) {
                suggesterViewModel.saveDestination(positionDto)
            } else {
                suggesterViewModel.saveDeparture(positionDto)
            }

            // Set before branching, so the caller gets it whichever way this screen closes.
            setResult(200)
            when (autoCycleHomeViews) {
                true -> {
                    when (isDestination) {
                        true -> {
                            // Start date activity
                            val departureDate = searchEditorViewModel.departureDate.value
                            val returnDate = searchEditorViewModel.returnDate.value
                            val isRoundTrip = searchEditorViewModel.isRoundTripLiveData
                            TripDatePickerActivity.createIntent(
                                this, departureDate, returnDate, isRoundTrip.value, sourcePage
                            ).apply {
                                putExtra("DONT_ANIMATE", "")
                                startActivity(this)
                                finish()
                            }
                            // Replaces the default transition with a slide, applied right after
                            // the start and finish above.
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                            // Cleared only after the destination step, so later picks dismiss
                            // instead of chaining. As a companion field, it is shared by every
                            // instance in the process.
                            autoCycleHomeViews = false
                        }
                        false -> {
                            // Start destination activity
                            val isRoundTrip = searchEditorViewModel.isRoundTripLiveData
                            // The chosen position becomes the departure of the new destination
                            // picker, and the current trip dates and round-trip flag are carried
                            // over.
                            createIntent(
                                this, true, positionDto, isRoundTrip.value,
                                searchEditorViewModel.departureDate.value, searchEditorViewModel.returnDate.value,
                                sourcePage
                            ).apply {
                                putExtra("DONT_ANIMATE", "")
                                startActivity(this)
                                finish()
                            }
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

                        }
                    }
                }
                false -> dismiss()
            }
        }
    }

    /**
     * With GPS on, the adapter swaps its location row for the spinner and an update is requested.
     * The result arrives through the currentLocation observer set up in onCreate.
     */
    private fun checkGpsIsOn() {
        if (!locationAwareService.isGpsOn()) {
            buildAlertMessageNoGps()
        } else {
            suggesterAdapter.showLocationLoading()
            geoLocationFetcher.requestLocationUpdate()
        }

    }

    /**
     * The dialog cannot be dismissed with back or outside taps, so one of its two buttons must be
     * chosen. Enable opens the system location settings under ENABLE_LOCATION_SETTING, and deny
     * cancels the dialog. Both leave the spinner hidden.
     */
    private fun buildAlertMessageNoGps() {
        AlertDialog.Builder(this).apply {
            suggesterAdapter.hideLocationLoading()
            setMessage(R.string.gps_disabled_notification_body)
                .setCancelable(false)
                .setPositiveButton(R.string.gps_disabled_notification_enable) { _, _ ->
                    suggesterAdapter.hideLocationLoading()
                    startActivityForResult(
                        Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        ), ENABLE_LOCATION_SETTING
                    )
                }
                .setNegativeButton(R.string.gps_disabled_notification_deny) { dialog, _ ->
                    dialog.cancel()
                    suggesterAdapter.hideLocationLoading()
                }
        }.create().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored. On return from either settings screen, the whole
        // permission-then-GPS check runs again, since the user may have changed either setting.
        when (requestCode) {
            // returning from the location or app permission settings
            ENABLE_LOCATION_SETTING, REQUEST_PERMISSION_SETTING -> {
                checkForGPSPermission()
            }
        }
        // The list is refreshed after every returning activity, whatever its request code.
        binding.suggesterRecycler.adapter?.notifyDataSetChanged()
    }

    companion object {

        /**
         * Shared by all instances in the process. It starts true and controls whether a pick
         * chains to the next step in populateUserSelection.
         */
        var autoCycleHomeViews: Boolean = true
        /**
         * Builds the intent for either mode. A given departure position is stored both as a
         * Parcelable and as a string id. initData turns the string back into a Long, and a null
         * positionId ends up as a null departurePositionId.
         */
        fun createIntent(
            activity: FragmentActivity,
            isDestination: Boolean,
            departurePosition: PositionDto?,
            isRoundTrip: Boolean?,
            departureDate: Date?,
            returnDate: Date?,
            sourcePage: Page
        ) = Intent(activity, SuggesterActivity::class.java).apply {
            // Dates are stored as epoch milliseconds and may be null. initData reads them back
            // as nullable values, so an absent date stays null.
            putExtra("is_destination", isDestination)
            putExtra("departure_date", departureDate?.time)
            putExtra("return_date", returnDate?.time)
            putExtra("is_round_trip", isRoundTrip)
            putExtra("source_page", sourcePage.value)

            departurePosition?.let {
                putExtra("departure_position", it as Parcelable)
                putExtra("departure_position_id", it.positionId?.toString())
            }
        }
    }
}
