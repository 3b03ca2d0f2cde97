/*
 * Lets the user pick a departure or arrival position from a list that mixes typed-text
 * suggestions, the current location, recent searches and popular destinations. onCreate copies the
 * launch extras into the shared SearchEditorViewModel, starts location tracking on the departure
 * side and asks for popular destinations. initView then wires the editor and the adapter. A
 * selection writes the position into the view model, saves it, logs an event and either chains to
 * the next screen or closes. Location access runs checkForGPSPermission, then
 * onRequestPermissionsResult, then checkGpsIsOn, and a return from app settings re-enters that
 * chain.
 */
package com.ellaro.rosie.suggestor

import android.Manifest
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.Session
import com.ellaro.rosie.R
import com.ellaro.rosie.analytics.UserUUIDHelper
import com.ellaro.rosie.base.BaseBottomSheetActivity
import com.ellaro.rosie.datepicker.TripDatePickerActivity
import com.ellaro.rosie.searcheditor.SearchEditorViewModel
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.tracking.model.SearchPageModel
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.cell.RecyclerDivider
import com.ellaro.rosie.util.NetworkUtil
import com.ellaro.rosie.util.ViewUtil
import com.ellaro.rosie.wsclient.model.dto.PositionDto
import timber.log.Timber
import java.util.Date
import java.util.Locale
import javax.inject.Inject

// Request code used when returning from the app details settings screen
private const val REQUEST_CODE_OPEN_APP_SETTINGS = 4937

/**
 * Also acts as the editor's TextWatcher, so every edit reaches afterTextChanged.
 */
class SuggesterActivity : BaseBottomSheetActivity(), TextWatcher {

    private var searchEditorViewModel: SearchEditorViewModel? = null
    /**
     * Stays null when the intent has no extras, and every check on it treats null the same as
     * false, that is, as the departure side.
     */
    private var isDestination: Boolean? = null
    /**
     * Only present when createIntent received a non-null fromPosition.
     */
    private var departurePosition: PositionDto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWrapped(R.layout.activity_suggester)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        initToolBar(toolbar)
        searchEditorViewModel = ViewModelProviders.of(this, viewModelFactory)[SearchEditorViewModel::class.java]
        val bundle = intent.extras
        if (bundle != null) {
            isDestination = bundle.getBoolean(KEY_IS_DESTINATION)
            departurePosition = bundle.getParcelable(KEY_DEPARTURE_POSITION)
            searchEditorViewModel?.isRoundTrip?.value = bundle.getBoolean(KEY_IS_ROUND_TRIP)
            // Bundle.getLong returns 0 for a missing key, so a date passed as null reads back as a
            // Date at the epoch rather than as null.
            val departureDate = Date()
            departureDate.time = bundle.getLong(KEY_DEPARTURE_DATE)
            searchEditorViewModel?.departureDate?.value = departureDate
            val returnDate = Date()
            returnDate.time = bundle.getLong(KEY_RETURN_DATE)
            searchEditorViewModel?.returnDate?.value = returnDate
        }
        // Live location only feeds the departure list, so tracking starts unless this is
        // explicitly the destination picker.
        if (isDestination != true) {
            gpsLocationUtil.init()
            gpsLocationUtil.currentLocation.observe(this, Observer<Location> { location -> suggesterViewModel.locationUpdated(location) })
        }
        departurePosition?.let {
            suggesterViewModel.popularDestinationsFrom(it)
        }
        initView()
    }

    private fun initView() {
        val context = this
        if (!NetworkUtil.hasInternetConnection(context)) {
            ToastManager.showNoInternetConnectionDismiss(findViewById(R.id.container))
        }
        // Picks which LiveData in the search editor view model receives the chosen position:
        // toPosition for arrival, fromPosition for departure.
        val positionSelected: MutableLiveData<PositionDto>?
        if (isDestination == true) {
            findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.position_picker_title_arrival)
            positionSelected = searchEditorViewModel?.toPosition
            findViewById<EditText>(R.id.suggesterEditor).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_destination_gray,
                0, 0, 0)
        } else {
            findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.position_picker_title_departure)
            positionSelected = searchEditorViewModel?.fromPosition
            findViewById<EditText>(R.id.suggesterEditor).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pin_gray,
                0, 0, 0)
        }
        findViewById<EditText>(R.id.suggesterEditor).addTextChangedListener(this)
        // The keyboard action clicks the first row the RecyclerView has bound, if any. The
        // listener returns true, consuming the action, only when row 0 exists and its click was
        // handled.
        findViewById<EditText>(R.id.suggesterEditor).setOnEditorActionListener { _, _, _ ->
            findViewById<RecyclerView>(R.id.suggesterRecycler).findViewHolderForAdapterPosition(0)?.itemView?.performClick() == true
        }
        findViewById<RecyclerView>(R.id.suggesterRecycler).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.suggesterRecycler).addItemDecoration(RecyclerDivider(context, R.drawable.divider))
        // The adapter receives the view model's result streams. Its click listener, used for the
        // current-location row, checks the permission and GPS state and restarts location updates.
        val adapter = SuggesterAdapter(this,
            isDestination,
            suggesterViewModel.getSuggesterResults(),
            suggesterViewModel.getCurrentLocation(),
            suggesterViewModel.getRecentSearches(),
            suggesterViewModel.getPopularDestinations(),
            View.OnClickListener {
                checkForGPSPermission()
                gpsLocationUtil.init()
            },
            findViewById(R.id.loading))
        // Runs for each position the adapter reports. postValue makes the write reach the view
        // model asynchronously on the main thread.
        adapter.getSelectedPosition().observe(this, Observer<PositionDto> {
            positionSelected?.postValue(it)
            if (isDestination == true) {
                suggesterViewModel.saveDestination(it)
                eventsAware.selectFromPosition(SearchPageModel(UserUUIDHelper.userUUID, null, it, null, null, null))
            } else {
                suggesterViewModel.saveDeparture(it)
                eventsAware.selectToPosition(SearchPageModel(UserUUIDHelper.userUUID, null, null, it, null, null))
            }
            // With auto-cycling on, the destination step opens the date picker and clears the
            // flag, which ends the chain. The departure step relaunches this activity as the
            // destination picker with the chosen position and leaves the flag set, so that step
            // continues the chain.
            if (session.autoCycleHomeViews) {
                if (isDestination == true) {
                    val intent = TripDatePickerActivity.createIntent(this,
                        searchEditorViewModel?.departureDate?.value,
                        searchEditorViewModel?.returnDate?.value,
                        searchEditorViewModel?.isRoundTrip?.value)
                    // Only the key is meaningful; its value is an empty string.
                    intent.putExtra("DONT_ANIMATE", "")
                    startActivity(intent)
                    // Finishes through super.finish instead of dismiss, so the keyboard is hidden
                    // later by onDestroy. The transition override right after replaces the default
                    // animation.
                    super.finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

                    session.autoCycleHomeViews = false
                } else {
                    val intent = createIntent(this,
                        true,
                        it,
                        searchEditorViewModel?.isRoundTrip?.value,
                        searchEditorViewModel?.departureDate?.value,
                        searchEditorViewModel?.returnDate?.value)
                    intent.putExtra("DONT_ANIMATE", "")
                    startActivity(intent)
                    super.finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            } else {
                dismiss()
            }
        })
        findViewById<RecyclerView>(R.id.suggesterRecycler).adapter = adapter
        // Opens the soft keyboard on the focused editor so the user can type at once.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        findViewById<EditText>(R.id.suggesterEditor).requestFocus()
    }

    /**
     * Without permission it requests one only on Marshmallow and later; on older versions nothing
     * happens. With permission it goes on to check that GPS is enabled.
     */
    private fun checkForGPSPermission() {
        if (locationAwareService.isLocationPermissionNotGranted()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Marshmallow+
                if (locationAwareService.isLocationPermissionNotGranted()) {
                    locationAwareService.requestGpsPermission(this)
                }
            }
        } else {
            checkGpsIsOn()
        }
    }

    /**
     * The request code is not examined; the outcome is judged by re-reading the current permission
     * state, and the loading indicator is hidden when it is still denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (locationAwareService.isLocationPermissionNotGranted()) {
            // "No permission"
            findViewById<View>(R.id.loading).visibility = View.GONE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Marshmallow+
                // A false rationale after a denial means the system will not show the prompt
                // again, so the message offers the app's settings page instead.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ToastManager.showGeneralError(this,
                        findViewById(R.id.container),
                        getString(R.string.suggester_location_permission_denied_always),
                        R.string.settings_header_settings,
                        {
                            // Opens this package's details page; returning from it arrives in
                            // onActivityResult with REQUEST_CODE_OPEN_APP_SETTINGS.
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package",
                                packageName,
                                null)
                            intent.data = uri
                            startActivityForResult(intent,
                                REQUEST_CODE_OPEN_APP_SETTINGS)
                        })
                } else {
                    ToastManager.showGeneralError(this,
                        findViewById(R.id.container),
                        getString(R.string.suggester_location_permission_denied))
                }
            }
        } else {
            // Starts location updates, then verifies that the GPS provider is on.
            gpsLocationUtil.init()
            checkGpsIsOn()
        }
    }

    /**
     * Hides the keyboard before finishing so it does not stay open over the previous screen.
     */
    fun dismiss() {
        ViewUtil.hideKeyboard(this,
            findViewById(R.id.suggesterEditor))
        super.finish()
    }

    /**
     * Covers the paths that finish through super.finish without hiding the keyboard first.
     */
    override fun onDestroy() {
        ViewUtil.hideKeyboard(this,
            findViewById(R.id.suggesterEditor))
        super.onDestroy()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no op
    }

    /**
     * Forwards the whole current text on every edit. No delay or batching happens here.
     */
    override fun afterTextChanged(s: Editable) {
        Timber.i("suggest %s", s)
        suggesterViewModel.suggesterTextChanged(s)
    }

    /**
     * Shows the dialog only when GPS is off; otherwise nothing more is needed.
     */
    private fun checkGpsIsOn() {
        if (!locationAwareService.isGpsOn()) {
            buildAlertMessageNoGps()
        }
    }

    private fun buildAlertMessageNoGps() {
        val builder = AlertDialog.Builder(this)
        findViewById<View>(R.id.loading).visibility = View.GONE
        // The dialog cannot be dismissed with back, so the user must pick enable or deny. Both
        // buttons hide the loading indicator.
        builder.setMessage(R.string.gps_disabled_notification_body).setCancelable(false).setPositiveButton(R.string.gps_disabled_notification_enable) { dialog, which ->
            findViewById<View>(R.id.loading).visibility = View.GONE
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }.setNegativeButton(R.string.gps_disabled_notification_deny) { dialog, which ->
            dialog.cancel()
            findViewById<View>(R.id.loading).visibility = View.GONE
        }
        builder.create().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the return from app settings re-runs the permission chain. The adapter refresh
        // below happens for any result, so the rows redraw once the user comes back.
        if (requestCode == REQUEST_CODE_OPEN_APP_SETTINGS) {
            checkForGPSPermission()
        }
        val adapter = findViewById<RecyclerView>(R.id.suggesterRecycler).adapter
        adapter?.notifyDataSetChanged()
    }

    companion object {

        private const val KEY_IS_DESTINATION = "is_destination"
        private const val KEY_DEPARTURE_DATE = "departure_date"
        private const val KEY_RETURN_DATE = "return_date"
        private const val KEY_IS_ROUND_TRIP = "is_round_trip"
        private const val KEY_DEPARTURE_POSITION = "departure_position"

        /**
         * Builds the launch intent read by onCreate. For example, isDestination = true,
         * fromPosition = null and isRoundTrip = null store true, no position extra and false. The
         * dates are stored as millisecond values.
         */
        fun createIntent(activity: FragmentActivity,
                         isDestination: Boolean,
                         fromPosition: PositionDto?,
                         isRoundTrip: Boolean?,
                         departureDate: Date?,
                         returnDate: Date?): Intent {
            val intent = Intent(activity, SuggesterActivity::class.java)
            intent.putExtra(KEY_IS_DESTINATION, isDestination)
            intent.putExtra(KEY_DEPARTURE_DATE, departureDate?.time)
            intent.putExtra(KEY_RETURN_DATE, returnDate?.time)
            intent.putExtra(KEY_IS_ROUND_TRIP, isRoundTrip == true)
            if(fromPosition != null){
                // The cast picks the Parcelable overload of putExtra, which onCreate reads back
                // with getParcelable.
                intent.putExtra(KEY_DEPARTURE_POSITION, fromPosition as android.os.Parcelable)
            }
            return intent
        }
    }

    /**
     * These are read from onCreate onward, so they must be assigned before it runs, or Kotlin
     * throws UninitializedPropertyAccessException on first access.
     */
    @Inject
    lateinit var session: Session
    @Inject
    lateinit var suggesterViewModel: SuggesterViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var gpsLocationUtil: GPSLocationUtil
    @Inject
    lateinit var locationAwareService: LocationAwareService
    @Inject
    lateinit var locale: Locale
    @Inject
    lateinit var eventsAware: EventsAware
}
