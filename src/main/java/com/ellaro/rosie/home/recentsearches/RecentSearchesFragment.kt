/*
 * Hosts the recent searches list. In onViewCreated it gets the view model, builds the RecyclerView
 * with an adapter whose row clicks go to viewModel.onItemClicked, and then subscribes to the view
 * model's live data. List emissions replace the adapter's items. NavigateToSrp actions open the
 * search screen with the funnel model in a bundle. A content-view analytics event is sent on every
 * resume.
 */
package com.ellaro.rosie.home.recentsearches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.home.R
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.ui.cell.RecyclerDivider

import javax.inject.Inject

class RecentSearchesFragment : BaseFragment() {
    companion object {
        /**
         * Bundle key under which the search funnel model is passed to the search screen.
         */
        const val ARG_SEARCH_FUNNEL = "searchfunnelkey"
        fun newInstance(): RecentSearchesFragment {
            return RecentSearchesFragment()
        }
    }

    @Inject lateinit var configService: ConfigService
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var bigBrother: BigBrother

    lateinit var viewModel: RecentSearchesViewModel
    lateinit var adapter: RecentSearchesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_recent_searches, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including a return from the search screen, not only on first
        // display.
        bigBrother.track(
            ContentViewEvent(
                Page.HOME,
                Action.SHOWN,
                "recent-searches"
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the view model survives view recreation while the fragment
        // lives.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(RecentSearchesViewModel::class.java)

        // Must run before addObservers, because the list observer writes to the lateinit adapter
        // created here.
        setupRecyclerView()
        addObservers()

        // Pass this fragment's arguments up to the parent fragment
        parentFragment?.arguments = arguments
    }

    private fun addObservers() {
        // Uses viewLifecycleOwner so observers are removed with the view and are not duplicated
        // when the view is rebuilt.
        viewModel.recentSearchesLiveData.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }

        // Any other event type is ignored.
        viewModel.actionsLiveData().observe(viewLifecycleOwner) { event ->
            when (event) {
                is NavigateToSrp -> navigateToSRP(event.searchFunnelModel)
            }
        }
    }


    private fun navigateToSRP(searchFunnelModel: SearchFunnelModel) {
        val bundle = Bundle()
        bundle.putParcelable(ARG_SEARCH_FUNNEL, searchFunnelModel)
        val activity = requireActivity()
        navigator.navigate(activity, Navigator.Screen.SEARCHRN, bundle)
        // Called right after starting navigation so the new screen slides in from the right.
        activity.overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    private fun setupRecyclerView() {
        // view!! holds because this is only called from onViewCreated, after the view exists.
        view!!.findViewById<RecyclerView>(R.id.rvRecentSearches).layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.rvRecentSearches).addItemDecoration(
            RecyclerDivider(activity, R.drawable.divider_one_dp_regular)
        )
        // Starts empty; the recentSearchesLiveData observer fills it.
        adapter = RecentSearchesAdapter(emptyList()) {
            viewModel.onItemClicked(it)
        }
        view!!.findViewById<RecyclerView>(R.id.rvRecentSearches).adapter = adapter
    }
}
