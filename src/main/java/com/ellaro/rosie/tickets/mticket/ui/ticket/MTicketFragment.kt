/*
 * Hosts the mobile tickets of one booking, with a move-ticket action and an activation-reminder
 * banner. onCreate obtains the activity-scoped view model through the injected factory and reads
 * the booking key that newInstance stored. onViewCreated wires the list, the dialogs and the
 * LiveData observers, all tied to viewLifecycleOwner. onResume rechecks notification status and
 * resyncs the booking each time the screen returns.
 */
package com.ellaro.rosie.tickets.mticket.ui.ticket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.MTicketsViewModelFactory
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Downloaded
import com.ellaro.rosie.tickets.mticket.ui.MoveMticketDialog
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.util.navigateToSettingsScreen
import com.google.firebase.iid.FirebaseInstanceId
import java.util.Locale

/**
 * Key written by newInstance and read back in onCreate.
 */
private const val EXTRA_BOOKING_COMPOSITE_KEY = "EXTRA_BOOKING_COMPOSITE_KEY"

class MTicketFragment : BaseFragment() {

    /**
     * Must be assigned before onCreate runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: MTicketsViewModelFactory
    @JvmField var bigBrother: BigBrother? = null
    @JvmField var locale: Locale? = null
    /**
     * Stays null when the arguments lack the key, and is passed to syncMticket as is.
     */
    private var bookingCompositeKey: String? = null

    private lateinit var mTicketsViewModel: MTicketsViewModel

    /**
     * Cache of the system-level notification setting, refreshed on each emission of the
     * notification LiveData and read by the reminder button's handler.
     */
    private var areSystemNotificationsEnabled = true

    companion object {
        fun newInstance(bookingCompositeKey: String): MTicketFragment {
            return MTicketFragment().apply {
                val args = Bundle()
                args.putString(EXTRA_BOOKING_COMPOSITE_KEY, bookingCompositeKey)
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives every fragment and dialog using this activity and factory
        // the same view model instance.
        activity?.let { mTicketsViewModel = ViewModelProviders.of(it, viewModelFactory)[MTicketsViewModel::class.java] }
        arguments?.let {
            if (it.containsKey(EXTRA_BOOKING_COMPOSITE_KEY)) {
                bookingCompositeKey = it.getString(EXTRA_BOOKING_COMPOSITE_KEY)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_mticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.mticketRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@MTicketFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = MTicketsViewAdapter(mTicketsViewModel)
        }

        // A new dialog is built on each click.
        requireView().findViewById<TextView>(R.id.moveTicketButton).setOnClickListener {
            mTicketsViewModel.sendUserInteractionEvent(null, null, "move-ticket")
            val moveMTicketDialog = MoveMticketDialog(requireContext(), mTicketsViewModel)
            moveMTicketDialog.setOnErrorListener {
                ToastManager.showNoInternetConnectionDismiss(view)
            }
            moveMTicketDialog.setOnSuccessListener {
                activity?.let {
                    // Result code reported to the calling activity after a successful move
                    it.setResult(21413523)
                    it.finish()
                }
            }
            moveMTicketDialog.show()
        }

        activity?.let {
            // Observes the ticket LiveData entries present when the view is created. Once any
            // ticket is not Downloaded the button is hidden, and nothing here shows it again.
            for (mTicketLiveData in mTicketsViewModel.mTickets.values) {
                mTicketLiveData.observe(viewLifecycleOwner, Observer {mTicketDto ->
                    if (mTicketDto.state !is Downloaded) {
                        requireView().findViewById<TextView>(R.id.moveTicketButton).visibility = View.GONE
                    }
                })
            }
        }

        // The banner is hidden only when both the app flag and the system setting allow
        // notifications. For example, enabled = true with system notifications off still shows the
        // banner and reports the reminder as shown.
        mTicketsViewModel.areNotificationEnable().observe(viewLifecycleOwner, Observer { enabled ->
            areSystemNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            if (enabled && areSystemNotificationsEnabled) {
                requireView().findViewById<ConstraintLayout>(R.id.notification_remind_layout).visibility = View.GONE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.notification_remind_layout).visibility = View.VISIBLE
                mTicketsViewModel.onActivationReminderShown()
            }
        })

        requireView().findViewById<Button>(R.id.btn_set_remind).setOnClickListener {
            mTicketsViewModel.sendUserInteractionEvent(null, null, "activation-reminder")
            // The token arrives asynchronously. When system notifications are off the user is
            // first sent to settings, but the token is registered in either case.
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceIdResult ->
                if (!areSystemNotificationsEnabled) {
                    requireActivity().navigateToSettingsScreen()
                }
                mTicketsViewModel.activateNotification(instanceIdResult.token)
            }
        }

    }


    override fun onResume() {
        super.onResume()
        // Rechecking here picks up changes the user made in system settings while away from the
        // screen.
        mTicketsViewModel.checkNotificationStatus()
        mTicketsViewModel.syncMticket(bookingCompositeKey)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this request code triggers a recheck; all other results are ignored.
        if (requestCode == 10001) {
            mTicketsViewModel.checkNotificationStatus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
