/*
 * Decides whether to show a taxi entry on the booking detail screen and opens its link in-app when
 * tapped. Both view models are scoped to the host activity, so their state is shared with it and
 * its other fragments. The visibility change and the click handler both act on the parent
 * container, not on the inflated layout.
 */
package com.ellaro.rosie.bdp.ui.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels

import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.BookingDetailActivity
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.PartnersViewModel
import com.ellaro.rosie.lib.R

class LeanFreeNowFragment : BaseFragment() {

    private val bdpTrackingViewModel: BdpTrackingViewModel by activityViewModels()
    private val partnersViewModel: PartnersViewModel by activityViewModels()
    private var fragmentLayout: ViewGroup? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is stored so the visibility and click code in onViewCreated can reach it;
        // if it is null, both steps do nothing.
        fragmentLayout = container
        return inflater.inflate(R.layout.cmpn_fragment_leanfreenow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        partnersViewModel.shouldShowLeanFreeNow {
            bdpTrackingViewModel.onLeanFreeNowShow(it)
            // The tracking event gets the same flag first; the visibility change is posted to the
            // UI thread in case the callback runs elsewhere.
            activity?.runOnUiThread {
                fragmentLayout?.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        fragmentLayout?.setOnClickListener {
            (activity as BookingDetailActivity).openUrlInApp(partnersViewModel.taxiUrl ?: "")
            bdpTrackingViewModel.onLeanFreeNowClicked()
        }
    }
}
