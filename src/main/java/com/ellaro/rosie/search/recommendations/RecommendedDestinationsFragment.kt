/*
 * Shows a horizontal strip of recommended destinations for a departure station and opens a search
 * screen when one is picked. newInstance puts the station in the arguments and keeps a listener.
 * onCreate obtains the view model from the injected factory. onViewCreated configures the strip,
 * requests destinations when a station is present and subscribes to two view-model streams. The
 * destinations stream fills and titles the strip and records a view event, while the launch stream
 * navigates with a search funnel built from the emitted trigger. updateDeparturePosition refetches
 * only when the station has changed.
 */
package com.ellaro.rosie.search.recommendations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.search.editor.R
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.ui.component.photostrip.DestinationPhotoStrip
import com.ellaro.rosie.ui.component.photostrip.PhotoStripDestinationModel

import javax.inject.Inject

class RecommendedDestinationsFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var configService: ConfigService
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var bigBrother: BigBrother
    lateinit var viewModel: RecommendedDestinationsViewModel
    /**
     * Set only in newInstance and not kept in the arguments, so a fragment recreated by the system
     * has no listener, and launchSRP then skips the dismiss call.
     */
    private var listener: LeanSearchBarListener? = null

    /**
     * Called after a search screen is launched. The call in launchSRP relies on the default value
     * of true.
     */
    interface LeanSearchBarListener {
        fun dismissLeanSearchBar(disable: Boolean = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(RecommendedDestinationsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recommended_destinations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetch only when a departure station was passed in
        val station = arguments?.getParcelable<PositionDto?>(ARG_DEPARTURE_POSITION)
        // We have no close button on the horizontal list view
        requireView().findViewById<DestinationPhotoStrip>(R.id.destinationPhotoStrip).setDismissIconVisible(false)
        requireView().findViewById<DestinationPhotoStrip>(R.id.destinationPhotoStrip).updateStripMode(previewType = DestinationPhotoStrip.PreviewType.WIDE_RECTANGLE)
        // Without a station argument nothing is fetched here. Observers are still attached, so a
        // later updateDeparturePosition can fill the strip.
        station?.let {
            viewModel.fetchDestinationsFrom(it)
        }
        addObservers()
    }

    private fun addObservers() {
        viewModel.destinationsLiveData().observe(viewLifecycleOwner) {
            // Only PhotoStripDestinationModel items react to a click, and their strip position is
            // passed along. Any other model type is ignored.
            requireView().findViewById<DestinationPhotoStrip>(R.id.destinationPhotoStrip).setItems(it) { position, model, _ ->
                when (model) {
                    is PhotoStripDestinationModel<*> -> {
                        viewModel.onDestinationClicked(model, position)
                    }
                    else -> {}
                }
            }
            requireView().findViewById<DestinationPhotoStrip>(R.id.destinationPhotoStrip).setTitle(R.string.popular_travel_destinations)
            requireView().findViewById<DestinationPhotoStrip>(R.id.destinationPhotoStrip).showHeader(true)
            // The dismiss icon is hidden again on every update, matching the setting made in
            // onViewCreated.
            requireView().findViewById<DestinationPhotoStrip>(R.id.destinationPhotoStrip).setDismissIconVisible(false)
            // Tracked on every emission, so each refetch reports another showing of the
            // recommendations.
            bigBrother.track(
                ContentViewEvent(
                    Page.HOME,
                    Action.SHOWN,
                    "recommendations",
                    "popular-in-station"
                )
            )
        }
        viewModel.launchSrp().observe(viewLifecycleOwner) {
            // Null emissions are skipped, so only a real trigger starts navigation.
            it?.let {
                launchSRP(it)
            }
        }
    }

    private fun launchSRP(searchTriggerModel: SearchTriggerModel) {
                val args = Bundle()
                // The trigger is wrapped in a SearchFunnelModel and handed to the next screen
                // under ARG_SEARCH_FUNNEL.
                args.putParcelable(ARG_SEARCH_FUNNEL,
                    SearchFunnelModel(searchTriggerModel=searchTriggerModel)
                )
        requireActivity().also {
            navigator.navigate(it, Navigator.Screen.SEARCHRN, args)
            // The override comes right after navigate, because overridePendingTransition only
            // applies to the transition that is pending at that moment.
            it.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            listener?.dismissLeanSearchBar()
        }
    }

    fun updateDeparturePosition(departure: PositionDto) {
        // The comparison uses equals against the view model's stored departure. An equal position
        // keeps the current list and sends no new request.
        val isRefresh = viewModel.departurePosition != departure
        if (isRefresh)
            viewModel.fetchDestinationsFrom(departure)
    }

    companion object {

        const val ARG_DEPARTURE_POSITION = "ARG_DEPARTURE_POSITION"
        const val ARG_SEARCH_FUNNEL = "searchfunnelkey"

        fun newInstance(
            stationPositionDto: PositionDto,
            listener: LeanSearchBarListener
        ): RecommendedDestinationsFragment {
            return RecommendedDestinationsFragment().apply {
                // The station goes into the arguments so it survives recreation, unlike the
                // listener assigned next.
                arguments = bundleOf(ARG_DEPARTURE_POSITION to stationPositionDto)
                this.listener = listener
            }
        }
    }
}
