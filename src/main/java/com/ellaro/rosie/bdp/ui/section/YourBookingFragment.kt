/*
 * Shows a booking summary by inflating a fixed layout, setting the section title and binding
 * booking data from an activity-scoped view model into nested views. Both view models are shared
 * with the hosting activity, so values set on them elsewhere in that activity reach this fragment.
 * All rendering happens in LiveData observers tied to the view lifecycle: each emission rewrites
 * the matching view, and the observers stop when the view is destroyed. Tapping the booking number
 * copies it to the clipboard, shows a toast and reports the tap for tracking.
 */
package com.ellaro.rosie.bdp.ui.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.ExpandableView
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.YourBookingViewModel
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.shared.util.AppUtil
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

class YourBookingFragment : BaseFragment() {
    /**
     * Obtained through activityViewModels, so this instance belongs to the activity and outlives
     * the fragment's view.
     */
    private val yourBookingViewModel: YourBookingViewModel by activityViewModels()
    private val bdpTrackingViewModel: BdpTrackingViewModel by activityViewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cmpn_fragment_your_booking, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs on every pass through this callback, so a recreated view reports the screen as
        // shown again.
        bdpTrackingViewModel.onYourBookingShown()
        // The title view is searched for inside manageHeaderView, so only the header container's
        // copy of headerTitleTextView is changed.
        val headerView =
            requireView().findViewById<View>(R.id.manageHeaderView).findViewById<TextView>(
                R.id.headerTitleTextView
            )
        headerView.text = getString(R.string.bdp_your_booking)
        // Must follow view creation, because every observer calls requireView and would throw
        // without a view.
        initObserver()
    }

    private fun initObserver() {
        // Each emission sets both labels again and replaces the click listener, so the copy action
        // always uses the latest booking number.
        yourBookingViewModel.bookingNumber().observe(viewLifecycleOwner, { bookingNumberString ->
            requireView().findViewById<View>(R.id.bookingNumberView)
                .findViewById<TextView>(R.id.leftTextView).text = getString(R.string.bdp_booking_id)
            requireView().findViewById<View>(R.id.bookingNumberView)
                .findViewById<TextView>(R.id.rightTextView).text = bookingNumberString

            requireView().findViewById<View>(R.id.bookingNumberView).setSafeOnClickListener {
                    bdpTrackingViewModel.onCopyPnrButtonClick()

                // Copies the string captured by this emission, labelled with the
                // retrieve_booking_reference_number text.
                AppUtil.copyToClipboard(
                    context,
                    getString(R.string.retrieve_booking_reference_number),
                    bookingNumberString
                )
                Toast.makeText(
                    context,
                    getString(R.string.info_toast_copied_title),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
        // True shows the section; false uses GONE, so the section takes no space in the layout.
        yourBookingViewModel.classesVisibility().observe(viewLifecycleOwner, { classesVisibility ->
            requireView().findViewById<ExpandableView>(R.id.classesView).apply {
                if(classesVisibility) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        })

        yourBookingViewModel.faresVisibility().observe(viewLifecycleOwner, { faresVisibility ->
            requireView().findViewById<ExpandableView>(R.id.faresView).apply {
                if(faresVisibility) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        })

        // List, visibility and header arrive through separate observers, so the section may be
        // filled while hidden or shown before its list arrives.
        yourBookingViewModel.classesList().observe(viewLifecycleOwner, { classesListReceived ->
            requireView().findViewById<ExpandableView>(R.id.classesView).setList(classesListReceived)
        })

        yourBookingViewModel.faresList().observe(viewLifecycleOwner, { faresListReceived ->
            requireView().findViewById<ExpandableView>(R.id.faresView).setList(faresListReceived)
        })

        // A non-empty header such as "Economy" is formatted into bdp_class_name; an empty string
        // falls back to the generic bdp_class label.
        yourBookingViewModel.classHeader().observe(viewLifecycleOwner, { classHeader ->
            requireView().findViewById<ExpandableView>(R.id.classesView).setHeader(
                if (classHeader != ""){
                    getString(R.string.bdp_class_name, classHeader)
                } else {
                    getString(R.string.bdp_class)
                }
            )
        })

        // Same rule as the class header: empty falls back to bdp_fare, otherwise bdp_fare_name
        // gets the value.
        yourBookingViewModel.fareHeader().observe(viewLifecycleOwner, { fareHeader ->
            requireView().findViewById<ExpandableView>(R.id.faresView).setHeader(
                if (fareHeader != ""){
                    getString(R.string.bdp_fare_name, fareHeader)
                } else {
                    getString(R.string.bdp_fare)
                }
            )
        })

        // The icon value is handed to the fares section unchanged.
        yourBookingViewModel.fareIcon().observe(viewLifecycleOwner, { fareIcon ->
            requireView().findViewById<ExpandableView>(R.id.faresView).setIcon(fareIcon)
        })
    }

}
