/*
 * Lists the view model's not-cancelled tickets in a RecyclerView, with one inflated mticket layout
 * per row. Binding a holder fetches the LiveData ticket at its position and observes it with the
 * mticket view's context as lifecycle owner. Each emitted DTO is then pushed into that view
 * together with the view model. The item count and each bind read getNotCancelledTickets afresh,
 * so the list must not change between a count and the binds that follow it.
 */
package com.ellaro.rosie.tickets.mticket.ui.ticket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.ui.mticketcomponent.MTicketView

class MTicketsViewAdapter(var mTicketsViewModel: MTicketsViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Read anew on every call; the adapter caches nothing.
        return mTicketsViewModel.getNotCancelledTickets().size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MticketViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.ui_component_mticket, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MticketViewHolder).bind(position)
    }

    inner class MticketViewHolder(val containerView : View) : RecyclerView.ViewHolder(containerView ) {

        // The ticket and observer of the last bind, so a recycled holder stops showing that ticket.
        private var boundTicket: LiveData<MTicketDto>? = null
        private var boundObserver: Observer<MTicketDto>? = null

        /**
         * Each bind adds a new observer tied to the context's lifecycle, after removing the one the
         * previous bind of this holder added.
         */
        fun bind(position: Int) {
            val ticket = mTicketsViewModel.getNotCancelledTickets().get(position)
            boundObserver?.let { boundTicket?.removeObserver(it) }
            // The view's context must be a LifecycleOwner, or the cast in the observe call throws.
            containerView.findViewById<MTicketView>(R.id.mticketView).context.let {
                val observer = Observer<MTicketDto> {
                    val mTicketView = containerView.findViewById<MTicketView>(R.id.mticketView)
                    mTicketView.setTicketWithState(it, mTicketsViewModel)
                }
                ticket.observe(it as LifecycleOwner, observer)
                boundTicket = ticket
                boundObserver = observer
            }

        }
    }


}
