/*
 * Lists bookable activities from the activity-scoped partners view model and hides the parent
 * container when the list is null or empty. Once the host activity is created, it observes the
 * list and rebuilds the adapter on each update. It then attaches a click listener that opens the
 * tapped item's URL in the host activity.
 */
package com.ellaro.rosie.bdp.ui.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.bridge.UiThreadUtil
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.BookingDetailActivity
import com.ellaro.rosie.bdp.ui.adapter.GygAdapter
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.PartnersViewModel
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.util.OnItemClickListener
import com.ellaro.rosie.util.addOnItemClickListener

/*
The gyg fragment houses the activities
i.e things to do in city widget
 */
class GygFragment : BaseFragment() {

    private val partnersViewModel: PartnersViewModel by activityViewModels()

    // Use the same viewmodel as BDP activity
    private val bdpTrackingViewModel: BdpTrackingViewModel by activityViewModels()

    /**
     * Parent container from onCreateView; hiding it hides everything it holds, not just this
     * fragment's view.
     */
    private var fragmentLayout: ViewGroup? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    private fun initView(){
        // Skips all setup when the fragment is not attached to an activity.
        if (isAdded)
        {
            partnersViewModel.gygData.observe(viewLifecycleOwner, Observer { list ->
                UiThreadUtil.runOnUiThread {
                    // Example: a null or empty list gives false, so the container becomes GONE and
                    // onActivitiesShown(false) is reported.
                    val shouldShow = !list.isNullOrEmpty()
                    // Hide or show the entire fragment depending on availability of data
                    fragmentLayout?.visibility = if (shouldShow) View.VISIBLE else View.GONE
                    bdpTrackingViewModel.onActivitiesShown(shouldShow)
                }
                requireView().findViewById<RecyclerView>(R.id.rvGyg).apply {
                    // A new adapter is built for every emission, replacing the previous one.
                    adapter = GygAdapter(list)
                }
            })

            requireView().findViewById<RecyclerView>(R.id.rvGyg).addOnItemClickListener(object : OnItemClickListener {
                override fun onItemClicked(position: Int, view: View) {
                    val bookingDetailActivity = activity as BookingDetailActivity
                    // Items come from gygList, not the list given to the adapter, so positions are
                    // taken to match; an empty list or blank URL opens nothing.
                    partnersViewModel.gygList?.let { list ->
                        if (list.isNotEmpty()) {
                            list[position].activityUrl?.let {
                                if (it.isNotEmpty()) {
                                    bookingDetailActivity.openUrlInApp(it)
                                }
                            }
                        }
                    }
                    // Counted on every click, whether or not a URL was opened.
                    bdpTrackingViewModel.onActivitiesClicked()
                }
            })
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        fragmentLayout  =   container
        return inflater.inflate(R.layout.cmpn_fragment_gyg,  container, false)
    }




}
