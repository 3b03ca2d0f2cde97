/*
 * Hosts the search results flow, from picking an outbound journey through picking an inbound
 * journey to the booking page, all in one container view. onCreate reads the launch extras (deep
 * link, funnel or trigger model, metadata, airport-transfer flags) and builds the metadata and
 * route-details view models from the injected factory. The current search state lives only in the
 * metadata view model's LiveData, which the searchMetadataDto getter reads through on every
 * access. Each selection pushes a fragment onto the back stack of main_container, and back presses
 * and refreshes pop it again. The companion functions start ReactSearchActivity or
 * EditableSearchActivity with the extras that onCreate expects.
 */
package com.ellaro.rosie.srp.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager

import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionInflater
import androidx.transition.TransitionSet

import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.fragment.ReactBCPFragment
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.model.SelectedJourneyDetailsDto
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.react.base.BaseReactHolderActivity
import com.ellaro.rosie.search.ReactSearchActivity
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject
import com.ellaro.rosie.search.editor.tracking.context.SearchContext
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.search.model.SortByMode
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.sharefeature.SocialShareFeature
import com.ellaro.rosie.srp.SearchMetadataDto
import com.ellaro.rosie.srp.SrpListeners
import com.ellaro.rosie.srp.routedetails.SrpRouteDetailsFragment
import com.ellaro.rosie.srp.routedetails.SrpRouteDetailsViewModel
import com.ellaro.rosie.srp.ui.disclaimers.DisclaimerType
import com.ellaro.rosie.srp.ui.disclaimers.SrpDisclaimerFragment
import com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel
import com.ellaro.rosie.srp.viewmodel.SrpFiltersViewModel
import com.ellaro.rosie.srp.viewmodel.SrpSortViewModel
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.context.JourneyContext
import com.ellaro.rosie.tracking.context.SearchResultContext
import com.ellaro.rosie.tracking.event.OpenBCPEvent
import com.ellaro.rosie.userratings.UserRating
import com.ellaro.rosie.userratings.UserRatingDialog
import com.ellaro.rosie.util.AnalyticsUtil
import com.ellaro.rosie.viewmodel.BaseViewModelFactory
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto
import com.google.common.base.Optional

import java.util.Locale

import timber.log.Timber

/**
 * Implements the sort sheet, results list and route-details button listener interfaces, so the
 * fragments it hosts report clicks and selections back to this activity.
 */
abstract class SearchBaseActivity : BaseReactHolderActivity(),
    SrpSortFragment.BottomSheetFragmentListeners, SrpListeners,
    SrpRouteDetailsFragment.RouteDetailButtonListener {
    /**
     * Read from the launch extras in onCreate and passed on to the metadata view model; it stays
     * null when the launcher put none.
     */
    var searchDeepLinkObject: SearchDeepLinkObject? = null
        private set
    var searchMetaDataViewModel: SearchMetadataViewModel? = null
        private set
    private var routeDetailsViewModel: SrpRouteDetailsViewModel? = null
    /**
     * These lateinit fields must be assigned before onCreate runs, because the factory is read
     * there and bigBrother is used in every tracking call and in onDestroy; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bigBrother: BigBrother
    lateinit var analyticsUtil: AnalyticsUtil
    lateinit var configService: ConfigService
    lateinit var factory: BaseViewModelFactory
    lateinit var eventsAware: EventsAware
    lateinit var prefService: SharedPreferencesService

    /**
     * Created lazily by addOutboundFragment and reused after that; the booking page's go-home
     * callback sets it back to null.
     */
    var outboundFragment: SrpFragment? = null

    /**
     * A new instance replaces this on every outboundToInbound call, so it always refers to the
     * latest inbound list.
     */
    var inboundFragment: SrpFragment? = null

    @JvmField
    var mLocale: Locale? = null

    /**
     * Both bottom sheets are built once in onCreate by initBottomSheetFragments and then shown
     * again and again; the filters sheet gets a fresh model before each show.
     */
    private var sortFragment: SrpSortFragment? = null

    private var filtersFragment: SrpFiltersFragment? = null

    var expandEditSearchBar: Boolean = false
        private set

    var isFromAirportTransfer: Boolean = false
        private set

    /**
     * Filled from the extras only when is_airport_transfer is true; otherwise it stays an empty
     * string.
     */
    var airportTransferKey: String = ""
        private set

    /**
     * Taken from UserUUIDHelper when the activity is constructed and handed to the rating prompt
     * in onPostCreate.
     */
    private var uuid: String = UserUUIDHelper.userUUID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        // Missing extras or a missing flag both give false, so only searchTransfer launches set
        // this.
        isFromAirportTransfer = bundle?.getBoolean("is_airport_transfer", false) ?: false
        if (isFromAirportTransfer) {
            airportTransferKey = bundle?.getString("airportTransferKey", "") ?: ""
        }
        // From here on the extras bundle must exist; a launch without extras throws at this point.
        searchDeepLinkObject = bundle!!.getParcelable("mSearchDeepLinkObject")
        var searchFunnelModel: SearchFunnelModel? = bundle.getParcelable("searchfunnelkey")
        // Both companion launchers put a funnel model, so this fallback only runs for launches
        // that carry a trigger model instead. That trigger model must then be present, and it is
        // wrapped in a new funnel model.
        if (searchFunnelModel == null) {
            val searchTriggerModel = bundle.getParcelable<SearchTriggerModel>("searchtriggerkey")!!
            searchFunnelModel = SearchFunnelModel(searchTriggerModel)
        }
        // The companion launchers never put this key, so it is normally null unless the launch
        // passed it or the state was restored.
        var searchMetadataDto = bundle.getParcelable<SearchMetadataDto>("searchmetadatakey")
        expandEditSearchBar = bundle.getBoolean("expand_edit_search_bar", false)
        // Restored state takes precedence over the launch arguments
        if (savedInstanceState != null) {
            searchMetadataDto = savedInstanceState.getParcelable("searchmetadatakey")
        }

        // Both view models come from a provider scoped to this activity, so they outlive
        // configuration changes, and the factory must already be injected.
        routeDetailsViewModel =
                ViewModelProvider(this, factory)[SrpRouteDetailsViewModel::class.java]
        searchMetaDataViewModel = ViewModelProvider(this, factory)[SearchMetadataViewModel::class.java]


        // Restored or passed-in metadata has its outbound leg cleared, so selection starts again
        // from the outbound list. Otherwise fresh metadata is built from the funnel model.
        if (searchMetadataDto != null) {
            searchMetadataDto.searchFunnelModel.outboundLeg = null
        } else {
            searchMetadataDto = SearchMetadataDto(searchFunnelModel)
        }

        // popBackStackImmediate pops synchronously, so the count drops on each pass and the loop
        // ends. Inbound or booking fragments restored by the system are removed before the
        // metadata is reset.
        clearBackStack()

        // default_sort_mode is null when launchActivity got no sort mode, and searchTransfer never
        // sets it.
        searchMetaDataViewModel?.init(
            this, searchMetadataDto,
            searchDeepLinkObject,
            intent?.getParcelableExtra("default_sort_mode")
        )

        initBottomSheetFragments()
    }

    /**
     * Results are refreshed only when both the request code and the result code match these
     * values; every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1460 && resultCode == 2) {
            refreshResults()
        }
    }

    /**
     * Saves the view model's current metadata under the same key that onCreate reads back from
     * savedInstanceState. If the LiveData is empty, null is stored and onCreate then rebuilds the
     * metadata from the funnel model.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("searchmetadatakey", searchMetadataDto)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun searchPageChanged(position: Int) {

    }

    /**
     * Shows the outbound list with no animation and without a back-stack entry, so a back press on
     * it falls through to super.onBackPressed. The transaction is committed even when the fragment
     * was already added and nothing was replaced.
     */
    fun addOutboundFragment() {
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(
            0, 0
        )
        if (outboundFragment == null) {
            outboundFragment = SrpFragment.newInstance(null, sourceContextModel)
        }
        if (outboundFragment != null && !outboundFragment!!.isAdded) {
            ft.replace(R.id.main_container, outboundFragment!!, "outboundFragment")
        }

        ft.commit()
    }


    fun clearBackStack() {
        while (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    fun initBottomSheetFragments() {
        filtersFragment = SrpFiltersFragment.newInstance()
        sortFragment = SrpSortFragment()
    }

    /**
     * The filters sheet gets the caller's model before each show, so it always reflects the list
     * that opened it. It is shown under the SrpFragment class name as its tag.
     */
    override fun filterButtonClicked(filtersViewModel: SrpFiltersViewModel) {
        filtersFragment?.updateModel(filtersViewModel)
        filtersFragment?.show(supportFragmentManager, SrpFragment::class.java.name)
        bigBrother.track(
            ContentViewEvent(
                Page.SEARCH_RESULTS,
                Action.CLICK,
                "filter-button", null,
                listOf(SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_SUMMARY)
            )
        )
    }

    /**
     * The order matters here. An open sort sheet takes the back press on its own. Otherwise the
     * last chosen leg is deselected: the inbound cell when an inbound leg exists, else the
     * outbound cell. Inbound polling stops. If the booking page is present, the result and journey
     * session contexts and the offer are cleared. When that page reports that the current search
     * id has expired, the results are refreshed instead of popped. In every other case super pops
     * one back-stack entry, or finishes when none is left, and slides to the right.
     */
    override fun onBackPressed() {
        if (sortFragment?.isOpen == true) {
            sortFragment?.closeSheet()
            return
        }
        if (searchMetadataDto?.inboundLeg != null) {
            searchMetaDataViewModel?.removeSelectedInboundCell()
        } else {
            searchMetaDataViewModel?.removeSelectedOutboundCell()
        }
        inboundFragment?.stopPolling()
        val reactBCPFragment =
            supportFragmentManager.findFragmentByTag(REACT_BCP_FRAGMENT_TAG) as ReactBCPFragment?
        if (reactBCPFragment != null) {
            bigBrother.clearSessionProperties(SearchResultContext.instanceToClear())
            bigBrother.clearSessionProperties(JourneyContext.instanceToClear())
            searchMetadataDto?.searchFunnelModel?.offer = null
            reactBCPFragment.handleBackButtonExit()
            // The booking page reported that the current search has expired
            if (reactBCPFragment.expiredSearchId != null &&
                reactBCPFragment.expiredSearchId == searchMetadataDto?.searchId) {
                refreshResults()
                return
            }
        }
        super.onBackPressed()
        overridePendingTransition(
            R.anim.slide_in_left, R.anim.slide_out_right
        )

    }

    /**
     * Read from the intent on each access; it is null when launchActivity got no sourcePage.
     */
    val sourceContextModel: String?
        get() = intent.getStringExtra("search_context_source")

    /**
     * Removes the search session context before the activity is torn down, so later screens do not
     * report it.
     */
    override fun onDestroy() {
        bigBrother.clearSessionProperties(SearchContext.instanceToClear())
        super.onDestroy()
    }

    /**
     * Closes the sheet when it is open and tracks the chosen order. The tracked value comes from
     * getSortOrderTackingPropertyFromSortMode, for example "cheapest" for CHEAPEST_PRICE.
     */
    override fun onSortItemClicked(sortByMode: SortByMode) {
        if (sortFragment?.isOpen == true) {
            sortFragment?.closeSheet()
        }
        bigBrother.track(
            ContentViewEvent(
                Page.SEARCH_RESULTS,
                Action.CLICK,
                "sort-selector-button|sort-order",
                getSortOrderTackingPropertyFromSortMode(sortByMode),
                listOf(SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_SUMMARY)
            )
        )
    }

    /**
     * The sheet opens only when isOpen is exactly false, so a missing sheet or one already open is
     * left alone. The click is tracked in every case.
     */
    override fun sortButtonClicked(srpSortViewModel: SrpSortViewModel, direction: DirectionDto) {
        if (sortFragment?.isOpen == false) {
            sortFragment?.openSheet(
                direction,
                supportFragmentManager,
                srpSortViewModel
            )
        }
        bigBrother.track(
            ContentViewEvent(
                Page.SEARCH_RESULTS,
                Action.CLICK,
                "sort-selector-button", null,
                listOf(SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_SUMMARY)
            )
        )
    }

    override fun backToSearch() {
        finish()
    }

    /**
     * The direction label is "outbound" or "inbound"; any other page value sends null. The view
     * model is filled before the dialog is shown, and an existing dialog found by tag is reused.
     * It is shown only when it is not already added, so repeated taps do not stack dialogs. The
     * tag string is the same one closeRouteDetail looks up.
     */
    override fun cellRouteDetailsClicked(
        cell: JourneyDetailsDto,
        cardView: CardView?,
        transportMode: TransportMode,
        fromPage: SrpRouteDetailsViewModel.FromPage,
        cellPosition: Int,
        fromCell: SrpRouteDetailsViewModel.FromCell
    ) {

        val directionLabel = when (fromPage) {
            SrpRouteDetailsViewModel.FromPage.OUTBOUND -> "outbound"
            SrpRouteDetailsViewModel.FromPage.INBOUND -> "inbound"
            else -> null
        }

        bigBrother.track(
            ContentViewEvent(
                Page.SEARCH_RESULTS,
                Action.CLICK,
                "search-results|journey-details", directionLabel,
                listOf(SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_SUMMARY)
            )
        )

        routeDetailsViewModel?.openRouteDetails(
            null, null, searchMetadataDto, cell,
            cardView, cellPosition, fromPage, fromCell
        )
        var srpRouteDetailsFragment =
            supportFragmentManager.findFragmentByTag("com.ellaro.rosie.fragments.RouteDetailsFragment") as SrpRouteDetailsFragment?
        if (srpRouteDetailsFragment == null) {
            srpRouteDetailsFragment = SrpRouteDetailsFragment.newInstance()
        }
        if (srpRouteDetailsFragment != null && !srpRouteDetailsFragment.isAdded)
            srpRouteDetailsFragment.show(supportFragmentManager, "com.ellaro.rosie.fragments.RouteDetailsFragment")
    }

    /**
     * The rating prompt context depends on whether the search is a round trip. When appLaunch
     * returns a dialog, it is shown after the delay set in resources. The post checks isFinishing
     * and catches BadTokenException, because the window may be gone by the time the delay ends.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val currentUserId = uuid
        val ratingContext: String = if (searchMetadataDto?.isRoundTrip == true) {
            "sx-search-results-inbound"
        } else {
            "sx-search-results-outbound"
        }
        val ratingDialogOptional: Optional<UserRatingDialog> = UserRating.appLaunch(
            this, currentUserId,
            ratingContext,
            eventsAware,
            prefService.defaultSharedPreferences
        )
        if (ratingDialogOptional.isPresent)
            Handler().postDelayed({
                if (!isFinishing) {
                    try {
                        ratingDialogOptional.get().show()
                    } catch (e: WindowManager.BadTokenException) {
                        Timber.e(e, "activity is not running")
                    }
                }
            }, resources.getInteger(R.integer.user_rating_dialog_delay).toLong())
    }


    /**
     * Pops one entry for the inbound step when an inbound leg exists, and always one more for the
     * outbound step. Example: on a round trip with both legs chosen, the stack holds
     * inboundFragment and the booking page, so two pops return to the outbound list. popBackStack
     * is asynchronous, so the pops run after reInit and clear.
     */
    open fun refreshResults() {
        val fragmentManager = supportFragmentManager
        if (searchMetadataDto?.inboundLeg != null) {
            searchMetaDataViewModel?.removeSelectedInboundCell()
            fragmentManager.popBackStack()
        }
        searchMetaDataViewModel?.removeSelectedOutboundCell()
        fragmentManager.popBackStack()
        searchMetaDataViewModel?.reInit()
        outboundFragment?.clear()
    }

    /**
     * Selection runs in this order: dismiss route details, add session contexts, then branch on
     * trip type and leg. The result context flags the cell as outbound while no outbound leg is
     * set. If the view model or metadata is missing, the method returns after the contexts are
     * added.
     */
    override fun cellSelected(
        cell: JourneyDetailsDto,
        cardView: CardView?,
        withAnimations: Boolean,
        itemPosition: Int
    ) {
        closeRouteDetail()
        bigBrother.addSessionProperties(SearchResultContext(cell, searchMetadataDto?.searchFunnelModel?.outboundLeg == null, itemPosition))
        bigBrother.addSessionProperties(JourneyContext(cell))
        val searchMetaDataViewModel = this.searchMetaDataViewModel ?: return
        val searchMetadataDto = this.searchMetadataDto ?: return
        // The transition key joins the journey key, position, price in cents and departure time.
        // For example "J1", 3, 1999 and the ISO departure give "J131999" followed by that time
        // string. It pairs the card with the new inbound list.
        val transitionKey = "${cell.journeyKey}${itemPosition}${cell.price.cents}${cell.getDepartureDatetime().toIso8601String()}"
        // A round trip with no outbound leg yet goes on to the inbound list. A round trip with an
        // outbound leg opens the booking page. A one-way trip opens the booking page straight
        // away.
        if (searchMetadataDto.isRoundTrip) {
            if (searchMetadataDto.searchFunnelModel.outboundLeg == null) {
                // This needs the outbound fragment and a selected ordering container to exist, or
                // the !! operators throw.
                val currentViewModel = outboundFragment!!.viewModelForSelectedTab
                searchMetaDataViewModel.setOutboundJourneyCell(cell, currentViewModel.sortViewModel.selectedOrderingContainer!!.orderingMode)
                bigBrother.track(
                    ContentViewEvent(
                        Page.SEARCH_RESULTS,
                        Action.CLICK,
                        "search-results|result-cell", "outbound",
                        listOf(
                            SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_CONTEXT,
                            SnowplowContextType.JOURNEY_CONTEXT, SnowplowContextType.SEARCH_RESULT_SUMMARY
                        )
                    )
                )

                outboundToInbound(cardView, transitionKey)
            } else {
                // The ordering name falls back to an empty string and the minimum price to 0 cents
                // when the inbound tab has no metadata yet.
                cell.selectedJourneyDetails = SelectedJourneyDetailsDto(
                        inboundFragment?.viewModelForSelectedTab?.searchMode,
                        inboundFragment?.viewModelForSelectedTab?.searchTabMetadataDto?.value?.resultsCount,
                        inboundFragment?.viewModelForSelectedTab?.sortViewModel?.selectedOrderingContainer?.orderingMode?.name ?: "",
                        (inboundFragment?.viewModelForSelectedTab?.searchTabMetadataDto?.value?.minTabPrice?.cents?.toInt() ?: 0)
                )
                cell.isLiveUpdateJourney = configService.isLiveUpdateJourney(cell)
                searchMetaDataViewModel.setInboundJourneyCell(cell)
                bigBrother.track(
                    ContentViewEvent(
                        Page.SEARCH_RESULTS,
                        Action.CLICK,
                        "search-results|result-cell", "inbound",
                        listOf(
                            SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_CONTEXT,
                            SnowplowContextType.JOURNEY_CONTEXT, SnowplowContextType.SEARCH_RESULT_SUMMARY
                        )
                    )
                )
                openReactBCPFragment(cell)
                trackBCPOpen()
            }
        } else {
            // In the one-way case the same details come from the outbound tab, but the ordering
            // name may be null here, and the minimum price still falls back to 0.
            cell.selectedJourneyDetails = SelectedJourneyDetailsDto(
                outboundFragment?.viewModelForSelectedTab?.searchMode,
                    outboundFragment?.viewModelForSelectedTab?.searchTabMetadataDto?.value?.resultsCount,
                    outboundFragment?.viewModelForSelectedTab?.sortViewModel?.selectedOrderingContainer?.orderingMode?.name,
                (outboundFragment?.viewModelForSelectedTab?.searchTabMetadataDto?.value?.minTabPrice?.cents?.toInt() ?: 0)
            )
            searchMetaDataViewModel.setOutboundJourneyCell(cell,outboundFragment?.viewModelForSelectedTab?.sortViewModel?.selectedOrderingContainer?.orderingMode)
            cell.isLiveUpdateJourney = configService.isLiveUpdateJourney(cell)
            bigBrother.track(
                ContentViewEvent(
                    Page.SEARCH_RESULTS,
                    Action.CLICK,
                    "search-results|result-cell", "outbound",
                    listOf(
                        SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_CONTEXT,
                        SnowplowContextType.JOURNEY_CONTEXT, SnowplowContextType.SEARCH_RESULT_SUMMARY
                    )
                )
            )

            openReactBCPFragment(cell)
            trackBCPOpen()
        }
    }

    override fun onFragmentPause() {
    }

    override fun onFragmentResume() {
    }

    /**
     * Shows the mobile-ticket disclaimer under the tag "mobile_ticket", while the live-update
     * disclaimer below uses the class name as its tag.
     */
    override fun onMobileTicketHeaderClicked() {
        bigBrother.track(
            ContentViewEvent(
                Page.SEARCH_RESULTS,
                Action.CLICK,
                "companion-disclaimer", "mobile-ticket",
                listOf(SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_SUMMARY)
            )
        )
        val disclaimerFragment = SrpDisclaimerFragment.newInstance(DisclaimerType.MOBILE_TICKET)
        disclaimerFragment.show(supportFragmentManager, "mobile_ticket")
    }

    /**
     * This is not cached; it is null until the view model exists and its LiveData holds a value,
     * which is why callers use safe calls.
     */
    val searchMetadataDto: SearchMetadataDto?
        get() = searchMetaDataViewModel?.searchMetadata?.value

    override fun onLiveUpdateHeaderClicked() {
        bigBrother.track(
            ContentViewEvent(
                Page.SEARCH_RESULTS,
                Action.CLICK,
                "companion-disclaimer", "live-updates",
                listOf(SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_SUMMARY)
            )
        )
        val disclaimerFragment = SrpDisclaimerFragment.newInstance(DisclaimerType.LIVE_UPDATE)
        disclaimerFragment.show(supportFragmentManager, SrpDisclaimerFragment::class.java.name)
    }

    /**
     * Builds a new inbound list for each outbound pick. The enter and return shared-element
     * transitions are inflated from the same resource and run for 400 ms. The card takes the
     * unique key as its transition name, and the same key is passed to newInstance. The entry is
     * added to the back stack so a back press returns to the outbound list.
     */
    fun outboundToInbound(
        cardView: CardView?,
        uniqueKey: String
    ) {
        val ft = supportFragmentManager.beginTransaction()

        inboundFragment = SrpFragment.newInstance(uniqueKey, sourceContextModel)

        if (inboundFragment != null && !inboundFragment!!.isAdded) {
            val enterTransition = TransitionSet()
            enterTransition.addTransition(
                TransitionInflater.from(this)
                    .inflateTransition(R.transition.srp_transition)
            )
            enterTransition.setDuration(400L)
            inboundFragment!!.sharedElementEnterTransition = enterTransition
            val returnTransition = TransitionSet()
            returnTransition.addTransition(
                TransitionInflater.from(this)
                    .inflateTransition(R.transition.srp_transition)
            )
            returnTransition.setDuration(400L)
            inboundFragment!!.sharedElementReturnTransition =
                returnTransition
            if (cardView != null) {
                ViewCompat.setTransitionName(cardView, uniqueKey)
                val transitionName = ViewCompat.getTransitionName(cardView)
                ft.addSharedElement(cardView, transitionName!!)
            }

            ft.replace(
                R.id.main_container, inboundFragment!!,
                "inboundFragment"
            )
        }
        ft.addToBackStack("inboundFragment")
        ft.commit()
    }

    /**
     * A route-details button acts exactly like picking the cell, without animations.
     */
    override fun routeDetailButtonClicked(
        journeyDetailsDto: JourneyDetailsDto,
        itemPosition: Int,
        cardView: CardView?
    ) {
        cellSelected(journeyDetailsDto, cardView, false, itemPosition)
    }

    /**
     * Builds a new booking fragment each time from the cell and the funnel model. Going home
     * finishes the activity and drops both list references, while going back to search refreshes
     * the results. It is replaced and stacked under REACT_BCP_FRAGMENT_TAG, which is the tag
     * onBackPressed looks up.
     */
    fun openReactBCPFragment(cell: JourneyDetailsDto) {
        val args = ReactBCPFragment.makeArgs(cell, searchMetadataDto?.searchFunnelModel)
        val ft = supportFragmentManager.beginTransaction()
        val reactBcpFragment = ReactBCPFragment()
        reactBcpFragment.arguments = args
        reactBcpFragment.goHomeCallback= {
            finish()
            inboundFragment = null
            outboundFragment = null
        }
        reactBcpFragment.goBackToSearch = {
            refreshResults()
        }
        if (!reactBcpFragment.isAdded) {
            ft.replace(R.id.main_container, reactBcpFragment, REACT_BCP_FRAGMENT_TAG)
        }
        ft.addToBackStack(REACT_BCP_FRAGMENT_TAG)
        ft.commit()
    }

    /**
     * Tracks only when a funnel model exists; otherwise nothing is sent.
     */
    fun trackBCPOpen() {
        searchMetadataDto?.searchFunnelModel?.let { OpenBCPEvent(it) }?.let { bigBrother.track(it) }
    }

    /**
     * Modes without an explicit label are tracked by their raw enum name.
     */
    fun getSortOrderTackingPropertyFromSortMode(sortByMode: SortByMode): String {
        return when (sortByMode) {
            SortByMode.CHEAPEST_PRICE -> "cheapest"
            SortByMode.DEPARTURE_TIME -> "dep-time"
            SortByMode.ARRIVAL_TIME -> "arr-time"
            SortByMode.FASTEST -> "fastest"
            SortByMode.RECOMMEND -> "smart"
            else -> sortByMode.name
        }
    }

    /**
     * The as? cast yields null when no fragment has the tag or it has another type. The dialog is
     * dismissed only while it is visible.
     */
    fun closeRouteDetail() {

        val srpRouteDetailsFragment =
            supportFragmentManager.findFragmentByTag("com.ellaro.rosie.fragments.RouteDetailsFragment") as? SrpRouteDetailsFragment
        if (srpRouteDetailsFragment != null && srpRouteDetailsFragment.isVisible){
            srpRouteDetailsFragment.dismiss()
        }
    }
    /**
     * Needs the outbound fragment to exist, and shares using the trigger model together with the
     * selected tab's search mode.
     */
    fun onShareClicked() {

        bigBrother.track(
            ContentViewEvent(
                Page.SEARCH_RESULTS,
                Action.CLICK,
                "share-button", null,
                listOf(SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_SUMMARY)
            )
        )

        val selectedTabViewModel =
            this.outboundFragment!!.viewModelForSelectedTab
        val searchMode = selectedTabViewModel.searchMode

        SocialShareFeature().onShareClicked(this, bigBrother, searchMetaDataViewModel?.searchTriggerModel, searchMode)

    }
    companion object {
        /**
         * This one tag names both the replace and the back-stack entry of the booking page.
         */
        @JvmField
        var REACT_BCP_FRAGMENT_TAG = "reactBCPFragment"


        /**
         * Chooses the React or editable results activity. It puts the deep link, funnel model and
         * sort mode, any of which but the funnel model may be null, and starts the activity for a
         * result with request code 9014 and a slide-in animation.
         */
        fun launchActivity(
            activity: FragmentActivity?,
            searchDeepLinkObject: SearchDeepLinkObject?,
            searchFunnelModel: SearchFunnelModel,
            useReactSRP: Boolean = false,
            defaultSortMode: SortByMode? = null,
            sourcePage: String? = null
        ) {
            val activityClass = if (useReactSRP) ReactSearchActivity::class.java else EditableSearchActivity::class.java
            val intent = Intent(activity, activityClass)
            val bundle = Bundle()
            bundle.putParcelable("mSearchDeepLinkObject", searchDeepLinkObject)
            bundle.putParcelable("searchfunnelkey", searchFunnelModel)
            bundle.putParcelable("default_sort_mode", defaultSortMode)
            // search_context_source is put only when sourcePage is non-null, so sourceContextModel
            // reads null otherwise.
            sourcePage?.let{
                bundle.putString("search_context_source",it)
            }
            intent.putExtras(bundle)
            activity?.startActivityForResult(intent, 9014)
            activity?.overridePendingTransition(
                R.anim.slide_in_right, R.anim.slide_out_left
            )
        }


         /**
          * Query-mode strings taken from TransportMode so callers can compare transport modes
          * without the enum.
          */
         val TRAIN: String = TransportMode.train.queryMode
         val BUS: String = TransportMode.bus.queryMode
         val FLIGHT: String = TransportMode.flight.queryMode
         val FERRY: String = TransportMode.ferry.queryMode

         /**
          * Same launch as launchActivity, but it always marks an airport transfer and passes the
          * key and the expand flag that onCreate reads. The context source is required here, and
          * the deep link is put only when it is present.
          */
         fun searchTransfer(
             activity: FragmentActivity,
             searchDeepLinkObject: SearchDeepLinkObject?,
             searchFunnelModel: SearchFunnelModel,
             searchContextSource: String,
             airportTransferKey : String,
             expandEditSearchBar : Boolean,
             useReactSRP: Boolean
         ) {
             val activityClass = if (useReactSRP) ReactSearchActivity::class.java else EditableSearchActivity::class.java
             val intent = Intent(activity, activityClass)
             val bundle = Bundle()
             bundle.putParcelable("searchfunnelkey", searchFunnelModel)
             bundle.putString("search_context_source", searchContextSource)
             searchDeepLinkObject?.let {
                 bundle.putParcelable("mSearchDeepLinkObject", searchDeepLinkObject)

             }
             bundle.putBoolean("is_airport_transfer",true)
             bundle.putString("airportTransferKey", airportTransferKey)
             bundle.putBoolean("expand_edit_search_bar", expandEditSearchBar)
             intent.putExtras(bundle)

             activity.startActivityForResult(intent, 9014)
             activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
         }
    }


}
