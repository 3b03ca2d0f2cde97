/*
 * Shows the passengers of a booking and lets the user choose which not-cancelled tickets to
 * activate. onCreate gets the activity-scoped MTicketsViewModel, so other screens in the same
 * activity share it. onViewCreated then wires a visibility observer, the adapter, a row click
 * listener and the activate button. Selection is a local list of ticket references captured by
 * both listeners: it starts with the Downloaded tickets and changes when the user taps rows whose
 * checkbox is visible. The visibility observer also refreshes the rows and enables activation only
 * when some ticket in the booking is valid now.
 */
package com.ellaro.rosie.tickets.mticket.ui.passengerlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Downloaded
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.util.OnItemClickListener
import com.ellaro.rosie.util.addOnItemClickListener
import java.util.Locale
import javax.inject.Inject

class PassengerListFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var locationAwareService: LocationAwareService

    @Inject
    lateinit var locale: Locale

    /**
     * Reassigned on every emission of the visibility state; reading it before the first emission
     * throws.
     */
    lateinit var bookingReservationDto: BookingReservationDto

    /**
     * Looked up on each access through requireView, so these work only while the fragment's view
     * exists.
     */
    private val rv_mticket_passenger: RecyclerView get() = requireView().findViewById(R.id.rv_mticket_passenger)
    private val btn_activate_tickets: Button get() = requireView().findViewById(R.id.btn_activate_tickets)
    private lateinit var mTicketsViewModel: MTicketsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no activity the view model stays unset, and the first access in onViewCreated
        // throws.
        activity?.let {
            mTicketsViewModel = ViewModelProviders.of(it,
                viewModelFactory).get(MTicketsViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_passenger_list, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list stays hidden until the view model reports it should be shown.
        view?.visibility = View.GONE

        // This observes against the view lifecycle. A null emission or an unset
        // bookingReservation throws.
        mTicketsViewModel.getShowPassengerListState().observe(viewLifecycleOwner, Observer { isVisible ->
            this.view?.visibility = if (isVisible!!) View.VISIBLE else View.GONE
            // Rebinding every row picks up the latest ticket states.
            rv_mticket_passenger.adapter?.notifyDataSetChanged()

            bookingReservationDto = mTicketsViewModel.getBookingReservation()!!
            // With no tickets, any returns false and the button is disabled.
            val canActivateTickets = bookingReservationDto.mTickets.any {  ticket ->
                        mTicketsViewModel.isValidNow(ticket.ticketReference)
            }
            btn_activate_tickets.isEnabled = canActivateTickets
            btn_activate_tickets.setBackgroundResource(if (canActivateTickets) R.drawable.card_coral_with_corners else R.drawable.card_coral_with_corners_faded)
            // The view model is told about the list only on emissions that show it.
            if (isVisible) { mTicketsViewModel.onPassengerListShown()
            }
        })

        // Tickets that are already downloaded start out selected
        val selectedTickets = mutableListOf<String>()
        // The same list backs the adapter, so click positions index into it directly.
        val mTickets = mTicketsViewModel.getNotCancelledTickets()
        mTickets.forEach {
            if (it.value?.state is Downloaded) {
                // A Downloaded ticket must have a non-null reference or this throws.
                selectedTickets.add(it.value?.ticketReference!!)
            }
        }

        rv_mticket_passenger.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv_mticket_passenger.adapter = MTicketPassengerAdapter(
            mTicketsViewModel,
            mTicketsViewModel.passengerList,
            String.format(resources.getQuantityString(R.plurals.plural_person, 1))
        )

        rv_mticket_passenger.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // Only clicks reported on a ConstraintLayout are handled.
                if (view is ConstraintLayout) {
                    val checkbox = view.findViewById<CheckBox>(R.id.cb_passenger)
                    // A hidden checkbox marks an activated row, and taps on it are ignored.
                    if (checkbox.visibility == View.VISIBLE) {
                        val ticket = mTickets[position].value
                        val ticketReference = ticket?.ticketReference!!
                        // A tap toggles membership, e.g. a reference already selected is removed
                        // and unchecked; each toggle sends a SELECT event marked checked or
                        // unchecked.
                        if (!selectedTickets.contains(ticketReference)) {
                            selectedTickets.add(ticketReference)
                            checkbox.isChecked = true
                            mTicketsViewModel.sendUserInteractionEvent(action = Action.SELECT, label = "multipassenger|select", property = "checked")
                        } else {
                            selectedTickets.remove(ticketReference)
                            checkbox.isChecked = false
                            mTicketsViewModel.sendUserInteractionEvent(action = Action.SELECT, label = "multipassenger|select", property = "unchecked")
                        }
                    }
                }
            }
        })

        btn_activate_tickets.setOnClickListener {
            // With nothing selected the button does nothing and no event is sent.
            if (selectedTickets.isNotEmpty()) {
                mTicketsViewModel.sendUserInteractionEvent(action = Action.CLICK, label = "multipassenger|activate")
                val passengerPayloads: MutableList<MTicketDto> = mutableListOf<MTicketDto>()
                selectedTickets.forEach {
                    // Each selected reference came from mTickets, so first finds the ticket's
                    // current MTicketDto in that same list.
                    passengerPayloads.add(mTickets.first { ticket -> ticket.value?.ticketReference == it }.value!!)

                }
            }
        }
    }
}
