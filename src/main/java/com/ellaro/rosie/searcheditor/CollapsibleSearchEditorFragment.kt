/*
 * Runs the editable search bar on the search results screen, which can be shown expanded or
 * collapsed. Observers copy the view model's positions, dates and passengers into the "shadow"
 * text views that the collapsed bar displays. originalSearch holds the last search that was
 * triggered. It is first set by validateSearchMatchesOriginal, then replaced on each search click,
 * and it decides both whether the search button is enabled and what revertSearchParam restores.
 * newInstance packs the argument keys that onViewCreated and revertSearchParam read later.
 */
package com.ellaro.rosie.searcheditor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.ellaro.rosie.HasDeprecatedInjector
import com.ellaro.rosie.Session
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.PositionType
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject
import com.ellaro.rosie.search.editor.BaseSearchEditorFragment
import com.ellaro.rosie.search.editor.suggester.SuggesterActivity
import com.ellaro.rosie.search.editor.tracking.context.SearchContext
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.srp.ui.EditableSearchActivity
import com.ellaro.rosie.srp.ui.SearchBaseActivity
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.util.nonNull
import com.ellaro.rosie.util.Strings

import javax.inject.Inject

/**
 * Requires the hosting activity to be a SearchBaseActivity, because several handlers cast to it
 * without a safe cast.
 */
class CollapsibleSearchEditorFragment : BaseSearchEditorFragment() {

    @Inject
    lateinit var session: Session

    /**
     * Stays null until the first observer callback or the first search click, so revertSearchParam
     * does nothing before then.
     */
    private var originalSearch: SearchTriggerModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.srp_editable_search_motion, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Writes a flag owned by the SuggesterActivity class, so the value outlives this fragment.
        SuggesterActivity.autoCycleHomeViews = false

        // The flag comes from newInstance. In the collapsed case the search button starts disabled
        // until validateSearchMatchesOriginal sees a change.
        if (arguments?.getBoolean("expand_edit_search_bar") == true) {
            (activity as? EditableSearchActivity)?.expandToolbar()
        } else {
            val searchButton: Button = requireView().findViewById(R.id.searchButton)
            searchButton.isEnabled = false
            (activity as? EditableSearchActivity)?.closeToolBar()
        }

    }

    override fun onSearchButtonClicked() {
        if(!validateInputs()) return
        // Evaluates to true only when at least one passenger has a non-empty card list; a null
        // anywhere in the chain yields false.
        val discountCardAdded = searchEditorViewModel?.passengers?.value?.passengers?.any { it.selectedDiscountCards?.isNotEmpty() == true} == true
        searchEditorViewModel.getSearchFunnelModel()?.let {
            bigBrother.addSessionProperties(SearchContext(it, discountCardAdded))
        }
        
        // Stays disabled after the click: originalSearch becomes the current search below, so
        // validateSearchMatchesOriginal keeps the button off until the search is edited again.
        val searchButton: Button = requireView().findViewById(R.id.searchButton)
        searchButton.isEnabled = false

        bigBrother.track(ContentViewEvent(
            Page.SEARCH_RESULTS,
            Action.CLICK,
            "search-form|search-button",
            null,
            listOf(SnowplowContextType.SEARCH)
        ))

        // Becomes the new baseline that later reverts return to.
        originalSearch = searchEditorViewModel.getSearchTriggerParams()
        (requireActivity().application as HasDeprecatedInjector).applicationGraph.settingsService().saveUserTriggerSeach()
        (activity as SearchBaseActivity).refreshResults()
    }

    /**
     * Collapses the toolbar before the view exists; onViewCreated may expand it again when
     * expand_edit_search_bar is set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? EditableSearchActivity)?.closeToolBar()
    }

    override fun initDeepLink() {
        searchEditorViewModel?.initWithDeepLink(searchDeepLinkObject)
    }

    override val sourcePage: Page
        get() = Page.SEARCH_RESULTS

    override fun initObservers() {
        super.initObservers()
        // Shows the short city name for the collapsed bar and appends the country as trailing
        // text, then checks the search against the baseline.
        nonNull(searchEditorViewModel.fromPosition).observe(viewLifecycleOwner) {
            val shortName = Strings.getCityName(
                5,
                it.type === PositionType.airport,
                it,
                resources
            )
            val shadowView = requireView().findViewById<TextView>(R.id.fromLocationShadowText)
            shadowView.text= shortName
            val trailView = requireView().findViewById<TextView>(R.id.fromLocationTrailText)
            trailView.text=", ${it.countryNameInUserLocale}"
            validateSearchMatchesOriginal()
        }
        nonNull(searchEditorViewModel.toPosition).observe(viewLifecycleOwner) {

            val shortName = Strings.getCityName(
                5,
                it.type === PositionType.airport,
                it,
                resources
            )

            val shadowView = requireView().findViewById<TextView>(R.id.toLocationShadowText)
            shadowView.text= shortName
            val trailView = requireView().findViewById<TextView>(R.id.toLocationTrailText)
            trailView.text=", ${it.countryNameInUserLocale}"
            validateSearchMatchesOriginal()
        }

        // Copies the text already in the outbound date field instead of formatting the emitted
        // value.
        searchEditorViewModel?.departureDate?.observe(viewLifecycleOwner) {
            val shadowView = requireView().findViewById<TextView>(R.id.dateOutboundShadowText)
            val textView = requireView().findViewById<EditText>(R.id.dateOutboundText)
            shadowView.text = textView.text
            validateSearchMatchesOriginal()
        }

        // Writes the same outbound views as the departure observer, again copied from the date
        // field's current text.
        searchEditorViewModel?.returnDate?.observe(viewLifecycleOwner) {
            val shadowView = requireView().findViewById<TextView>(R.id.dateOutboundShadowText)
            val textView = requireView().findViewById<EditText>(R.id.dateOutboundText)
            shadowView.text = textView.text
            validateSearchMatchesOriginal()
        }

        // Unlike the position and date observers, this one does not call
        // validateSearchMatchesOriginal.
        searchEditorViewModel?.passengers?.observe(viewLifecycleOwner) {
            updateRNPassengersifNeeded()
            updateDiscountCardsIfNeeded()
        }
    }

    fun updateRNPassengersifNeeded() {
        // Falls back to 1 when no passengers value exists. For example, 3 passengers puts "3" in
        // both count views and asks the plural resource for quantity 3.
        val sumPassengers = searchEditorViewModel?.passengers?.value?.size() ?: 1
        val textView = requireView().findViewById<TextView>(R.id.textPassengers)
        textView.text=sumPassengers.toString()
        val textViewShadow = requireView().findViewById<TextView>(R.id.textPassengersShadow)
        textViewShadow.text=sumPassengers.toString()
        val textViewTrail= requireView().findViewById<TextView>(R.id.textPassengersTrail)
        textViewTrail.text= resources.getQuantityText(R.plurals.plural_person,sumPassengers)
    }

    fun updateDiscountCardsIfNeeded() {
        val textView = requireView().findViewById<TextView>(R.id.discountCardsText)
        // Leaves the text empty when the passengers value is null.
        textView.text= searchEditorViewModel.passengers.value?.let { discountCardsSum(it) }
    }

    // The search button is only enabled while the search differs from the last triggered one
    fun validateSearchMatchesOriginal() {
        val currentSearch = searchEditorViewModel.getSearchTriggerParams()
        // On the first call the current search is adopted as the baseline, so the button starts
        // disabled. An edit that makes the search differ enables it, and editing back to an equal
        // search disables it again.
        if (originalSearch == null) {
            originalSearch = currentSearch
        }
        // originalSearch can only still be null here if getSearchTriggerParams returned null, and
        // in that case submitting is allowed.
        val canSubmit = originalSearch?.let {
            it != currentSearch
        } ?: true
        requireView().findViewById<Button>(R.id.searchButton).isEnabled = canSubmit
    }

    fun getSearchFunnelModel(): SearchFunnelModel? {
        // Returns null whenever the view model has no trigger parameters.
        return searchEditorViewModel.getSearchTriggerParams()?.let { SearchFunnelModel(it) }
    }

    override fun initListeners() {
        super.initListeners()
        // Reverts the unsubmitted edits before collapsing, so the collapsed bar shows the last
        // triggered search.
        requireView().findViewById<ImageView>(R.id.close_button).setSafeOnClickListener {
            revertSearchParam()
            (activity as? EditableSearchActivity)?.closeToolBar()
            bigBrother.track(ContentViewEvent(
                category = Page.SEARCH_RESULTS,
                action = Action.CLICK,
                label = "search-form|close-button",
                includedContexts = listOf(SnowplowContextType.SEARCH)
            ))
        }

        // Collapses even when onSearchButtonClicked returns early.
        requireView().findViewById<Button>(R.id.searchButton).setSafeOnClickListener {
            onSearchButtonClicked()
            (activity as? EditableSearchActivity)?.closeToolBar()
        }
        // Collapses and reverts before handing control to the activity's back handling.
        requireView().findViewById<ImageView>(R.id.action_bar_back_button).setSafeOnClickListener {
            (activity as? EditableSearchActivity)?.closeToolBar()
            revertSearchParam()
            (activity as SearchBaseActivity).onBackPressed()
        }
        requireView().findViewById<ImageView>(R.id.share_button).setSafeOnClickListener {
            (activity as SearchBaseActivity).onShareClicked()
        }
        // Must run after the view exists, because it looks views up through requireView.
        enableToolbar()
    }

    fun revertSearchParam() {
        // There is nothing to restore when no baseline exists, when the baseline has a blank
        // departure date, or when the current search already equals it.
        val last = originalSearch ?: return
        if (last.departureDate.isBlank() || last == searchEditorViewModel.getSearchTriggerParams()) {
            return
        }
        // Pushes each baseline field back into the view model. The return date is only restored
        // for round trips, and updateIsRoundTripStatus then sets the trip mode.
        searchEditorViewModel?.apply {
            fromPosition.value = last.departurePosition
            toPosition.value = last.arrivalPosition
            saveDeparture()
            saveDestination()
            saveDepartureDate(DateUtils.convertToBetterDateTime(last.departureDate).millisecondsInstant())
            if (last.isRoundTrip) {
                saveReturnDate(DateUtils.convertToBetterDateTime(last.returnDate).millisecondsInstant())
            }
            updateIsRoundTripStatus(last.isRoundTrip)
            updateRNPassengersifNeeded()
            updateDiscountCardsIfNeeded()

            // Airport transfer searches save passengers under the airportTransferKey argument;
            // otherwise passengers go through the regular save.
            if (arguments?.getBoolean("is_airport_transfer") == true) {
                saveSearchPassengersForAirportTransfer(arguments?.getString("airportTransferKey") ?: "", last.passengers)
            } else {
                saveSearchPassengers(last.passengers)
            }
        }
    }

    /**
     * Reverts first, then swaps the collapsed area's handler for one that does nothing and hides
     * the shadow background.
     */
    fun disableToolbar(){
        revertSearchParam()
        requireView().findViewById<View>(R.id.collapsedClickableArea).setSafeOnClickListener {
        }
        requireView().findViewById<ImageView>(R.id.fromLocationBackgroundShadow).visibility = View.INVISIBLE
    }

    fun enableToolbar(){
        // Tapping the collapsed area expands the editor and records the click.
        requireView().findViewById<View>(R.id.collapsedClickableArea).setSafeOnClickListener {
            (activity as? EditableSearchActivity)?.expandToolbar()
            bigBrother.track(ContentViewEvent(
                category = Page.SEARCH_RESULTS,
                action = Action.CLICK,
                label = "nav-bar|edit-search-button",
                includedContexts = listOf(SnowplowContextType.SEARCH)
            ))
        }
        requireView().findViewById<ImageView>(R.id.fromLocationBackgroundShadow).visibility = View.VISIBLE
    }

    companion object {
        /**
         * The deep link is stored only when non-null. The other three values are always written,
         * so readers find them present.
         */
        fun newInstance(
            searchDeepLinkObject: SearchDeepLinkObject?,
            fromAirportTransfer: Boolean,
            airportTransferKey: String,
            expandEditSearchBar: Boolean
        ): CollapsibleSearchEditorFragment {
            val fragment = CollapsibleSearchEditorFragment()
            val args = Bundle()
            searchDeepLinkObject?.let { args.putParcelable("mSearchDeepLinkObject", it) }
            args.putBoolean("is_airport_transfer", fromAirportTransfer)
            args.putString("airportTransferKey", airportTransferKey)
            args.putBoolean("expand_edit_search_bar", expandEditSearchBar)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only delegates to the base class. No views are cached in fields here, because every view is
     * looked up through requireView on each use.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
