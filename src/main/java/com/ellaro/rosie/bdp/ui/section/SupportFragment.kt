/*
 * Shows a support section made of a header and one customer-service row. Tapping the row sends a
 * tracking event, then passes the click to the booking detail view model together with a callback
 * that opens a URL in the in-app browser. Both view models are scoped to the host activity, so
 * they share state with any fragment of that activity that obtains them the same way.
 */
package com.ellaro.rosie.bdp.ui.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ellaro.rosie.activity.IntentHelper
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.BookingDetailViewModel
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

class SupportFragment : BaseFragment() {

    private val bookingDetailViewModel: BookingDetailViewModel by activityViewModels()
    private val bdpTrackingViewModel: BdpTrackingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cmpn_fragment_support, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The tracking event is sent before initView fills in the header and row.
        bdpTrackingViewModel.onSupportSectionShown()
        initView()
    }

    private fun initView() {
        requireView().findViewById<View>(R.id.sectionHeader).findViewById<TextView>(R.id.headerTitleTextView)
            .text = getString(R.string.bdp_another_question_header)

        requireView().findViewById<View>(R.id.customerServiceView).findViewById<TextView>(R.id.textView).apply {
            text = getString(R.string.my_bookings_link_customer_service)

            // The start slot gets the passenger icon and the end slot gets the chevron. The zeros
            // leave the top and bottom slots empty.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_passenger_deep_blue_weak,
                0,
                R.drawable.ic_icon_chevron_left,
                0
            )

            setSafeOnClickListener {
                bdpTrackingViewModel.onContactCustomerServiceClicked()
                // The URL is not known here. The view model receives openUrlInApp as a function
                // reference, and any page is opened through that reference.
                bookingDetailViewModel.onContactCustomerServiceClicked(::openUrlInApp)
            }
        }
    }

    /**
     * Opens the url through IntentHelper with a fixed true flag. It reuses the customer-service
     * string that also labels the row.
     */
    fun openUrlInApp(url: String) {
        IntentHelper.openInAppBrowser(
            requireContext(),
            getString(R.string.my_bookings_link_customer_service),
            url,
            true
        )
    }
}
