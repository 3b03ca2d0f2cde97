/*
 * Shows one home-screen recommendation list, either trending or similar destinations, chosen by an
 * enum ordinal passed in the arguments. onCreate restores the type, and onViewCreated subscribes
 * to the matching view-model LiveData. Each emission either fills the RecommendationsView or hides
 * the whole fragment view when there is too little data. Item clicks, search launches and
 * no-internet messages all go through the same view model, which is notified on every resume.
 */
package com.ellaro.rosie.recommendations.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.home.viewmodel.HomeAction
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.recommendations.viewmodel.HomeRecommendationsViewModel
import com.ellaro.rosie.search.ReactSearchActivity
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.search.model.SortByMode
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.component.recommendations.RecommendationsView
import com.ellaro.rosie.util.UIUtil
import javax.inject.Inject

class TrendingDestinationsRecommendationsFragment : BaseFragment() {

    companion object {
        const val arg_action: String = "arg_action"

        /**
         * An action that is neither variant leaves the bundle empty. getInt then returns 0, which
         * selects Trending in onCreate.
         */
        fun newInstance(action: HomeAction): TrendingDestinationsRecommendationsFragment {
            val trendingDestinationsRecommendationsFragment = TrendingDestinationsRecommendationsFragment()
            val bundle = Bundle()
            if (action is HomeAction.ShowTrendingDestinations) {
                // The ordinal is stored boxed as an Int, which getInt reads back in onCreate.
                bundle.putSerializable(arg_action, RecommendationModelType.Trending.ordinal)
            }
            if (action is HomeAction.ShowSimilarRecommendations) {
                bundle.putSerializable(arg_action, RecommendationModelType.Similar.ordinal)
            }
            trendingDestinationsRecommendationsFragment.arguments = bundle
            return trendingDestinationsRecommendationsFragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily from the injected factory on first access, which happens in addObservers or
     * onResume.
     */
    private val recommendationsViewModel: HomeRecommendationsViewModel by viewModels { viewModelFactory }

    /**
     * Ensures the last-item scroll event is sent at most once per fragment instance.
     */
    private var recommendationLastItemEventSent = false

    lateinit var recommendationModelType : RecommendationModelType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trending_recommendations, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ordinal maps back by declaration order: 0 is Trending and 1 is Similar.
        // requireArguments throws if no arguments were set.
        recommendationModelType =  RecommendationModelType.values()[requireArguments().getInt(arg_action)]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addObservers()
    }

    override fun onResume() {
        super.onResume()
        // The view model is notified on every resume, not only the first.
        recommendationsViewModel.onViewResumed()
    }

    private fun addObservers() {

        // Only the LiveData for this fragment's type is observed.
        when (recommendationModelType) {
            RecommendationModelType.Similar -> {
                recommendationsViewModel.similarDestinationsLiveData().observe(viewLifecycleOwner) {
                    // Similar destinations need at least three items; a list of two, for example,
                    // hides the view.
                    if (it != null && it.size >= 3) {
                        requireView().findViewById<RecommendationsView>(R.id.recommendationsView)
                            .setTitle(R.string.home_recommendations_trending_destination_variation_1)
                        requireView().findViewById<RecommendationsView>(R.id.recommendationsView)
                            .setRecommendations(it) {
                                if (!recommendationLastItemEventSent) {
                                    this.recommendationsViewModel.scrolledToLastItem()
                                    recommendationLastItemEventSent = true
                                }
                            }

                        // The view is shown and the shown event is sent on every emission that
                        // meets the threshold.
                        view?.visibility = View.VISIBLE
                        recommendationsViewModel.trackOnRecommendationsShown(recommendationModelType)
                    } else {
                        view?.visibility = View.GONE
                    }
                }
            }
            RecommendationModelType.Trending -> {
                recommendationsViewModel.trendingDestinationsLiveData().observe(viewLifecycleOwner) {
                    // Trending needs only one item, and its list has no last-item callback.
                    if (it != null && it.isNotEmpty()) {
                        requireView().findViewById<RecommendationsView>(R.id.recommendationsView)
                            .setTitle(R.string.home_recommendations_trending_destination_variation_2)
                        requireView().findViewById<RecommendationsView>(R.id.recommendationsView)
                            .setRecommendations(it)

                        view?.visibility = View.VISIBLE
                        recommendationsViewModel.trackOnRecommendationsShown(recommendationModelType)
                    } else {
                        view?.visibility = View.GONE
                    }
                }
            }
        }

        // One click listener serves both types. The view model receives the type along with the
        // clicked item and its index.
        requireView().findViewById<RecommendationsView>(R.id.recommendationsView)
            .setItemClickListener { recommendationModel, itemIndex ->
                recommendationsViewModel.onItemClicked(recommendationModelType, recommendationModel, itemIndex)
            }

        recommendationsViewModel.launchSrp().observe(viewLifecycleOwner) { searchFunnelModel ->
            launchSRP(searchFunnelModel)
        }
        // Every emission shows the message, whatever its value.
        recommendationsViewModel.showNoInternetMessage().observe(viewLifecycleOwner) {
            showNoInternetMessage()
        }
    }

    private fun launchSRP(searchFunnelModel: SearchFunnelModel) {
        // Search always sorts by cheapest price here, and no page-source label is passed.
        ReactSearchActivity.launchActivity(
            activity,
            null,
            searchFunnelModel,
            SortByMode.CHEAPEST_PRICE
        )
    }

    private fun showNoInternetMessage() {
        ToastManager.showNoInternetConnectionDismiss(UIUtil.findNthParent(requireView(), 5), true)
    }
}
