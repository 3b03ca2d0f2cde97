/*
 * Shows onward-journey destination recommendations in a DestinationPhotoStrip and turns taps on
 * them into a search launch through RosieExternalRouter. Data comes from two activity-scoped view
 * models, observed against the view lifecycle. A tap goes to the view model first; only its
 * recommendationClicked emission calls launchSRP, which combines the item's route and date with
 * passenger counts from the latest BookingDetailsUiModel. Scroll positions pass through a
 * PublishSubject with distinct() so the last-item-shown event is tracked once per subscription.
 * onViewCreated sets up the strip and the scroll subscription before registering observers, and
 * onDestroyView clears that subscription.
 */
package com.ellaro.rosie.bdp.ui.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.model.RecommendationItem
import com.ellaro.rosie.bdp.ui.model.BookingDetailsUiModel
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.OnwardJourneyRecommendationsViewModel
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.component.photostrip.DestinationPhotoStrip
import com.ellaro.rosie.ui.component.photostrip.PhotoStripDestinationModel
import com.ellaro.rosie.util.UIUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Passed unchanged as the final argument of every routeToGetPositionActivity call made from this
 * fragment.
 */
private const val SRP_PAGE_SOURCE_FROM_BDP = "bdp_recommendations|destination_click_onward-journey"

class OnwardJourneyBdpFragment : BaseFragment() {

    /**
     * Assigned only by the bookingDetailsUiModel observer, and read by launchSRP, so a value must
     * have arrived before any click is routed.
     */
    private lateinit var bookingDetailsUiModel: BookingDetailsUiModel

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var journeyInformationUseCase: JourneyInformationUseCase

    @Inject
    lateinit var router: RosieExternalRouter

    /**
     * activityViewModels gives the same instance to the host activity and any sibling fragment, so
     * its state outlives this fragment's view.
     */
    private val recommendationsViewModel: OnwardJourneyRecommendationsViewModel by activityViewModels()

    private val bdpTrackingViewModel: BdpTrackingViewModel by activityViewModels()

    /**
     * clear() rather than dispose() keeps the container reusable, so the scroll subscription can
     * be added again when the view is recreated.
     */
    private val disposable = CompositeDisposable()
    private val recommendationItemScrollSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Local mirror of the latest list, used only to read bookmark state by position in
     * updateRecommendationItem.
     */
    private val recommendations = mutableListOf<RecommendationItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cmpn_fragment_onward_journey_recommendations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupRecyclerView subscribes to the scroll subject and attaches the scroll listener
        // before any observer can deliver items.
        setupRecyclerView()
        setDismissStyleAndListener()
        addObservers()
        // Fires on every view creation, even when the list later turns out empty.
        bdpTrackingViewModel.trackRecommendationShownEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
    }

    private fun addObservers() {
        recommendationsViewModel.nextUpcomingBooking().observe(viewLifecycleOwner) { model ->
            requireView().findViewById<FrameLayout>(R.id.recommendationsLayout).apply {
                // An empty list hides the whole container, but the strip below is still refreshed
                // with it.
                visibility = model.recommendations.let { if (it.isEmpty()) View.GONE else View.VISIBLE }
            }
            updateRecommendations(model.recommendations)
            requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).setTitle(
                getString(R.string.home_recommendations_header_title, model.arrivalCity)
            )
            // Outside the home screen the city-specific title is replaced with the fixed companion
            // title.
            if (!recommendationsViewModel.isInHomeScreen) {
                requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip)
                    .setTitle(R.string.companion_recommendations_header_title)
            }
            // The mode flag is the inverse of isInHomeScreen: outside the home screen it passes
            // true, with square previews in both cases.
            requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).updateStripMode(
                !recommendationsViewModel.isInHomeScreen,
                DestinationPhotoStrip.PreviewType.SQUARE
            )
        }
        recommendationsViewModel.bookingDetailsUiModel().observe(viewLifecycleOwner) {
            bookingDetailsUiModel = it
        }
        recommendationsViewModel.recommendationItemChanges().observe(viewLifecycleOwner) {
            updateRecommendationItem(it)
        }
        recommendationsViewModel.showToast().observe(viewLifecycleOwner) {
            showToast(it)
        }
        recommendationsViewModel.recommendationClicked().observe(viewLifecycleOwner) {
            // Null emissions are ignored, so no route is launched.
            it?.let { item -> launchSRP(item) }
        }
        recommendationsViewModel.showNoInternetMessage().observe(viewLifecycleOwner) {
            // A false value does nothing; the message is never dismissed from here.
            if (it) showNoInternetMessage()
        }
    }

    private fun launchSRP(recommendationItem: RecommendationItem) {
        val origin = recommendationItem.departurePositionId
        val destination = recommendationItem.destinationPositionId
        val departureDate = recommendationItem.departureDate
        // Passenger counts come from the booking, while route and date come from the clicked item.
        val adultCount = bookingDetailsUiModel.adultsCount
        val childCount = bookingDetailsUiModel.childrenCount
        val infantsCount = bookingDetailsUiModel.infantsCount
        return (
            router::routeToGetPositionActivity)(
            origin,
            destination,
            departureDate,
            adultCount,
            childCount,
            infantsCount,
            SRP_PAGE_SOURCE_FROM_BDP
        )
    }

    private fun onRecommendationClicked(recommendationItem: RecommendationItem, position: Int) {
        recommendationsViewModel.handleRecommendationItemClick(recommendationItem)
        bdpTrackingViewModel.trackRecommendationDestinationClick(
            recommendationsViewModel.getLocationModel(recommendationItem, position)
        )
        bdpTrackingViewModel.sendOnwardJourneyEvent(Action.CLICK, "onward-journey")
    }

    private fun processLastItemShownUniquely() {
        disposable.add(
            recommendationItemScrollSubject
                .distinct()
                .applyIoScheduler()
                .subscribe {
                    // NO_POSITION is skipped. With 5 items, position 4 gives 4 + 1 == 5 and tracks
                    // the event; distinct() drops later repeats of 4 until the subscription is
                    // cleared.
                    if (it != RecyclerView.NO_POSITION &&
                        requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).getItemCount() == it + 1
                    ) {
                        bdpTrackingViewModel.trackLastRecommendationShown()
                    }
                }
        )
    }

    private fun setDismissStyleAndListener() {
        requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).setDismissIconVisible(false)
    }

    private fun setupRecyclerView() {
        updateStripItems()
        processLastItemShownUniquely()

        requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // With any other layout manager, no position is emitted and nothing is
                    // tracked.
                    if (recyclerView.layoutManager is LinearLayoutManager) {
                        (recyclerView.layoutManager as LinearLayoutManager)
                            .findLastCompletelyVisibleItemPosition()
                            .let { recommendationItemScrollSubject.onNext(it) }
                    }
                }
            }
        )
    }

    private fun showNoInternetMessage() {
        // The toast is anchored to the view UIUtil.findNthParent returns for depth 5; showToast
        // uses the same depth.
        val parentView = UIUtil.findNthParent(requireView(), 5)
        ToastManager.showNoInternetConnectionDismiss(parentView, true)
    }

    private fun showToast(message: String) {
        val parentView = UIUtil.findNthParent(requireView(), 5)
        ToastManager.showMessage(parentView, message, true)
    }

    private fun updateRecommendationItem(position: Int) {
        // position must be a valid index into the current recommendations list; the bookmark flag
        // is read from that local copy.
        requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip)
            .updateStripItem(position, recommendations[position].isBookMarked())
    }

    private fun updateRecommendations(updatedList: List<RecommendationItem>) {
        // The list's contents are replaced in place so the val keeps the same instance.
        recommendations.clear()
        recommendations.addAll(updatedList)
        updateStripItems()
    }

    private fun updateStripItems() {
        // The view model builds the strip items from its own state, not from the recommendations
        // list; a null result leaves the current strip items as they are.
        recommendationsViewModel.getPhotoStripItems(requireContext())?.let {
            // The click callback expects each item to be a PhotoStripDestinationModel whose
            // originalDto is a RecommendationItem; otherwise the casts throw ClassCastException.
            requireView().findViewById<DestinationPhotoStrip>(R.id.oj_photostrip).setItems(it) { position, itemModel, _ ->
                onRecommendationClicked((itemModel as PhotoStripDestinationModel<*>).originalDto as RecommendationItem, position)
            }
        }
    }
}
