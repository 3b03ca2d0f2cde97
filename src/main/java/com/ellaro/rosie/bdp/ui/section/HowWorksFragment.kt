/*
 * Shows a how-it-works section whose texts depend on the ticket type reported by
 * HowWorksViewModel. The root view stays hidden until isMTicket or isVoucherTicket emits true. The
 * matching init method then reveals it, fills the header and three sections, and logs a tracking
 * event. For m-tickets it also wires a release-ticket link to a MoveMTicketDialog. Confirming that
 * dialog asks the view model to release the ticket and closes once the result arrives.
 */
package com.ellaro.rosie.bdp.ui.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.mticket.MoveMTicketDialog
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.HowWorksViewModel
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.data.util.DataUtil

import kotlinx.coroutines.launch

class HowWorksFragment : BaseFragment() {
    /**
     * Both view models are scoped to the host activity, so this fragment shares their state with
     * the activity's other fragments.
     */
    private val howWorksViewModel: HowWorksViewModel by activityViewModels()
    private val bdpTrackingViewModel: BdpTrackingViewModel by activityViewModels()
    /**
     * Assigned only in initMTicketView, before the click listener that shows it is attached, so it
     * is set whenever the release link can be tapped.
     */
    private lateinit var moveMTicketDialog: MoveMTicketDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cmpn_fragment_how_works, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // hidden until the ticket type is known; the observers make it visible again
        view?.visibility = View.GONE
        initObserver()
    }

    private fun initMTicketView() {
        // The release link follows this flag on every emission, independent of the ticket-type
        // observers.
        howWorksViewModel.isReleaseTicketVisible().observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.releaseTicketTextView).visibility =
                if (it) View.VISIBLE else View.GONE
        }
        requireView().findViewById<View>(R.id.headerView)
            .findViewById<TextView>(R.id.headerTitleTextView).text = getString(R.string.bdp_how_works_header)
        requireView().findViewById<View>(R.id.availableOfflineView).updateViewValue(
            title = getString(R.string.bdp_how_works_sub_head),
            description = getString(R.string.bdp_how_works_body)
        )

        requireView().findViewById<View>(R.id.activate).updateViewValue(
            title = getString(R.string.bdp_how_works_sub_head_2),
            description = getString(R.string.bdp_how_works_body_2)
        )

        requireView().findViewById<View>(R.id.otherDevice).updateViewValue(
            title = getString(R.string.bdp_how_works_sub_head_3),
            description = getString(R.string.bdp_how_works_body_3)
        )

        requireView().findViewById<TextView>(R.id.releaseTicketTextView).text =
            getString(R.string.bdp_release_ticket_alert)

        // The lambda reads the field only when the user confirms, after this assignment has
        // finished, so it can refer to the dialog it is passed to.
        moveMTicketDialog = MoveMTicketDialog {
            moveMTicketDialog.enableLoading(true)
            lifecycleScope.launch {
                // The device's Android ID is passed along with the release request.
                howWorksViewModel.releaseMTicketClicked(DataUtil.getAndroidID(requireContext()))
                    .observe(viewLifecycleOwner) {
                        // Only a failure shows the no-connection toast; on either outcome loading
                        // is turned off and the dialog is dismissed.
                        if (it.isFailure)
                            ToastManager.showNoInternetConnectionDismiss(view)
                        moveMTicketDialog.enableLoading(false)
                        moveMTicketDialog.dismiss()
                    }
            }
        }
        requireView().findViewById<TextView>(R.id.releaseTicketTextView).setSafeOnClickListener {
            // The tracking event is logged before the dialog is shown.
            bdpTrackingViewModel.onReleaseTicketButtonClicked()
            moveMTicketDialog.show(requireActivity().supportFragmentManager, "MTicket_dialog")
        }
    }

    private fun initVoucherTicket() {
        requireView().findViewById<View>(R.id.headerView)
            .findViewById<TextView>(R.id.headerTitleTextView).text = getString(R.string.bdp_how_works_header)
        requireView().findViewById<View>(R.id.availableOfflineView).updateViewValue(
            title = getString(R.string.bdp_how_works_voucher_sub_header),
            description = getString(R.string.bdp_how_works_voucher_body)
        )

        requireView().findViewById<View>(R.id.activate).updateViewValue(
            title = getString(R.string.bdp_how_works_voucher_sub_header_2),
            description = getString(R.string.bdp_how_works_voucher_body_2_new)
        )

        requireView().findViewById<View>(R.id.otherDevice).updateViewValue(
            title = getString(R.string.bdp_how_works_voucher_sub_header_3),
            description = getString(R.string.bdp_how_works_voucher_body_3)
        )
    }

    /**
     * Each section is an included layout with the same child ids, so the lookup starts from the
     * section view to reach its own title and description.
     */
    private fun View.updateViewValue(title: CharSequence, description: CharSequence) {
        findViewById<TextView>(R.id.titleTextView).text = title
        findViewById<TextView>(R.id.descriptionTextView).text = description
    }
    
    private fun initObserver() {
        // A false value changes nothing. If both observers get true, both fill the same sections,
        // and whichever runs last sets the texts.
        howWorksViewModel.isMTicket().observe(viewLifecycleOwner) {
            if (it) {
                view?.visibility = View.VISIBLE
                initMTicketView()
                // Logged on each true emission, so repeated true values log the event again.
                bdpTrackingViewModel.onHowItWorksShown()
            }
        }
        howWorksViewModel.isVoucherTicket().observe(viewLifecycleOwner) {
            if (it) {
                view?.visibility = View.VISIBLE
                initVoucherTicket()
                bdpTrackingViewModel.onHowItWorksShown()
            }
        }
    }
}
