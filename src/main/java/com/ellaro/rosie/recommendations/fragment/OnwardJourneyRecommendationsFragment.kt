/*
 * Shows an onward-journey photo strip of destination recommendations next to an upcoming booking,
 * styled by a home-screen flag and a normal or preview mode. Arguments from newInstance are read
 * in onCreate and passed to the view model's init. onViewCreated configures the strip, and
 * onActivityCreated subscribes to view-model LiveData that drives titles, item lists, bookmark
 * updates, toasts and navigation to search results or booking details. Strip clicks go back to the
 * view model and, once a journey information model has loaded, to the tracker. Rx subscriptions
 * share one CompositeDisposable that is cleared in onDestroyView.
 */
package com.ellaro.rosie.recommendations.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.FragmentId
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.recommendations.OnwardJourneyRecommendationsMode
import com.ellaro.rosie.recommendations.OnwardJourneyRecommendationsMode.NORMAL
import com.ellaro.rosie.recommendations.OnwardJourneyRecommendationsMode.PREVIEW
import com.ellaro.rosie.recommendations.OnwardJourneyTracker
import com.ellaro.rosie.recommendations.model.RecommendationItem
import com.ellaro.rosie.recommendations.model.RecommendationRow
import com.ellaro.rosie.recommendations.model.UpcomingBookingItem
import com.ellaro.rosie.recommendations.viewmodel.OnwardJourneyRecommendationsViewModel
import com.ellaro.rosie.search.ReactSearchActivity
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.search.model.SortByMode
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.component.photostrip.DestinationPhotoStrip.PreviewType.RECTANGLE
import com.ellaro.rosie.ui.component.photostrip.DestinationPhotoStrip.PreviewType.SQUARE
import com.ellaro.rosie.ui.component.photostrip.DestinationPhotoStrip
import com.ellaro.rosie.ui.component.photostrip.PhotoStripDestinationModel
import com.ellaro.rosie.ui.component.photostrip.PhotoStripModel
import com.ellaro.rosie.ui.component.photostrip.PhotoStripPreviewModel
import com.ellaro.rosie.util.UIUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

private const val SRP_PAGE_SOURCE_FROM_BDP =
    "bdp_recommendations|destination_click_onward-journey"
private const val SRP_PAGE_SOURCE_FROM_HOME =
    "home_recommendations|destination_click_onward-journey"

private const val BDP_PAGE_SOURCE =
    "home_recommendations|upcoming-booking_click_onward-journey-connected"

class OnwardJourneyRecommendationsFragment : BaseFragment() {

    companion object {

        private const val FROM_HOME_SCREEN = "show_upcoming_booking"
        private const val CURRENT_BOOKING = "current_booking"
        private const val PREVIEW_MODE = "preview_mode"

        fun newInstance(
            fromHomeScreen: Boolean = true,
            currentBooking: BookingReservationDto? = null,
            mode: OnwardJourneyRecommendationsMode = NORMAL,
            listener: OnwardJourneyListener? = null
        ) =
            OnwardJourneyRecommendationsFragment().apply {
                // The booking goes in as a Parcelable and the mode as a Serializable enum,
                // matching the getParcelable and getSerializable reads in onCreate.
                arguments = bundleOf(
                    FROM_HOME_SCREEN to fromHomeScreen,
                    CURRENT_BOOKING to currentBooking,
                    PREVIEW_MODE to mode
                )
                this.listener = listener
            }
    }

    /**
     * Lets a host respond to the dismiss button. Only the home-screen dismiss handler calls it,
     * after the view model has handled the click.
     */
    interface OnwardJourneyListener {
        fun onOnwardJourneyDismissClicked()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var router: RosieExternalRouter

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var journeyInformationUseCase: JourneyInformationUseCase

    @Inject
    lateinit var onwardJourneyTracker: OnwardJourneyTracker

    /**
     * Created in onCreate from the injected factory and scoped to this fragment.
     */
    private lateinit var recommendationsViewModel: OnwardJourneyRecommendationsViewModel

    /**
     * Holds the journey-information and scroll subscriptions. clear disposes them in onDestroyView
     * but leaves the container usable, so a recreated view can add new ones.
     */
    private val disposable = CompositeDisposable()
    /**
     * Receives the last completely visible position from every scroll callback. The distinct
     * operator in processLastItemShownUniquely lets each position through only once per
     * subscription.
     */
    private val recommendationItemScrollSubject = PublishSubject.create<Int>()
    /**
     * Local copy of the latest list from the view model. Its indexes are used for bookmark
     * positions and single-item updates.
     */
    private val recommendations = ArrayList<RecommendationRow>()
    private var listener: OnwardJourneyListener? = null

    /**
     * Null until the journey-information Single succeeds. Every tracking call is skipped while it
     * is null.
     */
    private var journeyInformationModel: JourneyInformationModel? = null

    private var mode = NORMAL

    private var isInHomeScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments default to a non-home fragment.
        isInHomeScreen = arguments?.getBoolean(FROM_HOME_SCREEN) ?: false
        val currentBooking: BookingReservationDto? = arguments?.getParcelable(CURRENT_BOOKING)
        (arguments?.getSerializable(PREVIEW_MODE) as? OnwardJourneyRecommendationsMode)?.let { mode = it }
        recommendationsViewModel = ViewModelProvider(this, viewModelFactory)
            .get(OnwardJourneyRecommendationsViewModel::class.java)
        recommendationsViewModel.init(currentBooking, isInHomeScreen, mode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_onward_journey_recommendations, container, false)
    }

    override fun onDestroyView() {
        // Clearing happens before super, so subscriptions that call requireView stop before the
        // view is torn down.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Strip items and the scroll-subject subscription are set up here, before observers are
        // added in onActivityCreated.
        setupRecyclerView()
        setTitleTextStyle()
        setDismissStyleAndListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers use viewLifecycleOwner, which already exists here because onViewCreated has
        // run.
        addObservers()
    }

    private fun addObservers() {

        // Each emitted booking retitles the strip, sets its mode and loads the journey information
        // that every tracker call depends on.
        recommendationsViewModel.nextUpcomingBooking().observe(viewLifecycleOwner, {
            requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).setTitle(
                getString(R.string.home_recommendations_header_title, it.arrivalCity)
            )
            // Outside the home screen, the arrival-city title just set is replaced by a fixed
            // title.
            if (!isInHomeScreen) {
                requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).setTitle(R.string.companion_recommendations_header_title)
            }
            // The first argument is true when not on the home screen. The preview type is
            // RECTANGLE in PREVIEW mode and SQUARE otherwise.
            requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).updateStripMode(
                !isInHomeScreen,
                if (mode == PREVIEW) RECTANGLE else SQUARE
            )
            // Each emission adds a new subscription. On success its result replaces
            // journeyInformationModel and a shown event is sent at once. Errors are only logged,
            // which leaves any earlier model in place.
            disposable.add(journeyInformationUseCase.getJourneyInformationModelSingle(it)
                .applyIoScheduler().subscribe({
                    journeyInformationModel = it
                    onwardJourneyTracker.trackRecommendationShownEvent(
                        it,
                        isInHomeScreen,
                        mode
                    )
                }, {
                    Timber.e("Error while generate companion tracking model %s", it.message)
                }))
        })
        recommendationsViewModel.recommendations().observe(viewLifecycleOwner, {
            updateRecommendations(it)
        })
        recommendationsViewModel.recommendationItemChanges().observe(viewLifecycleOwner, {
            updateRecommendationItem(it)
        })
        recommendationsViewModel.showToast().observe(viewLifecycleOwner, {
            showToast(it)
        })
        recommendationsViewModel.launchSrp().observe(viewLifecycleOwner, {
            // Null emissions are skipped.
            it?.let { launchSRP(it) }
        })
        recommendationsViewModel.showNoInternetMessage().observe(viewLifecycleOwner, {
            // Only true shows the message; false does nothing.
            if (it) showNoInternetMessage()
        })
        recommendationsViewModel.disableRecommendationClick().observe(viewLifecycleOwner, {
            if (it != null) {
                // The emitted flag disables clicks, so its inverse is passed to setEnabled.
                requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).setEnabled(!it)
            }
        })
        recommendationsViewModel.launchNewBdp().observe(viewLifecycleOwner, {
            it?.let { openBookingDetails(it) }
        })
    }

    private fun launchSRP(model: SearchTriggerModel) {
        // The config flag chooses the sort: FASTEST when the duration flag is enabled, otherwise
        // CHEAPEST_PRICE.
        val sort = if (configService.isOnwardJourneyDurationEnabled())
            SortByMode.FASTEST
        else
            SortByMode.CHEAPEST_PRICE
        // The last argument is a page-source label, chosen by isInHomeScreen.
        ReactSearchActivity.launchActivity(
            activity, null, SearchFunnelModel(model), sort,
            if (isInHomeScreen)
                "home_recommendations|destination_click_onward-journey"
            else
                "bdp_recommendations|destination_click_onward-journey"
        )
    }

    /**
     * A null booking does nothing. Otherwise the view model handles the click first, and the
     * tracker is told only if the journey model has loaded.
     */
    private fun onNextUpcomingBookingClicked(upcomingBooking: UpcomingBookingItem?) {
        upcomingBooking?.let {
            recommendationsViewModel.handleUpcomingBookingItemClick(upcomingBooking)
            journeyInformationModel?.let { trackModel ->
                onwardJourneyTracker.trackRecommendationUpcomingBookingClick(
                    trackModel,
                    isInHomeScreen,
                    mode
                )
            }
        }
    }

    /**
     * The position comes from indexOf on the local list, so it is -1 if the item is not in that
     * list.
     */
    private fun onRecommendationBookmarkClicked(recommendationItem: RecommendationItem?) {
        recommendationItem?.let {
            recommendationsViewModel.handleRecommendationItemBookmarkClick(
                recommendationItem,
                recommendations.indexOf(recommendationItem)
            )
        }
    }

    /**
     * The position comes from the strip callback, not the local list. The view model turns the
     * item and position into the location model the tracker needs.
     */
    private fun onRecommendationClicked(recommendationItem: RecommendationItem, position: Int) {
        recommendationsViewModel.handleRecommendationItemClick(recommendationItem)
        journeyInformationModel?.let { trackModel ->
            onwardJourneyTracker.trackRecommendationDestinationClick(
                trackModel, isInHomeScreen,
                recommendationsViewModel.getLocationModel(recommendationItem, position),
                mode
            )
        }
    }

    private fun openBookingDetails(upcomingBooking: UpcomingBookingItem) {
        // The highlight argument is true if the booking should be highlighted or has a new update
        // available.
        router.routeToBdp(
            upcomingBooking.bookingReservationDto.bookingCompositeKey,
            upcomingBooking.bookingReservationDto.isShouldHighlight() ||
                    upcomingBooking.bookingReservationDto.isNewUpdateAvailable,
            false,
            "home_recommendations|upcoming-booking_click_onward-journey-connected",
            FragmentId.JOURNEY.tab
        )
    }

    // Tracks the last recommendation once it has been fully scrolled into view.
    private fun processLastItemShownUniquely() {
        // Because of distinct, scrolling to positions 3, 4, 3 emits only 3 and 4, so the last-item
        // event can fire at most once per subscription.
        disposable.add(
            recommendationItemScrollSubject.distinct().applyIoScheduler().subscribe { position ->
                if (position != -1) {
                    requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).apply {
                        // Positions are zero-based, so with 8 items the event fires when position
                        // 7 is fully visible.
                        if (getItemCount() == position + 1) {
                            journeyInformationModel?.let { trackModel ->
                                onwardJourneyTracker.trackLastRecommendationShown(
                                    trackModel,
                                    isInHomeScreen,
                                    mode
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    private fun setDismissStyleAndListener() {
        // Only the home-screen strip can be dismissed. Elsewhere the icon is hidden and no dismiss
        // listener is set.
        if (isInHomeScreen) {
            if (mode == PREVIEW) {
                requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).setDismissIcon(R.drawable.ic_close)
                requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).setDismissBackground(R.drawable.circle_blue_background)
            } else {
                requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).setDismissIcon(R.drawable.ic_close_grey)
                requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).setDismissBackground(null)
            }

            // On dismiss, the click is tracked first if the journey model has loaded. The view
            // model then handles it, and the host listener is notified last if one was given.
            requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).setOnDismissClickListener {
                journeyInformationModel?.let { trackModel ->
                    onwardJourneyTracker.trackRecommendationUpcomingBookingDismiss(
                        trackModel, mode
                    )
                }
                recommendationsViewModel.handleDismissButtonClick()
                listener?.onOnwardJourneyDismissClicked()
            }
        } else {
            requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).setDismissIconVisible(false)
        }
    }

    private fun setTitleTextStyle() {
        if (mode == PREVIEW) {
            requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).setTitleColor(R.color.white)
        }
    }

    private fun setupRecyclerView() {
        updateStripItems()
        processLastItemShownUniquely()
        // Reports the last completely visible position on every scroll. Layout managers other than
        // LinearLayoutManager are ignored.
        requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val lastItemPosition = (recyclerView.layoutManager
                            as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    recommendationItemScrollSubject.onNext(lastItemPosition)
                }
            }
        })
    }

    private fun showNoInternetMessage() {
        // The message is anchored to the fifth ancestor of this fragment's view, not to the view
        // itself.
        val view = UIUtil.findNthParent(requireView(), 5)
        ToastManager.showNoInternetConnectionDismiss(view, true)
    }

    private fun showToast(message: String) {
        val view = UIUtil.findNthParent(requireView(), 5)
        ToastManager.showMessage(view, message, true)
    }

    /**
     * position indexes the local list and must point at a RecommendationItem, or the cast fails.
     */
    private fun updateRecommendationItem(position: Int) {
        (requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).updateStripItem(
            position, (recommendations[position] as RecommendationItem).isBookMarked
        ))
    }

    /**
     * Replaces the local list, then rebuilds the strip from the view model.
     */
    private fun updateRecommendations(updatedList: List<RecommendationRow>) {
        recommendations.clear()
        recommendations.addAll(updatedList)
        updateStripItems()
    }

    private fun updateStripItems() {
        // A null result leaves the strip unchanged. In the item callback, destination tiles split
        // into bookmark clicks and open clicks, the preview tile opens the upcoming booking, and
        // any other model is ignored.
        recommendationsViewModel.getPhotoStripItems(requireContext())?.also {
            requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).setItems(
                it
            ) { position: Int, stripModel: PhotoStripModel, bookmarkClicked: Boolean ->
                when (stripModel) {
                    is PhotoStripDestinationModel<*> -> {
                        // bookmarkClicked separates a tap on the bookmark icon from a tap on the
                        // tile itself.
                        if (bookmarkClicked) {
                            onRecommendationBookmarkClicked(
                                stripModel.originalDto as RecommendationItem
                            )
                        } else {
                            onRecommendationClicked(
                                stripModel.originalDto as RecommendationItem,
                                position
                            )
                        }
                    }
                    is PhotoStripPreviewModel -> onNextUpcomingBookingClicked(
                        recommendationsViewModel.getUpcomingBooking()
                    )
                    else -> {}
                }
            }
        }
    }
}
