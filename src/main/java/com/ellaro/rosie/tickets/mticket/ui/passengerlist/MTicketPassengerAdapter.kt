/*
 * Binds one row per not-cancelled ticket from the view model, showing a passenger label and either
 * a checked checkbox or an activated icon. onBindViewHolder sets the starting state from each
 * ticket's current LiveData value. It then uses observeTicket to attach an observer that switches
 * the row to the icon once the ticket becomes Activated. Each ViewHolder stores a removal lambda,
 * so a recycled holder drops its previous row's observer before observing the new one. The row
 * count comes from the view model, but labels after the first row index into passengerList, so
 * that list needs at least as many entries.
 */
package com.ellaro.rosie.tickets.mticket.ui.passengerlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.data.model.TicketPassengerDto
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Activated

/**
 * passengerStr is the word placed before the row number in labels for rows after the first.
 */
class MTicketPassengerAdapter(
    private val mTicketsViewModel: MTicketsViewModel,
    private val passengerList: List<TicketPassengerDto>,
    private val passengerStr: String
) : RecyclerView.Adapter<MTicketPassengerAdapter.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The value is null before the LiveData has emitted, so the name parts are null and the
        // activated branch below is not taken.
        val ticket = mTicketsViewModel.getNotCancelledTickets()[position].value
        val forename = ticket?.mTicketDetailsDto?.forename
        val surname = ticket?.mTicketDetailsDto?.surname
        // Row 0 joins the holder's names with two spaces; other rows give passengerStr, the
        // position and the type, e.g. passengerStr "P", position 2, type "Child" gives "P
        // 2(Child)".
        val passengerTypeName = when (position) {
            0 -> "$forename  $surname"
            else -> {
                val type = passengerList[position].type ?: ""
                var strType = ""
                // A null or empty type adds nothing, so the label ends at the position number.
                if (type.isNotEmpty())
                    strType += "($type)"
                "$passengerStr $position$strType"
            }
        }
        viewHolder.passengerNameText.text = passengerTypeName
        // Both branches set both views, so a recycled holder never keeps the previous row's
        // visibility.
        if (ticket?.state is Activated) {
            viewHolder.passengerCheckbox.visibility = View.GONE
            viewHolder.ivActivated.visibility = View.VISIBLE
        } else {
            viewHolder.passengerCheckbox.visibility = View.VISIBLE
            viewHolder.ivActivated.visibility = View.GONE
        }
        // The checkbox cannot be toggled by itself; the no-op listener replaces any earlier one,
        // and the fragment's row click listener changes the checked state.
        viewHolder.passengerCheckbox.isChecked = true
        viewHolder.passengerCheckbox.isClickable = false
        viewHolder.passengerCheckbox.setOnCheckedChangeListener { _, _ -> }

        // Swap the checkbox for the activated icon once the ticket becomes active
        observeTicket(viewHolder, mTicketsViewModel.getNotCancelledTickets()[position],
            Observer {
                // Only a switch to Activated is acted on; other emissions leave the visibility set
                // at bind time.
                if (it?.state is Activated) {
                    viewHolder.passengerCheckbox.visibility = View.GONE
                    viewHolder.ivActivated.visibility = View.VISIBLE
                }
            })

    }

    // A holder observes only the ticket of the row it is currently bound to.
    private fun <T> observeTicket(viewHolder: ViewHolder, ticket: LiveData<T>, observer: Observer<T>) {
        // Removing first stops a recycled holder from reacting to the ticket of a row it no longer
        // shows.
        viewHolder.removeTicketObserver?.invoke()
        // The item view's context must be a LifecycleOwner or the cast throws; the observer stays
        // attached for that owner's lifetime unless removed through the stored lambda.
        ticket.observe(viewHolder.passengerItem.context as LifecycleOwner, observer)
        viewHolder.removeTicketObserver = { ticket.removeObserver(observer) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_mticket_passenger, viewGroup, false)
        )

    /**
     * Queried on each call, so the count follows the view model's current list.
     */
    override fun getItemCount(): Int = mTicketsViewModel.getNotCancelledTickets().size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val passengerItem: ConstraintLayout = view.findViewById(R.id.passenger_item)
        val passengerCheckbox: AppCompatCheckBox = view.findViewById(R.id.cb_passenger)
        val passengerNameText: TextView = view.findViewById(R.id.tv_passenger_name)
        val ivActivated: AppCompatImageView = view.findViewById(R.id.iv_activated)
        /**
         * Null until the first bind; set by observeTicket.
         */
        var removeTicketObserver: (() -> Unit)? = null
    }

}
