/*
 * Lets the user edit a journey search and then starts the results screen. The search covers the
 * from and to positions, dates, one-way or round trip, passengers and discount cards. It gets a
 * SearchEditorViewModel scoped to the host activity, observes its LiveData to render each field
 * and send tracking events, and routes clicks to pickers: the suggester, date picker, passenger
 * sheet and trip-selection sheet. onViewCreated must set drawables, observers and listeners before
 * initDeepLink, because a deep link may click the search button in code. The search click checks
 * connectivity and positions, calls triggerSearch on the view model and starts SrpActivity with
 * tracking and metadata extras.
 */
package com.ellaro.rosie.searcheditor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.R
import com.ellaro.rosie.analytics.UserUUIDHelper
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.datepicker.TripDatePickerActivity
import com.ellaro.rosie.discountcards.DiscountCardsActivity
import com.ellaro.rosie.model.internal.SearchDeepLinkObject
import com.ellaro.rosie.service.SettingsService
import com.ellaro.rosie.srp.ui.SrpActivity
import com.ellaro.rosie.suggestor.SuggesterActivity
import com.ellaro.rosie.tracking.data.SearchParamsContextEventParams
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams
import com.ellaro.rosie.tracking.model.SearchContextsModel
import com.ellaro.rosie.tracking.model.SearchParamsModel
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.util.getValidDate
import com.ellaro.rosie.util.NetworkUtil
import com.ellaro.rosie.util.SpannableStringHelper
import com.ellaro.rosie.util.toTripDatePickerFormat

import hirondelle.date4j.DateHelper

import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

class SearchEditorFragment : BaseFragment() {

    /**
     * Deep link read in onCreate, from saved state first and then from arguments. It goes to the
     * view model in initDeepLink and is forwarded to SrpActivity under the same key when a search
     * starts.
     */
    private var searchDeepLinkObject: SearchDeepLinkObject? = null

    /**
     * Obtained with ViewModelProviders.of(activity), so it lives as long as the host activity
     * rather than this fragment. It stays null if no activity was attached in onCreate, and then
     * every ?. call on it below does nothing.
     */
    private var searchEditorViewModel: SearchEditorViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            (it.application as EllaRoApplication).applicationGraph.inject(this)
            searchEditorViewModel =
                    ViewModelProviders.of(it, viewModelFactory).get(SearchEditorViewModel::class.java)
        }

        // The saved state wins over arguments; arguments are read when the saved state holds no
        // deep link. The "mSearchDeepLinkObject" key must match the one written by newInstance
        // and passed on to SrpActivity.
        searchDeepLinkObject = savedInstanceState?.getParcelable<Parcelable>("mSearchDeepLinkObject") as? SearchDeepLinkObject
                ?: arguments?.getParcelable<SearchDeepLinkObject>("mSearchDeepLinkObject")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDrawables()
        initObservers()
        initListeners()
        initDeepLink()
    }

    /**
     * Runs last in onViewCreated because the button click below needs the listeners from
     * initListeners and the observers already attached.
     */
    private fun initDeepLink() {
        searchEditorViewModel?.initWithDeepLink(searchDeepLinkObject)
        // When this screen is loaded from a deep link with triggerSearch turned on
        // we proceed by executing click on search button.
        searchDeepLinkObject?.also {
            if (it.isTriggerSearch) {
                // performClick runs the search listener synchronously, with all its checks, as if
                // the user had tapped the button.
                requireView().findViewById<Button>(R.id.searchButton).performClick()
            }
        }
    }

    /**
     * The relative variants put each icon at the start edge, which is the right side in
     * right-to-left layouts. The round-trip chevron is the only icon placed at the end edge.
     */
    private fun initDrawables() {
        requireView().findViewById<TextView>(R.id.fromLocationEditText)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pin_gray, 0, 0, 0)
        requireView().findViewById<TextView>(R.id.toLocationEditText)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_destination_gray, 0, 0, 0)

        requireView().findViewById<EditText>(R.id.dateOutboundText)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_calendar, 0, 0, 0)

        requireView().findViewById<TextView>(R.id.textPassengers)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_passenger_grey, 0, 0, 0)
        requireView().findViewById<TextView>(R.id.discountCardsText)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_discount_card, 0, 0, 0)

        requireView().findViewById<TextView>(R.id.switchRoundTrip)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_icon_chevron_down, 0)

    }

    override fun onResume() {
        super.onResume()
        // The search click disables the button to block repeated taps. Re-enabling it here lets
        // the user search again after returning from SrpActivity or another screen.
        val searchButton = requireView().findViewById<Button>(R.id.searchButton)
        searchButton.isEnabled = true
        searchEditorViewModel?.run {
            onResumed()
        }
    }

    private fun initObservers() {

        // A null position is still rendered through makePositionSpanNew, but only a non-null
        // selection sends a tracking event, tagged "From" with its positionId.
        searchEditorViewModel?.fromPosition?.observe(this, Observer { dto ->
            requireView().findViewById<TextView>(R.id.fromLocationEditText).text = SpannableStringHelper.makePositionSpanNew(resources, dto, true)
            if (dto != null) {
                mEventsAware.searchSelectionFromLocationSelected(SearchParamsModel(
                        UserUUIDHelper.userUUID, locale, this.searchTriggerEventParams,
                        this.userContext, dto.positionId.toString(), "From"))
            }
        })

        searchEditorViewModel?.toPosition?.observe(this, Observer { dto ->
            requireView().findViewById<TextView>(R.id.toLocationEditText).text = SpannableStringHelper.makePositionSpanNew(resources, dto, true)
            if (dto != null) {
                mEventsAware.searchSelectionToLocationSelected(SearchParamsModel(
                        UserUUIDHelper.userUUID, locale, this.searchTriggerEventParams,
                        this.userContext, dto.positionId.toString(), "To"))
            }
        })

        // Shows the passenger total and the number of rebates, using 0 when rebates is null. The
        // tracked value is adults-children-infants, so 2 adults, 1 child and 0 infants are sent as
        // "2-1-0".
        searchEditorViewModel?.passengers?.observe(this, Observer { dto ->
            requireView().findViewById<TextView>(R.id.textPassengers).text = dto.size().toString()
            requireView().findViewById<TextView>(R.id.discountCardsText).text = (dto.rebates?.size
                    ?: 0).toString()
            mEventsAware.searchSelectionPassengersSelected(SearchParamsModel(
                    UserUUIDHelper.userUUID, locale, this.searchTriggerEventParams,
                    this.userContext, "${dto.adultsCount}-${dto.childrenCount}-${dto.infantsCount}", null))
        })

        // The date is passed through getValidDate before formatting. context!! throws if the
        // fragment is detached when the value arrives.
        searchEditorViewModel?.departureDate?.observe(this, Observer { departureDate ->
            val cal = Calendar.getInstance().apply { time = departureDate }
            val validDate = getValidDate(cal)
            val dateString = toTripDatePickerFormat(validDate, locale, context!!)
            val spannable = SpannableString(dateString)
            spannable.setSpan(ForegroundColorSpan(
                    ContextCompat.getColor(context!!,
                            R.color.deep_blue_palette_faded)), dateString.length, dateString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            requireView().findViewById<EditText>(R.id.dateOutboundText).setText(spannable)
        })

        // Without a departure date this observer returns early, so it neither writes text nor
        // tracks. With a return date the field shows "departure - return". Without one it calls
        // updateDepartureDate on the view model instead of writing the field itself.
        searchEditorViewModel?.returnDate?.observe(this, Observer { returnDate ->
            val cal = Calendar.getInstance()
            val departureDate = searchEditorViewModel?.departureDate?.value ?: return@Observer
            cal.time = departureDate
            val validDate = getValidDate(cal)
            val dateString = toTripDatePickerFormat(validDate, locale, context!!)
            if (returnDate != null) {
                val calReturn = Calendar.getInstance()
                calReturn.time = returnDate
                requireView().findViewById<EditText>(R.id.dateOutboundText).setText(
                        "$dateString - " + toTripDatePickerFormat(getValidDate(calReturn), locale, context!!),
                        TextView.BufferType.EDITABLE)
            } else {
                searchEditorViewModel?.updateDepartureDate()
            }
            // The tracked value is whatever text the date field holds at this point, so with no
            // return date it may still be the earlier text.
            mEventsAware.searchSelectionReturnDateSelected(SearchParamsModel(
                    UserUUIDHelper.userUUID, locale, null,
                    this.userContext, requireView().findViewById<EditText>(R.id.dateOutboundText).text.toString(), null))
        })

        // Each trip-type change updates the label, persists the status and then calls
        // updateReturnDate, so the return-date observer can refresh the date text.
        searchEditorViewModel?.isRoundTrip()?.observe(this, Observer { isRoundTrip ->
            setTripSelectionText(isRoundTrip)
            searchEditorViewModel?.saveRoundTripStatus(isRoundTrip)
            searchEditorViewModel?.updateReturnDate()
        })
    }

    /**
     * Request code 1001 matches the target request code set when the trip-selection sheet is
     * opened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val index = data!!.getIntExtra("current_index", 0)
                    // Index 1 means round trip and any other index means one way, the same mapping
                    // used to open the sheet. postValue delivers asynchronously, so the label is
                    // also set directly here.
                    val isRoundTrip = index == 1
                    searchEditorViewModel?.isRoundTrip()?.postValue(isRoundTrip)
                    setTripSelectionText(isRoundTrip)
                    val eventParams = searchTriggerEventParams
                    mEventsAware.searchSelectionSwitchButtonClicked(SearchParamsModel(
                            UserUUIDHelper.userUUID, locale, eventParams,
                            this.userContext, null, null))
                }
            }
        }
    }

    private fun setTripSelectionText(isRoundTrip: Boolean) {
        val switchRoundTrip = requireView().findViewById<TextView>(R.id.switchRoundTrip)
        switchRoundTrip.text = getString(if (isRoundTrip) R.string.roundtrip else R.string.oneway)
    }

    private fun initListeners() {

        // On Discount cards link clicked.
        requireView().findViewById<TextView>(R.id.discountCardsText)
                .setOnClickListener { DiscountCardsActivity.open(activity, "", true) }

        // On Departure location clicked.
        requireView().findViewById<TextView>(R.id.fromLocationEditText).setOnClickListener {
            openSuggesterBottomSheet(false)
        }

        // On Destination location clicked.
        requireView().findViewById<TextView>(R.id.toLocationEditText).setOnClickListener {
            openSuggesterBottomSheet(true)
        }

        // Swaps by assigning value on the main thread, so both position observers fire at once and
        // each non-null position is tracked again. Both are then persisted with saveDeparture and
        // saveDestination.
        requireView().findViewById<ImageButton>(R.id.swapButton).setOnClickListener {
            requireView().findViewById<ImageButton>(R.id.swapButton).startAnimation(AnimationUtils.loadAnimation(context, R.anim.swap_rotate))
            searchEditorViewModel?.let {
                val temp = it.fromPosition.value
                it.fromPosition.value = it.toPosition.value
                it.toPosition.value = temp
                it.saveDeparture()
                it.saveDestination()
            }
        }

        // On one way or round trip button clicked.
        requireView().findViewById<TextView>(R.id.switchRoundTrip).setOnClickListener {
            // A null trip type counts as one way, so the sheet opens on index 0.
            val isRoundTrip = searchEditorViewModel?.isRoundTrip()?.value == true
            TripSelectionSheetFragment.newInstance(if (isRoundTrip) 1 else 0).apply {
                setTargetFragment(this@SearchEditorFragment, 1001)
            }.show(fragmentManager, "trip-selection")
        }

        // On Passengers picker button clicked.
        requireView().findViewById<TextView>(R.id.textPassengers).setOnClickListener {
            openPassengersBottomSheet()
        }

        // On departure date input clicked.
        requireView().findViewById<EditText>(R.id.dateOutboundText).setOnClickListener {
            // Null dates and a null trip type are passed to the date picker as they are, except
            // that the trip type defaults to false.
            val departureDate = searchEditorViewModel?.departureDate?.value
            val returnDate = searchEditorViewModel?.returnDate?.value
            val isRoundTrip: Boolean = searchEditorViewModel?.isRoundTrip()?.value ?: false
            TripDatePickerActivity.open(this@SearchEditorFragment, departureDate, returnDate,
                    isRoundTrip)
        }

        // On Search button clicked.
        requireView().findViewById<Button>(R.id.searchButton).setOnClickListener {
            // The click can arrive after the fragment is detached, for example from the deep-link
            // click. Everything below needs an attached fragment.
            if (!isAdded) {
                return@setOnClickListener
            }

            // Without an internet connection we don't process the search request.
            if (!NetworkUtil.hasInternetConnection(activity)) {
                ToastManager.showNoInternetConnectionDismiss(requireView())
                return@setOnClickListener
            }

            // Both positions are required. A missing one shows the same warning string as
            // identical positions.
            if (searchEditorViewModel?.fromPosition?.value == null ||
                    searchEditorViewModel?.toPosition?.value == null) {
                ToastManager.showGeneralError(context, requireView(),
                        getString(R.string.journey_search_dublicatelocaation_warning))
                return@setOnClickListener
            }

            // In case the departure and destination are the same.
            val isEqualsToDestination = searchEditorViewModel?.fromPosition?.value?.positionId ==
                    searchEditorViewModel?.toPosition?.value?.positionId
            if (isEqualsToDestination) {
                ToastManager.showGeneralError(context, requireView(),
                        getString(R.string.journey_search_dublicatelocaation_warning))
                return@setOnClickListener
            }

            mEventsAware.searchButtonClicked(SearchContextsModel(
                    UserUUIDHelper.userUUID, locale, this.userContext, this.searchTriggerEventParams, searchEditorViewModel?.isRoundTrip()?.value == true))
            val queryDestinations = searchEditorViewModel?.triggerSearch()
            val searchButton = requireView().findViewById<Button>(R.id.searchButton)
            // The button is disabled before triggerSearch's result is checked, so a null result
            // leaves it disabled until the next onResume.
            searchButton.isEnabled = false
            if (isAdded && queryDestinations != null && activity != null) {
                // if search parameters are valid, we go to SRP screen
                val bundle = Bundle()
                bundle.putParcelable("search_parameters", searchTriggerEventParams)
                bundle.putParcelable("appboy_search_parameters", searchParamsTrackingData)
                bundle.putBoolean("isRoundTrip", searchEditorViewModel?.isRoundTrip()?.value
                        ?: false)
                // If the search deep link object is not null we set it to the bundle which is then set to the Intent.
                searchDeepLinkObject?.also {
                    bundle.putParcelable("mSearchDeepLinkObject", searchDeepLinkObject)
                }
                val intent = Intent(context, SrpActivity::class.java)
                bundle.putParcelable("searchfunnelkey", searchEditorViewModel?.getSearchMetadataDto(queryDestinations))
                intent.putExtras(bundle)

                // The results screen is started through the activity rather than this fragment, so
                // its result for code 9014 goes to the activity's onActivityResult.
                activity!!.startActivityForResult(intent, 9014)
                activity!!.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

                // Records that the user has completed at least one validated search.
                settingsService.setBooleanPreference("userDidASearch", true)
                mEventsAware.searchButtonClickedAndValidated(SearchParamsModel(
                        UserUUIDHelper.userUUID, locale, this.searchTriggerEventParams,
                        this.userContext, searchEditorViewModel?.passengers?.value?.size().toString(), null))
            }
        }
    }

    private fun openPassengersBottomSheet() {
        activity?.also {
            val fragment = PassengerPickerFragment.newInstance()
            fragment.show(it.supportFragmentManager, fragment::class.java.simpleName)
        }
    }

    /**
     * destinationPicker is false for the departure field and true for the destination field. The
     * current departure, trip type and dates are passed along as context.
     */
    private fun openSuggesterBottomSheet(destinationPicker: Boolean) {
        activity?.also { fromActivity ->
            val departure = searchEditorViewModel?.fromPosition?.value
            val isRoundTrip = searchEditorViewModel?.isRoundTrip()?.value
            val departureTime = searchEditorViewModel?.departureDate?.value
            val returnTime = searchEditorViewModel?.returnDate?.value
            fromActivity.startActivity(SuggesterActivity.createIntent(fromActivity,
                    destinationPicker, departure, isRoundTrip, departureTime, returnTime))
        }
    }

    /**
     * Recomputed on each read as a snapshot of the view model. Missing ids become 0 and missing
     * passenger counts become 1 each. The return string falls back to the departure string and
     * then to an empty string. The flag is 1 only when a return date exists, so a one-way search
     * sends the departure string twice with flag 0.
     */
    private val searchTriggerEventParams: SearchTriggerEventParams?
        get() = searchEditorViewModel?.run {
            val fromPositionId = fromPosition.value?.positionId ?: 0L
            val toPositionId = toPosition.value?.positionId ?: 0L
            val departure = departureDate.value?.let { DateHelper.toIso8601String(it) }
            val `return` = returnDate.value?.let { DateHelper.toIso8601String(it) }
            val passengers = passengers.value
            val adultCount = passengers?.adultsCount
            val childCount = passengers?.childrenCount
            val youngCount = passengers?.infantsCount
            SearchTriggerEventParams(fromPositionId, toPositionId, departure, `return`
                    ?: departure
                    ?: "", if (`return` != null) 1 else 0, adultCount ?: 1, childCount
                    ?: 1, youngCount ?: 1)
        }

    /**
     * Same snapshot idea as searchTriggerEventParams, but with different defaults: 1 adult, 0
     * children and 0 infants. The round-trip flag depends on the formatted return date. The local
     * fromPosition and toPosition read the view model properties of the same name before shadowing
     * them.
     */
    private val searchParamsTrackingData: SearchParamsContextEventParams?
        get() = searchEditorViewModel?.run {
            val fromPositionId = fromPosition.value?.positionId ?: 0L
            val fromPosition = fromPosition.value
            val toPositionId = toPosition.value?.positionId ?: 0L
            val toPosition = toPosition.value
            var departure = ""
            var departureFormatted = ""
            val departureDt = departureDate.value
            if (departureDt != null) {
                departureFormatted = DateHelper.toSimpleFormatString(departureDt)
                departure = DateHelper.toIso8601String(departureDt)
            }
            var `return`: String? = null
            var returnFormatted: String? = null
            val returnDt = returnDate.value
            if (returnDt != null) {
                `return` = DateHelper.toIso8601String(returnDt)
                returnFormatted = DateHelper.toSimpleFormatString(returnDt)
            }
            val passengers = passengers.value
            val adultCount = passengers?.adultsCount
            val childCount = passengers?.childrenCount
            val youngCount = passengers?.infantsCount
            // Long ids are narrowed with toInt, so values outside the Int range wrap. Each display
            // name is passed twice, and missing positions leave their country and name fields
            // null.
            SearchParamsContextEventParams(fromPositionId.toInt(), toPositionId.toInt(),
                    departure, departureFormatted, `return` ?: departure,
                    returnFormatted ?: departureFormatted, if (returnFormatted != null) 1 else 0, adultCount
                    ?: 1, childCount ?: 0, youngCount ?: 0, toPosition?.countryCode,
                    toPosition?.displayName, toPosition?.displayName,
                    toPosition?.countryNameInUserLocale, fromPosition?.countryCode,
                    fromPosition?.displayName, fromPosition?.displayName,
                    fromPosition?.countryNameInUserLocale, "0")
        }

    /**
     * Set during onCreate injection. Reading any of these fields before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var settingsService: SettingsService

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {

        /**
         * Arguments are always set, with an empty bundle when there is no deep link. The key must
         * match the one read in onCreate.
         */
        fun newInstance(searchDeepLinkObject: SearchDeepLinkObject?): SearchEditorFragment {
            val searchEditorFragment = SearchEditorFragment()

            val args = Bundle()
            searchDeepLinkObject?.also {
                args.putParcelable("mSearchDeepLinkObject", it)
            }
            searchEditorFragment.arguments = args
            return searchEditorFragment
        }
    }
}
