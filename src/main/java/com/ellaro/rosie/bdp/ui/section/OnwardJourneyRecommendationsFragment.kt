/*
 * Shows onward-journey recommendations and the next upcoming booking in a DestinationPhotoStrip,
 * driven by an activity-scoped OnwardJourneyRecommendationsViewModel. When the view is created,
 * the strip is filled from the view model, then LiveData observers update the title, strip mode,
 * items, single-item bookmark state, toasts and navigation. Strip taps are routed back to the view
 * model as destination, bookmark or upcoming-booking clicks, and tracking calls go to the shared
 * BdpTrackingViewModel. The local recommendations list mirrors the last emitted rows, so bookmark
 * indices and item refreshes are looked up by position in it. Rx subscriptions live in one
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.ellaro.rosie.bdp.ui.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.model.OnwardJourneyRecommendationsMode
import com.ellaro.rosie.bdp.model.RecommendationItem
import com.ellaro.rosie.bdp.model.RecommendationRow
import com.ellaro.rosie.bdp.model.UpcomingBookingItem
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.OnwardJourneyRecommendationsViewModel
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.search.model.SortByMode
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.srp.ui.SearchBaseActivity
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.component.photostrip.DestinationPhotoStrip
import com.ellaro.rosie.ui.component.photostrip.PhotoStripDestinationModel
import com.ellaro.rosie.ui.component.photostrip.PhotoStripModel
import com.ellaro.rosie.ui.component.photostrip.PhotoStripPreviewModel
import com.ellaro.rosie.util.UIUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class OnwardJourneyRecommendationsFragment : BaseFragment() {

    @Inject
    lateinit var router: RosieExternalRouter

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var journeyInformationUseCase: JourneyInformationUseCase

    val recommendationsViewModel by activityViewModels<OnwardJourneyRecommendationsViewModel>()

    val bdpTrackingViewModel by activityViewModels<BdpTrackingViewModel>()

    /**
     * Holds the journey-information request and the scroll-tracking subscription. It is cleared in
     * onDestroyView, so both end with the view, and the container can still take subscriptions for
     * the next view.
     */
    val disposable = CompositeDisposable()

    /**
     * Receives the last completely visible strip position on every scroll callback.
     * processLastItemShownUniquely filters these positions before checking them.
     */
    val recommendationItemScrollSubject =
        PublishSubject.create<Int>()

    /**
     * Set once the journey information for the next upcoming booking has loaded. While it is null,
     * destination clicks are still handled but are not tracked.
     */
    var journeyInformationModel: JourneyInformationModel? = null

    /**
     * Copy of the latest rows from the view model. Positions given to updateRecommendationItem and
     * the index used for bookmark clicks refer to this list, so it must be replaced before the
     * strip is refreshed.
     */
    val recommendations: MutableList<RecommendationRow> =
        mutableListOf()

    interface OnwardJourneyListener

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.cmpn_fragment_onward_journey_recommendations,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The strip is filled and scroll tracking is subscribed before the observers are attached,
        // so any items the view model can already supply appear at once.
        setupRecyclerView()
        setTitleTextStyle()
        setDismissStyleAndListener()
        addObservers()
    }

    fun setDismissStyleAndListener() {
        // Hides the strip's dismiss icon.
        requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip)
            .setDismissIconVisible(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops pending journey-information callbacks and scroll events from
        // reaching requireView after the view is gone.
        disposable.clear()
    }

    fun onNextUpcomingBookingClicked(upcomingBooking: UpcomingBookingItem?) {
        // A null booking is ignored. Otherwise the view model handles the click first and the
        // click is tracked after.
        upcomingBooking?.let {
            recommendationsViewModel.handleUpcomingBookingItemClick(it)
            bdpTrackingViewModel.trackRecommendationUpcomingBookingClick()
        }
    }

    fun onRecommendationClicked(
        recommendationItem: RecommendationItem?,
        position: Int
    ) {
        // The click is passed on even when the item is null. Tracking happens only once
        // journeyInformationModel has loaded, with a location model built from the item and its
        // strip position.
        recommendationsViewModel.handleRecommendationItemClick(recommendationItem)

        journeyInformationModel?.let {
            bdpTrackingViewModel.trackRecommendationDestinationClick(
                recommendationsViewModel.getLocationModel(
                    recommendationItem, position
                )
            )
        }
    }

    fun onRecommendationBookmarkClicked(recommendationItem: RecommendationItem?) {
        // The index is looked up in the local list by equality. An item that is not in the list
        // gives -1.
        recommendationItem?.let {
            recommendationsViewModel.handleRecommendationItemBookmarkClick(
                it,
                recommendations.indexOf(it)
            )
        }
    }

    fun addObservers() {
        // Each new upcoming booking retitles the strip, sets its mode and starts loading the
        // journey information used for tracking.
        recommendationsViewModel.nextUpcomingBooking().observe(
            viewLifecycleOwner,
            Observer { nextUpcomingBooking: BookingReservationDto ->
                requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip)
                    .setTitle(
                        getString(
                            R.string.home_recommendations_header_title,
                            nextUpcomingBooking.arrivalCity
                        )
                    )
                // Outside the home screen the arrival-city title is replaced with the fixed
                // companion title.
                if (!recommendationsViewModel.isInHomeScreen) {
                    requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip)
                        .setTitle(
                            R.string.companion_recommendations_header_title
                        )
                }

                // Being outside the home screen is treated as being in the BDP screen. PREVIEW
                // mode gets rectangular previews, and any other mode gets square ones.
                val isInBdpScreen =
                    !recommendationsViewModel.isInHomeScreen

                requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip)
                    .updateStripMode(
                        isInBdpScreen,
                        if (recommendationsViewModel.previewMode == OnwardJourneyRecommendationsMode.PREVIEW)
                            DestinationPhotoStrip.PreviewType.RECTANGLE
                                else DestinationPhotoStrip.PreviewType.SQUARE
                    )

                // On success the model is stored for later click tracking and the shown event is
                // tracked. On failure only the error message is logged.
                disposable.add(
                    journeyInformationUseCase.getJourneyInformationModelSingle(nextUpcomingBooking)
                        .applyIoScheduler()
                        .subscribe({
                            this.journeyInformationModel = it
                            bdpTrackingViewModel.trackRecommendationShownEvent()
                        }) {
                            Timber.e(
                                "Error while generate companion tracking model %s",
                                it.message
                            )
                        }
                )
            }
        )

        recommendationsViewModel.recommendations().observe(
            viewLifecycleOwner,
            Observer { list ->

                requireView().findViewById<FrameLayout>(R.id.recommendationsLayout)
                    .visibility = View.VISIBLE

                // The layout is made visible on every emission, including an empty list.
                updateRecommendations(list)
            }
        )

        // Emits the position of one item whose bookmark state changed, so only that item is
        // redrawn and the whole strip is not reset.
        recommendationsViewModel.recommendationItemChanges().observe(
            viewLifecycleOwner,
            Observer { position: Int ->
                updateRecommendationItem(position)
            }
        )

        recommendationsViewModel.showToast().observe(viewLifecycleOwner, Observer { message ->
            showToast(message)
        })

        recommendationsViewModel.launchSrp().observe(viewLifecycleOwner, Observer { searchTrigger ->
            searchTrigger?.let { launchSRP(it) }
        })

        recommendationsViewModel.showNoInternetMessage()
            .observe(viewLifecycleOwner, Observer { showNoInternetMessageFlag ->
                if (showNoInternetMessageFlag) {
                    // A false flag does nothing and does not hide a message already shown.
                    showNoInternetMessage()
                }
            })

        recommendationsViewModel.disableRecommendationClick().observe(
            viewLifecycleOwner,
            { disableRecommendationClick ->
                if (disableRecommendationClick != null) {
                    // The strip's enabled state is the inverse of the emitted flag; a null
                    // emission leaves it unchanged.
                    requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip)
                        .isEnabled = !disableRecommendationClick
                }
            }
        )

        recommendationsViewModel.launchNewBdp().observe(viewLifecycleOwner, Observer { item ->
            item?.let { openBookingDetails(it) }
        })
    }

    fun showNoInternetMessage() {
        // Uses the same parent lookup as showToast, so both kinds of message attach to the same
        // container.
        val parent = UIUtil.findNthParent(requireView(), 5)
        ToastManager.showNoInternetConnectionDismiss(parent, true)
    }

    fun showToast(message: String) {
        val parent = UIUtil.findNthParent(requireView(), 5)
        ToastManager.showMessage(parent, message, true)
    }

    fun updateRecommendations(updatedList: List<RecommendationRow>) {
        // Clearing and refilling keeps the same list instance, so later index lookups see the new
        // rows.
        recommendations.clear()
        recommendations.addAll(updatedList)

        updateStripItems()
    }

    fun updateRecommendationItem(position: Int) {
        // The row at position must be a RecommendationItem within the list's bounds. Only its
        // bookmark flag is pushed to the strip.
        requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip)
            .updateStripItem(
                position,
                (recommendations[position] as RecommendationItem).isBookMarked
            )
    }

    fun setTitleTextStyle() {
        // Only PREVIEW mode sets the title colour to white; other modes leave it unchanged.
        if (recommendationsViewModel.previewMode == OnwardJourneyRecommendationsMode.PREVIEW) {

            requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip)
                .setTitleColor(R.color.white)
        }
    }

    fun setupRecyclerView() {
        updateStripItems()
        processLastItemShownUniquely()

        requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Runs on every scroll step. If the layout manager is not a LinearLayoutManager,
                // nothing is emitted.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                        // This is RecyclerView.NO_POSITION when no item is completely visible.
                        val lastVisibleItem: Int =
                            it.findLastCompletelyVisibleItemPosition()

                        recommendationItemScrollSubject.onNext(lastVisibleItem)
                    }
                }
            })
    }

    fun updateStripItems() {
        // A null result leaves the strip's current items in place.
        val photoStripItems = recommendationsViewModel.getPhotoStripItems(requireContext())
        photoStripItems?.let {

            requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip)
                .setItems(it) { photoViewModel: PhotoStripModel, position: Int, isBookmarkClicked: Boolean ->

                    if (photoViewModel is PhotoStripDestinationModel) {
                        if (isBookmarkClicked) {
                            onRecommendationBookmarkClicked(photoViewModel.originalDto as RecommendationItem)
                        } else {
                            onRecommendationClicked(
                                photoViewModel.originalDto as RecommendationItem,
                                position
                            )
                        }
                    } else if (photoViewModel is PhotoStripPreviewModel) {
                        onNextUpcomingBookingClicked(recommendationsViewModel.upcomingBooking)
                    }
                }
        }
    }

    // Tracks when the last recommendation becomes fully visible, once per distinct position
    fun processLastItemShownUniquely() {

        // distinct drops any position seen before for the life of this subscription, not only
        // repeats in a row. For example, scroll positions 3, 4, 3, 4 pass on only 3 and 4, so
        // returning to the end does not track again.
        val observable = recommendationItemScrollSubject.distinct()

        disposable.add(
            observable
                .applyIoScheduler()
                .subscribe { lastVisibleItem ->
                    if (lastVisibleItem != RecyclerView.NO_POSITION &&
                        requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip)
                            .itemCount == lastVisibleItem + 1
                    ) {
                        // Example: with 8 strip items, only position 7 passes, since 8 == 7 + 1.
                        // NO_POSITION is excluded because, for an empty strip, -1 + 1 would match
                        // an itemCount of 0.
                        bdpTrackingViewModel.trackLastRecommendationShown()
                    }
                })
    }

    fun openBookingDetails(upcomingBooking: UpcomingBookingItem) {
        // Highlighting is requested when the booking is flagged to be highlighted or has a new
        // update available. The source label and the final 0 are fixed values.
        router.routeToBdp(
            upcomingBooking.bookingReservationDto.bookingCompositeKey,
            upcomingBooking.bookingReservationDto.isShouldHighlight ||
                    upcomingBooking.bookingReservationDto.isNewUpdateAvailable,
            recommendationsViewModel.isInHomeScreen,
            "home_recommendations|upcoming-booking_click_onward-journey-connected",
            0
        )
    }

    fun launchSRP(searchTriggerModel: SearchTriggerModel) {
        // When the onward-journey duration config is enabled, results are sorted fastest first;
        // otherwise they are sorted by cheapest price.
        val sortByMode =
            if (configService.isOnwardJourneyDurationEnabled) SortByMode.FASTEST else SortByMode.CHEAPEST_PRICE

        // Starts search from the host activity with a funnel built from the trigger and a fixed
        // source label.
        SearchBaseActivity.launchActivity(
            this.activity,
            null,
            SearchFunnelModel(searchTriggerModel),
            sortByMode = sortByMode,
            source = "bdp_recommendations|destination_click_onward-journey"
        )
    }
}
