/*
 * Shows a taxi booking widget or hides its container, based on an asynchronous answer from the
 * activity-scoped partners view model. It reports that answer to the shared tracking view model,
 * and the button opens the taxi URL in the host activity.
 */
package com.ellaro.rosie.bdp.ui.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.BookingDetailActivity
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.PartnersViewModel
import com.ellaro.rosie.lib.R

/*
The FreeNow fragment houses the free now widget.
 */
class FreeNowFragment : BaseFragment() {

    private val partnersViewModel: PartnersViewModel by activityViewModels()

    // Use the same viewmodel as BDP activity
    private val bdpTrackingViewModel: BdpTrackingViewModel by activityViewModels()

    /**
     * Holds the parent container from onCreateView, not the inflated view, so visibility changes
     * apply to the whole container.
     */
    private var fragmentLayout: ViewGroup? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        fragmentLayout = container
        return inflater.inflate(R.layout.cmpn_fragment_freenow,  container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        partnersViewModel.shouldShowFreeNow {
            // The result is posted to the main thread before touching views; with no attached
            // activity the whole update, tracking included, is skipped.
            activity?.runOnUiThread{
                // Hide or show the entire fragment depending on whether FreeNow should be shown
                fragmentLayout?.visibility = if (it) View.VISIBLE else View.GONE
                bdpTrackingViewModel.onLastMileComponentShow(it)
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.bookTaxiButton).setOnClickListener {
            (activity as BookingDetailActivity).openUrlInApp(partnersViewModel.taxiUrl ?: "")
            bdpTrackingViewModel.onLastMileComponentClicked()
        }
    }


}
