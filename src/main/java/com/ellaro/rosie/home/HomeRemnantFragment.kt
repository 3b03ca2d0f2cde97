/*
 * Builds the native home screen by filling several containers with child fragments chosen from
 * LiveData emitted by HomeRemnantViewModel. onViewCreated creates the view models and registers
 * the observers, onActivityCreated schedules the explore banner, and onResume re-runs the preview
 * and recommendation checks, loads tickets for the USP section and notifies the React Native side
 * that home is active. The header, popular-destinations and recommendations observers each replace
 * their own container, so emissions for one section never touch another. A touch listener on the
 * scroll view tracks at most one recommendations-shown event per fragment instance.
 */
package com.ellaro.rosie.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.accommodation.AccommodationHomeScreenFragmentRN
import com.ellaro.rosie.home.header.HomeHeaderFragment
import com.ellaro.rosie.home.usp.USPFragment
import com.ellaro.rosie.home.viewmodel.ConfigViewModel
import com.ellaro.rosie.home.viewmodel.HomeAction
import com.ellaro.rosie.home.viewmodel.HomeRemnantViewModel
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.logging.kibana.KibanaHomeScreenLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.react.modules.GEEventEmitter
import com.ellaro.rosie.recommendations.OnwardJourneyRecommendationsMode
import com.ellaro.rosie.recommendations.fragment.OnwardJourneyRecommendationsFragment
import com.ellaro.rosie.recommendations.fragment.TrendingDestinationsRecommendationsFragment
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.util.observeTillTrue
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.ui.extensions.getVisiblePercentage
import javax.inject.Inject
import timber.log.Timber

class HomeRemnantFragment : HomeFragment() {

    @Inject
    lateinit var reactNativeHost: OmioReactHost

    @Inject
    lateinit var loggerService: LoggerService

    /**
     * Scoped to this fragment and assigned in onViewCreated, so it must not be read before that
     * call.
     */
    lateinit var viewModel: HomeRemnantViewModel
    lateinit var configViewModel: ConfigViewModel

    /**
     * Kept only when the booking preview is shown, so updateHomePreviewForInStationMode can push a
     * new station name into it.
     */
    private var headerFragment: HomeHeaderFragment? = null

    @Inject
    lateinit var ticketsRepository: TicketsRepository

    /**
     * Remembers the last fragment put into the popular-destinations container so a null emission
     * can remove it.
     */
    private var popularDestinationsFragment: Fragment? = null
    private var similarDestinationsFragment: Fragment? = null

    /**
     * Set once the recommendations container has been seen at a usable size; after that the touch
     * listener skips all visibility checks.
     */
    private var recommendationsVisibilityEventSent = false


    /**
     * One instance is shared by the preview and normal onward-journey fragments, so a dismiss from
     * either goes to the same view model call.
     */
    private val onwardJourneyListener = object : OnwardJourneyRecommendationsFragment.OnwardJourneyListener {
        override fun onOnwardJourneyDismissClicked() {
            viewModel.onOnwardJourneyDismissButtonClicked()
        }
    }

    private fun addObservers() {
        viewModel.headerSection().observe(viewLifecycleOwner, {
            when (it) {
                is HomeAction.ShowBookingPreview -> {
                    // The station may be null, in which case the header is created with a null
                    // display name.
                    val station = homeViewModel.lastMinuteStation.value

                    headerFragment = HomeHeaderFragment.newInstance(station?.displayName)
                    replaceFragment(
                        R.id.container_top_preview,
                        headerFragment!!,
                        false,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                }
                is HomeAction.ShowOnwardJourney -> {
                    replaceFragment(
                        R.id.container_top_preview,
                        OnwardJourneyRecommendationsFragment.newInstance(
                            true,
                            mode = OnwardJourneyRecommendationsMode.PREVIEW,
                            listener = onwardJourneyListener
                        ),
                        false,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                }
                else -> {}
            }
            // Runs after every header emission, including ones that matched no branch.
            resetLayoutBehavior()
        })

        // ShowOnwardJourney and ShowTrendingDestinations both target the same container, so
        // whichever arrives last replaces the other.
        viewModel.popularDestinationsSection().observe(viewLifecycleOwner, { action ->
            when (action) {
                is HomeAction.ShowOnwardJourney -> {
                    popularDestinationsFragment =
                        OnwardJourneyRecommendationsFragment.newInstance(
                            true,
                            mode = OnwardJourneyRecommendationsMode.NORMAL,
                            listener = onwardJourneyListener
                        )
                    replaceFragment(
                        R.id.container_popular_destinations,
                        popularDestinationsFragment!!,
                        false
                    )
                }
                is HomeAction.ShowTrendingDestinations -> {
                    popularDestinationsFragment =
                        TrendingDestinationsRecommendationsFragment.newInstance(action)
                    replaceFragment(
                        R.id.container_popular_destinations,
                        popularDestinationsFragment!!,
                        false
                    )
                }
                else -> {}
            }
            // A null action falls through the else branch above and is handled here by removing
            // the previously added fragment with a fade.
            if (action == null){
                popularDestinationsFragment?.let { removeFragment(it, R.anim.fade_in, R.anim.fade_out) }
            }
        })

        // Only ShowSimilarRecommendations fills this container; other actions leave whatever is
        // already there.
        viewModel.recommendationsSection().observe(viewLifecycleOwner, {
            when (it) {
                is HomeAction.ShowSimilarRecommendations -> {
                    similarDestinationsFragment = TrendingDestinationsRecommendationsFragment.newInstance(it)
                    replaceFragment(
                        R.id.container_recommendations,
                        similarDestinationsFragment!!,
                        false
                    )
                }
                else -> {}
            }
        })
    }

    private fun handleDreamersBanner(view: View) {
        Timber.d("HomeRemnantFragment handleDreamersBanner")
        // Does nothing if the fragment is no longer attached to a context when the delayed call
        // runs.
        context?.let { context ->
            if (configService.isExploreTabEnabled()) {
                homeViewModel.showExploreBanner {
                    // Compared with true so that both false and null hide the banner and are
                    // tracked as not shown.
                    if (it == true) {

                        val title = view.findViewById<TextView>(R.id.exploreBannerTitle)
                        val titleString = context.getString(R.string.dreamers_homeScreen_exploreBanner_title)
                        val titleFirstPart = context.getString(R.string.dreamers_homeScreen_exploreBanner_titleOne)
                        val titleSecondPart = context.getString(R.string.dreamers_homeScreen_exploreBanner_titleTwo)

                        // The template receives the two title parts as its format arguments, and
                        // the result is then parsed as HTML so that markup in the strings is
                        // rendered.
                        val formattedTitle = String.format(titleString, titleFirstPart, titleSecondPart)

                        title.text = Html.fromHtml(formattedTitle, Html.FROM_HTML_MODE_LEGACY)
                        view.findViewById<LinearLayout>(R.id.dreamerContainer).visibility = View.VISIBLE
                        trackShowExploreBanner()
                        bigBrother.trackExploreBanner(context, true)
                    } else {
                        bigBrother.trackExploreBanner(context, false)
                        view.findViewById<LinearLayout>(R.id.dreamerContainer).visibility = View.GONE
                    }
                }
            } else {
                // With the explore tab disabled, the banner is hidden and tracked as not shown
                // without asking the view model.
                bigBrother.trackExploreBanner(context, false)
                view.findViewById<LinearLayout>(R.id.dreamerContainer).visibility = View.GONE
            }
        }
    }

    fun trackShowExploreBanner() {
        bigBrother.track(ContentViewEvent(Page.HOME, Action.SHOWN, "exp-banner"))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("HomeRemnantFragment onActivityCreated")

        // onActivityCreated runs after onViewCreated, so the view is normally present; the 250 ms
        // delay postpones the banner check past the initial layout.
        view?.let { view ->
            view.postDelayed({ handleDreamersBanner(view) }, 250)
        }
    }


    override fun onResume() {
        super.onResume()
        viewModel.checkHomePreview()
        viewModel.checkRecommendations()
        // The USP fragment is replaced with the current ticket count on success; on failure the
        // error is only logged and the container keeps its previous content.
        applyIoScheduler(ticketsRepository.getTickets(false))
            .doOnSuccess { tickets ->
                replaceFragment(
                    R.id.container_usp,
                    USPFragment.newInstance(tickets.size),
                    false
                )
            }
            .subscribe({}, { Timber.e(it) })
        reactNativeHost.reactInstanceManager.let { reactInstanceManager ->
            val emitter: GEEventEmitter? = reactNativeHost.getNativeModule(GEEventEmitter::class.java)
            // The active-screen event is sent right away when the module is available; otherwise a
            // single retry runs on the main thread.
            if (emitter != null) {
                emitter.sendActiveScreenEvents(GEEventEmitter.Companion.ActiveNativeScreenUrls.HOME.url)
            } else {
                android.os.Handler(Looper.getMainLooper()).postDelayed({ // Native module may not be ready yet; retry once after a delay
                    val emitter: GEEventEmitter? = reactNativeHost.getNativeModule(GEEventEmitter::class.java)
                    emitter?.sendActiveScreenEvents(GEEventEmitter.Companion.ActiveNativeScreenUrls.HOME.url)
                }, 1500)
            }
        }

        // Sent on every resume, whichever emitter path was taken above.
        loggerService.sendLog(KibanaHomeScreenLoggerModel("rn-home-experiment-off-home-done"))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("HomeRemnantFragment onViewCreated")
        // The config view model uses the activity's ViewModelStore, so it is shared with other
        // fragments of the same activity, while viewModel belongs to this fragment only.
        viewModel = ViewModelProvider(this, viewModelFactory)[HomeRemnantViewModel::class.java]
        configViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)[ConfigViewModel::class.java]
        // Observers are registered before the locale check, so all three sections work in every
        // language.
        addObservers()

        // For any other language the method returns here, so neither the accommodation fragment
        // nor the scroll touch listener is set up.
        if (locale.language !in listOf("en", "de", "it", "es", "fr")) return
        observeTillTrue(configViewModel.isConfigReady,viewLifecycleOwner){
            Timber.d("onViewCreated $it")
            if (it) {
                // The accommodation fragment is added only when config readiness is reported as
                // true.
                replaceFragment(R.id.container_accommodation_home_screen, AccommodationHomeScreenFragmentRN(), false)
            }
        }


        val nestedScrollView = view.findViewById<NestedScrollView>(R.id.nestedHomeView)

        nestedScrollView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE && !recommendationsVisibilityEventSent) {
                val recommendationsContainer = nestedScrollView.findViewById<FrameLayout>(R.id.container_recommendations)
                // Parsed as (percentage ?: 0) > 40: 55 percent gives true, while a missing
                // container or no percentage gives 0 and false.
                val elementIsVisible = recommendationsContainer?.getVisiblePercentage()?.toInt() ?: 0 > 40

                if (elementIsVisible) {
                    // Posting defers the height check until after the pending layout pass.
                    recommendationsContainer?.post {
                        val LAYOUT_SIZE_DID_NOT_SET_YET = 100
                        // A height of 100 or less is taken as not laid out yet; the flag stays
                        // false, so a later move event checks again.
                        if (recommendationsContainer.height > LAYOUT_SIZE_DID_NOT_SET_YET) {
                            bigBrother.track(ContentViewEvent(Page.HOME, Action.SHOWN, "recommendations_shown", "ustast-destinations"))
                            recommendationsVisibilityEventSent = true
                        }
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the NestedScrollView still scrolls
            // normally.
            false
        }

    }

    override fun updateHomePreviewForInStationMode(station: PositionDto) {
        // headerFragment may be left over from an earlier preview, so the station is updated only
        // while the header section currently shows the booking preview.
        if (viewModel.headerSection().value == HomeAction.ShowBookingPreview) {
            headerFragment?.updateStation(station.displayName)
        }
    }
}
