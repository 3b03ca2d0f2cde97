/*
 * Runs a trip search form: the departure, destination, trip type, date, passenger and search
 * controls are wired to an activity-scoped SearchEditorViewModel, which is seeded from deep-link
 * data found in arguments or saved state. A deep link arrives either as an already parsed
 * SearchDeepLinkObject or as a SearchDeepLinkQuery. A query is resolved asynchronously through
 * SearchDeeplinkParser, and initDeepLink then pushes the result into the view model and may start
 * the search at once. onCreate reads the airport-transfer flags, onViewCreated installs observers
 * and listeners before applying any deep link, and onResume starts the passenger observer.
 * Subclasses supply the tracking page and the search button's behaviour, and results from the
 * trip-type sheet and the date picker come back through onActivityResult.
 */
package com.ellaro.rosie.search.editor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.model.search.PassengersDto
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.react.shell.ShellLauncher
import com.ellaro.rosie.react.shell.ShellRoutes
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject
import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser
import com.ellaro.rosie.search.editor.datePicker.TripDatePickerActivity
import com.ellaro.rosie.search.editor.model.SearchEditorDeepLinkModel
import com.ellaro.rosie.search.editor.suggester.SuggesterActivity
import com.ellaro.rosie.search.editor.tracking.context.SearchContext
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.plusAssign
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.shared.util.getValidDate
import com.ellaro.rosie.shared.util.toTripDatePickerFormat
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.util.UIUtil
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Subclasses must provide sourcePage and onSearchButtonClicked. Their layout must contain the view
 * ids looked up here, because most lookups call methods on the result of
 * requireView().findViewById without a null check and throw when an id is missing.
 */
abstract class BaseSearchEditorFragment : BaseFragment() {

    /**
     * The lazy activityViewModels delegate calls this factory on the first read of
     * searchEditorViewModel, so injection has to happen before that first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var searchDeeplinkParser: SearchDeeplinkParser

    @Inject
    lateinit var logger: LoggerService

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var bigBrother: BigBrother

    /**
     * Holds the current parsed deep link, or null when none was given. It is set from arguments in
     * handleOldDeepLink, from the add-return JSON in onViewCreated, or by the parser callback in
     * checkForDeeplink, and it is read by initDeepLink and navigateToSRP.
     */
    var searchDeepLinkObject: SearchDeepLinkObject? = null

    /**
     * The view model is scoped to the host activity, so every fragment of that activity that asks
     * activityViewModels for this type shares one instance and its LiveData.
     */
    @VisibleForTesting
    val searchEditorViewModel by activityViewModels<SearchEditorViewModel> { viewModelFactory }

    /**
     * Collects the deep-link parsing subscription started in checkForDeeplink.
     */
    @VisibleForTesting
    val disposable = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is a nullable lookup because the return-date field may be absent from a layout; the
        // hint is set only when the field is present.
        val returnDateText: EditText? = requireView().findViewById(R.id.dateInboundText)
        returnDateText?.hint = resources.getString(R.string.date_picker_add_return)

        // Observers and listeners come first. Deep-link handling follows, and for a parsed object
        // found in the arguments it may navigate straight to search results through initDeepLink.
        initObservers()
        initListeners()
        handleOldDeepLink(savedInstanceState)

        // check and process add return deeplink passed through the arguments bundle
        if (arguments != null && requireArguments().containsKey(BUNDLE_EXTRA_ADD_RETURN_SEARCH_OBJECT)) {
            // The add-return object arrives as a JSON string rather than a Parcelable. Gson
            // returns null for a null string, and in that case any object already set by
            // handleOldDeepLink is kept.
            val addReturnSearchObject = Gson().fromJson(
                arguments?.getString(BUNDLE_EXTRA_ADD_RETURN_SEARCH_OBJECT),
                SearchDeepLinkObject::class.java
            )
            if (addReturnSearchObject != null) {
                searchDeepLinkObject = addReturnSearchObject
            }

            // Unlike initDeepLink, this path only seeds the view model and never triggers an
            // immediate search, even when the object asks for one.
            searchEditorViewModel.initWithDeepLink(searchDeepLinkObject)
        } else {
            // Without an add-return object, a SearchEditorDeepLinkModel under the deepLinkObject
            // key, if present, goes to the view model instead.
            handleDeepLinkIfExists(arguments)
        }
    }

    /**
     * Lets a fragment that is already added receive new deep-link data. The bundle is handled at
     * once, and its query is parsed only when no deep link object is set yet and no parse is
     * pending.
     */
    override fun setArguments(args: Bundle?) {
        if (isAdded) {
            handleDeepLinkIfExists(args)

            if (searchDeepLinkObject == null && !isFetchingDeeplink) {
                val searchDeeplinkQuery = args?.getParcelable<Parcelable>(DEEP_LINK_QUERY)
                (searchDeeplinkQuery as? SearchDeepLinkQuery)?.let {
                    Timber.d("found deeplink as an argument $it ")
                    checkForDeeplink(it)
                }
            }
        }

        // The bundle is stored only when no arguments exist, so later calls never replace the
        // first bundle, which onCreate and onViewCreated read.
        if (arguments == null) {
            super.setArguments(args)
        }
    }

    /**
     * Handles the SearchEditorDeepLinkModel form separately from the SearchDeepLinkObject and
     * query path. The safe cast ignores a missing key or a value of another type.
     */
    private fun handleDeepLinkIfExists(args: Bundle?) {
        val deepLinkParsedObject = args?.getParcelable<Parcelable>("deepLinkObject")
        (deepLinkParsedObject as? SearchEditorDeepLinkModel)?.let {
            searchEditorViewModel.handleDeepLink(it)
        }
    }

    /**
     * Binds every form control, and every handler records a tracking event tagged with sourcePage.
     * A subclass that overrides this must call super or bind these controls itself.
     */
    open fun initListeners() {
        requireView().findViewById<TextView>(R.id.fromLocationEditText).setSafeOnClickListener {
            // The isDestination flag is false here, so the suggester targets the departure field;
            // the destination field passes true.
            openSuggesterBottomSheet(false)
            bigBrother.track(
                ContentViewEvent(
                    sourcePage,
                    Action.CLICK,
                    "search-form|departure-field",
                    includedContexts = listOf(SnowplowContextType.SEARCH)
                )
            )
        }

        requireView().findViewById<TextView>(R.id.toLocationEditText).setSafeOnClickListener {
            openSuggesterBottomSheet(true)
            bigBrother.track(
                ContentViewEvent(
                    sourcePage,
                    Action.CLICK,
                    "search-form|destination-field",
                    includedContexts = listOf(SnowplowContextType.SEARCH)
                )
            )
        }

        requireView().findViewById<ImageButton>(R.id.swapButton).setOnClickListener {
            requireView().findViewById<ImageButton>(R.id.swapButton).startAnimation(AnimationUtils.loadAnimation(context, R.anim.swap_rotate))
            // The swap goes through a temporary so neither position is lost, and both sides are
            // then saved because each one changed.
            val tempfrom = searchEditorViewModel.fromPosition.value
            searchEditorViewModel.fromPosition.value = searchEditorViewModel.toPosition.value
            searchEditorViewModel.toPosition.value = tempfrom
            searchEditorViewModel.saveDeparture()
            searchEditorViewModel.saveDestination()
            bigBrother.track(
                ContentViewEvent(
                    sourcePage,
                    Action.CLICK,
                    "search-form|reverse-locations-button",
                    includedContexts = listOf(SnowplowContextType.SEARCH)
                )
            )
        }

        requireView().findViewById<TextView>(R.id.switchRoundTrip).setSafeOnClickListener {
            bigBrother.track(
                ContentViewEvent(
                    sourcePage,
                    Action.CLICK,
                    "search-form|legs-selector"
                )
            )
            // The sheet's preselected row comes from the current trip type, with a null value
            // counting as one-way. The choice returns through onActivityResult under
            // TripSelectionSheetFragment.REQUEST_CODE, because setTargetFragment points the sheet
            // at this fragment.
            val selectedIndex = if (searchEditorViewModel.isRoundTripLiveData.value == true) TripSelectionSheetFragment.INDEX_ROUND_TRIP else TripSelectionSheetFragment.INDEX_ONE_WAY
            val bottomSheet = TripSelectionSheetFragment.newInstance(selectedIndex)
            bottomSheet.setTargetFragment(this, TripSelectionSheetFragment.REQUEST_CODE)
            // The sheet is shown only when a fragment manager is available, but the SHOWN event
            // below is tracked in both cases.
            val fm = fragmentManager
            if (fm != null) {
                bottomSheet.show(fm, "trip-selection")
            }
            bigBrother.track(
                ContentViewEvent(
                    sourcePage,
                    Action.SHOWN,
                    "search-legs-list",
                    includedContexts = listOf(SnowplowContextType.SEARCH)
                )
            )
        }

        requireView().findViewById<TextView>(R.id.textPassengers).setSafeOnClickListener {
            startPassengerConfigActivity()
            bigBrother.track(
                ContentViewEvent(
                    sourcePage,
                    Action.CLICK,
                    "search-form|passengers-selector",
                    includedContexts = listOf(SnowplowContextType.SEARCH)
                )
            )
        }

        // The passenger count and the discount cards open the same passenger configuration module;
        // only the tracked label differs.
        requireView().findViewById<TextView>(R.id.discountCardsText).setSafeOnClickListener {
            startPassengerConfigActivity()
            bigBrother.track(
                ContentViewEvent(
                    sourcePage,
                    Action.CLICK,
                    "search-form|discount-cards-selector",
                    includedContexts = listOf(SnowplowContextType.SEARCH)
                )
            )
        }

        requireView().findViewById<EditText>(R.id.dateOutboundText).setSafeOnClickListener {
            // The outbound picker receives the current dates and trip type, with a null trip type
            // passed as one-way.
            TripDatePickerActivity.open(
                this,
                searchEditorViewModel.departureDate.value,
                searchEditorViewModel.returnDate.value,
                searchEditorViewModel.isRoundTripLiveData.value ?: false,
                sourcePage
            )
            bigBrother.track(
                ContentViewEvent(
                    sourcePage,
                    Action.CLICK,
                    "search-form|dates-field",
                    "outbound",
                    includedContexts = listOf(SnowplowContextType.SEARCH)
                )
            )
        }

        requireView().findViewById<EditText>(R.id.dateInboundText)?.setSafeOnClickListener {
            // The previous round-trip state is remembered before the trip is forced to round trip,
            // so that a cancelled picker can restore it in onActivityResult. For example, a
            // one-way form stays one-way if the user opens the return picker and backs out.
            originalRoundTripStatus = searchEditorViewModel.isRoundTripLiveData.value ?: false
            searchEditorViewModel.updateIsRoundTripStatus(true)
            // This call comes after the round-trip flag is set and before returnDate is read for
            // the picker.
            searchEditorViewModel.updateReturnDate()
            TripDatePickerActivity.open(
                this,
                searchEditorViewModel.departureDate.value,
                searchEditorViewModel.returnDate.value,
                searchEditorViewModel.isRoundTripLiveData.value ?: false,
                sourcePage,
                true
            )
            bigBrother.track(
                ContentViewEvent(
                    sourcePage,
                    Action.CLICK,
                    "search-form|dates-field",
                    "inbound",
                    includedContexts = listOf(SnowplowContextType.SEARCH)
                )
            )
        }

        requireView().findViewById<AppCompatImageButton>(R.id.btn_clear_return_date).setSafeOnClickListener {
            // Clearing the return date only switches the trip to one-way. The isRoundTripLiveData
            // observer then hides this button and empties the return field.
            searchEditorViewModel.updateIsRoundTripStatus(false)

            bigBrother.track(
                ContentViewEvent(
                    sourcePage,
                    Action.CLICK,
                    "search-calendar|remove-return",
                    includedContexts = listOf(SnowplowContextType.SEARCH)
                )
            )
        }

        requireView().findViewById<Button>(R.id.searchButton).setSafeOnClickListener {
            onSearchButtonClicked()
        }
    }
    /**
     * Search behaviour belongs to subclasses, which can use validateInputs and navigateToSRP for
     * it.
     */
    abstract fun onSearchButtonClicked()

    /**
     * True while a query parse is pending. checkForDeeplink sets it, both of its callbacks reset
     * it, and setArguments reads it to avoid starting a second parse.
     */
    private var isFetchingDeeplink: Boolean = false

    /**
     * Resolves a deep-link query through the parser with the shared applyIoScheduler transform. On
     * success the object is stored and applied through initDeepLink, which can open results
     * directly. On failure the error is logged locally and sent to the logger service as a network
     * error of the suggester module, with both city ids in the reported path.
     */
    private fun checkForDeeplink(query: SearchDeepLinkQuery) {
        Timber.d("found deeplink query $query")
        isFetchingDeeplink = true
        val single = searchDeeplinkParser.handleSearchCase(query)
            .applyIoScheduler()

        disposable += single
            .subscribe({ searchDeeplinkObject ->
                Timber.d("parsed deeplink query as $searchDeeplinkObject")
                // The qualified this targets the fragment property, because the lambda parameter
                // has an almost identical name.
                this@BaseSearchEditorFragment.searchDeepLinkObject = searchDeeplinkObject
                initDeepLink()
                isFetchingDeeplink = false
            }, {
                isFetchingDeeplink = false
                Timber.w(it)
                val model = KibanaErrorLoggerModel(
                    KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
                    KibanaErrorLoggerModel.MODULE.SUGGESTER,
                    "suggester/v5/positionByID/${query.fromCityId}/${query.toCityId}"
                )
                model.message = it.message
                logger.sendLog(model)
            })
    }

    /**
     * Round-trip state captured when the return-date field is tapped and restored when the date
     * picker is cancelled.
     */
    private var originalRoundTripStatus = false

    private fun handleOldDeepLink(savedInstanceState: Bundle?) {
        // an already parsed deep link object takes precedence over a query that still needs parsing
        val deepLinkObject = arguments?.getParcelable<Parcelable>(DEEP_LINK_OBJECT) as? SearchDeepLinkObject
        // A parsed object from the arguments is applied directly, and in that case any query is
        // ignored.
        if (deepLinkObject != null) {
            Timber.d("found deeplink object $deepLinkObject")
            searchDeepLinkObject = deepLinkObject
            initDeepLink()
        } else {
            // When savedInstanceState is non-null, only it is checked for a query, even if the
            // arguments also carry one. On a first creation the arguments are used.
            val query = if (savedInstanceState != null) {
                savedInstanceState.getParcelable<Parcelable>(DEEP_LINK_QUERY) as? SearchDeepLinkQuery
            } else {
                arguments?.getParcelable<Parcelable>(DEEP_LINK_QUERY) as? SearchDeepLinkQuery
            }
            query?.let { checkForDeeplink(it) }
        }
    }

    /**
     * Seeds the view model from searchDeepLinkObject, passing null through as is. When the object
     * requests an immediate search and validateInputs passes, the search context is recorded and
     * results open with the deep link attached. A failed validation leaves the form filled and
     * shows the matching toast, and a null funnel model also stops navigation.
     */
    open fun initDeepLink() {
        // override the initial data
        searchEditorViewModel.initWithDeepLink(searchDeepLinkObject)
        searchDeepLinkObject?.let {
            if (it.isTriggerSearch) {
                if (validateInputs()) {
                    searchEditorViewModel.getSearchFunnelModel()?.let { searchFunnelModel ->
                        bigBrother.addSessionProperties(SearchContext(searchFunnelModel, false))
                        navigateToSRP(searchFunnelModel, true)
                    }
                }
            }
        }
    }

    abstract val sourcePage: Page

    private fun openSuggesterBottomSheet(isDestination: Boolean) {
        // Starts SuggesterActivity with the current departure position, trip type and dates.
        // Nothing happens when the fragment has no activity.
        activity?.let {
            val intent = SuggesterActivity.createIntent(
                it,
                isDestination,
                searchEditorViewModel.fromPosition.value,
                searchEditorViewModel.isRoundTripLiveData.value,
                searchEditorViewModel.departureDate.value,
                searchEditorViewModel.returnDate.value,
                sourcePage
            )
            it.startActivity(intent)
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered again on the next onViewCreated.
     */
    open fun initObservers() {
        searchEditorViewModel.departureDate.observe(viewLifecycleOwner) { departureDate ->
            val departureDatePickerDate = Calendar.getInstance()
            departureDatePickerDate.time = departureDate
            // The outbound field shows the date that getValidDate returns for the stored date,
            // formatted with the injected locale.
            val validDate = departureDatePickerDate.getValidDate()
            var departureDateString = validDate.toTripDatePickerFormat(locale, requireContext())
            var departureDateStringSpan = SpannableString(departureDateString)
            departureDateStringSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.deep_blue_palette_faded)), departureDateString.length, departureDateString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            requireView().findViewById<EditText>(R.id.dateOutboundText).setText(departureDateStringSpan)
        }

        searchEditorViewModel.returnDate.observe(viewLifecycleOwner) { returnDate ->
            if (searchEditorViewModel.departureDate.value == null) return@observe
            val departureDate = searchEditorViewModel.departureDate.value!!
            val departureDatePickerDate = Calendar.getInstance()
            departureDatePickerDate.time = departureDate
            val validDate = departureDatePickerDate.getValidDate()
            validDate.toTripDatePickerFormat(locale, requireContext())
            if (returnDate != null) {
                val returnDatePickerDate = Calendar.getInstance()
                returnDatePickerDate.time = returnDate
                var dateInboundText = requireView().findViewById<EditText>(R.id.dateInboundText)
                dateInboundText?.let {
                    val returnDateValid = returnDatePickerDate.getValidDate()
                    var returnDateString = returnDateValid.toTripDatePickerFormat(locale, requireContext())
                    var returnDateStringSpan = " $returnDateString"
                    it.setText(returnDateStringSpan, TextView.BufferType.EDITABLE)
                }
            } else {
                searchEditorViewModel.updateDepartureDate()
            }
        }

        // A round-trip change sets the clear button's visibility, empties the return field for
        // one-way, relabels the trip selector and has the view model update the return date. For
        // example, choosing one-way hides the clear button and blanks the field.
        searchEditorViewModel.isRoundTripLiveData.observe(viewLifecycleOwner) { isRoundTrip ->
            requireView().findViewById<AppCompatImageButton>(R.id.btn_clear_return_date)?.visibility = if (isRoundTrip) View.VISIBLE else View.GONE
            if (isRoundTrip == false) requireView().findViewById<EditText>(R.id.dateInboundText)?.setText("")
            setTripSelectionText(isRoundTrip)
            searchEditorViewModel.updateReturnDate()
        }

        // Navigates each time launchSrp emits a non-null model; these navigations do not attach
        // the deep link object.
        searchEditorViewModel.launchSrp().observe(viewLifecycleOwner) {
            if (it != null) {
                navigateToSRP(it, false)
            }
        }
    }

    /**
     * Packs the trigger model, plus the deep link object when sourceFromDeeplink is true, into a
     * nested bundle under ARG_SEARCH_BUNDLE, then opens the results screen through the navigator.
     * For example, a call from initDeepLink puts both DEEP_LINK_OBJECT and ARG_SEARCH_TRIGGER in
     * the nested bundle, while a call from the launchSrp observer puts in only the trigger.
     */
    @VisibleForTesting
    fun navigateToSRP(searchFunnelModel: SearchFunnelModel, sourceFromDeeplink: Boolean = false) {
        val extras = Bundle()
        val bundle = Bundle()
        if (sourceFromDeeplink) {
            bundle.putParcelable(DEEP_LINK_OBJECT, searchDeepLinkObject)
        }
        bundle.putParcelable(ARG_SEARCH_TRIGGER, searchFunnelModel.searchTriggerModel)
        extras.putBundle(ARG_SEARCH_BUNDLE, bundle)

        val activity = requireActivity()
        navigator.navigate(activity, Navigator.Screen.SEARCHRN, extras)
        // overridePendingTransition applies to the most recent activity start or finish, so it has
        // to follow the navigate call.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Handles two results: the trip-type sheet's choice and a cancelled date picker. Any other
     * request code only reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TripSelectionSheetFragment.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result must carry data, and a missing extra defaults to one-way. For
                // example, a current_index equal to INDEX_ROUND_TRIP gives a round trip, and any
                // other index gives one-way.
                val selectedIndex = data!!.getIntExtra("current_index", TripSelectionSheetFragment.INDEX_ONE_WAY)
                val newIsRoundTrip = selectedIndex == TripSelectionSheetFragment.INDEX_ROUND_TRIP // True if "Return"
                searchEditorViewModel.updateIsRoundTripStatus(newIsRoundTrip)
                bigBrother.track(
                    ContentViewEvent(
                        sourcePage,
                        Action.SELECT,
                        "search-legs-list|option",
                        if (newIsRoundTrip) "return" else "one-way"
                    )
                )
            }
        } else if (requestCode == TripDatePickerActivity.REQUEST_CODE) {
            // Only cancellation is handled here, and it restores the round-trip state saved before
            // the return-date picker opened.
            if (resultCode == Activity.RESULT_CANCELED) searchEditorViewModel.updateIsRoundTripStatus(originalRoundTripStatus)
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: network, missing
     * positions, identical positions, then mixed discount cards. A fragment that is not added
     * always fails, and one without a view skips the checks, so canTriggerSearch alone decides.
     */
    fun validateInputs(): Boolean {
        if (!isAdded) return false
        val fragmentView = view
        if (fragmentView != null) {
            // The ancestor view found through UIUtil is the container in which every toast below
            // is shown.
            val containerView = UIUtil.findNthParent(fragmentView, 5)

            val networkAvailable = NetworkUtil.hasInternetConnection(activity)
            if (!networkAvailable) {
                ToastManager.showNoInternetConnectionDismiss(containerView, true)
                return false
            }

            // Missing positions and identical positions show the same warning text.
            if (searchEditorViewModel.fromPosition.value == null || searchEditorViewModel.toPosition.value == null) {
                ToastManager.showGeneralError(
                    context, containerView,
                    getString(R.string.journey_search_dublicatelocaation_warning), true
                )
                return false
            }

            // Positions are compared by positionId. Both are non-null at this point, so equal ids
            // fail the check.
            if (searchEditorViewModel.fromPosition.value?.positionId == searchEditorViewModel.toPosition.value?.positionId) {
                ToastManager.showGeneralError(
                    context, containerView,
                    getString(R.string.journey_search_dublicatelocaation_warning), true
                )
                return false
            }

            if (!searchEditorViewModel.validateMultipleDBDiscountCards()) {
                ToastManager.showGeneralError(
                    context, containerView,
                    getString(R.string.home_different_db_discount_cards_disclaimer), true
                )
                return false
            }
        }

        // The view model has the final say even after every local check passes.
        return searchEditorViewModel.canTriggerSearch()
    }

    private fun setTripSelectionText(isRoundTrip: Boolean) {
        requireView().findViewById<TextView>(R.id.switchRoundTrip).text = if (isRoundTrip) getString(R.string.roundtrip) else getString(R.string.oneway)
    }

    /**
     * Sends the airport-transfer flag as a string such as "true", together with the key. The key
     * is empty unless onCreate found an airport transfer.
     */
    private fun startPassengerConfigActivity() {
        val extras = Bundle()
        extras.putString("isFromAirportTransfer", isFromAirportTransfer.toString())
        extras.putString(AIRPORT_TRANSFER_KEY, airportTransferKey)
        val activity = requireActivity()
        ShellLauncher.launchModule(activity, ShellRoutes.PASSENGER_CONFIG, extras)
    }

    /**
     * The view model's airport key is refreshed only when the key read in onCreate is non-blank. A
     * passenger update sets the count field and the discount-card total, and a null value leaves
     * both fields unchanged.
     */
    override fun onResume() {
        super.onResume()
        searchEditorViewModel.onResumed()
        if (airportTransferKey.isNotBlank()) searchEditorViewModel.airportTransferKey = airportTransferKey
        searchEditorViewModel.passengers.observe(viewLifecycleOwner) { passengers: PassengersDto? ->
            passengers ?: return@observe
            requireView().findViewById<TextView>(R.id.textPassengers).text = passengers.size().toString()
            requireView().findViewById<TextView>(R.id.discountCardsText).text = discountCardsSum(passengers)
        }
    }

    /**
     * Counts the non-null selected discount cards across all passengers, and returns "0" when
     * discount cards are disabled. For example, two passengers holding [A, null] and [B] give "2".
     */
    protected fun discountCardsSum(passengers: PassengersDto): String {
        var discountCards = 0
        if (searchEditorViewModel.isDiscountCardEnabled()) {
            passengers.passengers.forEach { passenger ->
                Timber.d("discountCardsSum adding ${passenger.passengerId} ${passenger.selectedDiscountCards.filterNotNull().size}")
                discountCards += passenger.selectedDiscountCards.filterNotNull().size
            }
        }

        return discountCards.toString()
    }

    /**
     * Both values are read from arguments in onCreate, and the key stays empty unless the flag is
     * true.
     */
    var isFromAirportTransfer = false
    var airportTransferKey = ""

    /**
     * Runs before the view exists, so the airport-transfer values are in place before
     * onViewCreated, onResume and the passenger module launch read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromAirportTransfer = arguments?.getBoolean(IS_AIRPORT_TRANSFER, false) ?: false
        if (isFromAirportTransfer) {
            airportTransferKey = arguments?.getString(AIRPORT_TRANSFER_KEY, "") ?: ""
            searchEditorViewModel.airportTransferKey = airportTransferKey
        }
    }

    /**
     * Bundle keys for this fragment's arguments and saved state, and for the extras built in
     * navigateToSRP.
     */
    companion object {
        const val DEEP_LINK_OBJECT = "mSearchDeepLinkObject"
        const val DEEP_LINK_QUERY = "mSearchDeepLinkQuery"
        const val ARG_SEARCH_BUNDLE = "searchbundlekey"
        const val ARG_SEARCH_TRIGGER = "searchtriggerkey"
        const val BUNDLE_EXTRA_ADD_RETURN_SEARCH_OBJECT = "ADD_RETURN_SEARCH_OBJECT"
        const val IS_AIRPORT_TRANSFER = "is_airport_transfer"
        const val AIRPORT_TRANSFER_KEY = "airportTransferKey"
    }
}

private const val SEARCH_EDITOR_DEEP_LINK_OBJ_ARG = "deepLinkObject"
