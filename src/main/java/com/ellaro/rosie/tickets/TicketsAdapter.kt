/*
 * Feeds a RecyclerView with a header row at position 0, one row per booking in userTickets and,
 * only for the UPCOMING fragment type, a trailing retrieve-booking row. getItemCount,
 * getItemViewType and getTicketForPosition share the same offset of one for the header, so adapter
 * position p shows userTickets[p - 1]. onCreateViewHolder picks a layout from the TicketType
 * ordinal that getItemViewType returns, and onBindViewHolder dispatches on the holder class.
 * Retrieve clicks go to the optional OnItemClick listener and are dropped when it is null.
 */
package com.ellaro.rosie.tickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.bookings.domain.model.BookingItemModel
import com.ellaro.rosie.lib.R
import java.util.Locale

class TicketsAdapter(
        private val onItemClick: OnItemClick?,
        private val ticketFragmentType: TicketsListFragment.TicketFragmentType,
        private val isRetrieveBookingButtonActive: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val FIRST_TICKET = 0
    }

    lateinit var mLocale: Locale

    /**
     * Filled by copying in update, so later changes to the caller's list are not shown until
     * update is called again.
     */
    private val userTickets = mutableListOf<BookingItemModel>()

    fun update(tickets: List<BookingItemModel>) {
        userTickets.clear()
        userTickets.addAll(tickets)
        // A full refresh is used because the item count and every position may change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                TicketType.TICKET.ordinal -> {
                    val view: View = LayoutInflater
                            .from(parent.context)
                            .inflate(R.layout.list_item_ticket, parent, false)
                    TicketViewHolder(view, onItemClick, ticketFragmentType)
                }
                TicketType.RETRIEVE.ordinal -> {
                    val retrieveView: View = LayoutInflater
                            .from(parent.context)
                            .inflate(R.layout.tickets_retrieve_info, parent, false)
                    RetrieveViewHolder(retrieveView)
                }
                TicketType.NEW_RETRIEVE.ordinal -> {
                    val newRetrieveView: View = LayoutInflater
                            .from(parent.context)
                            .inflate(R.layout.item_tickets_retrieve_info, parent, false)
                    RetrieveViewHolder(newRetrieveView)
                }
                else -> {
                    val headerView: View = LayoutInflater
                            .from(parent.context)
                            .inflate(R.layout.tickets_header, parent, false)
                    HeaderViewHolder(headerView)
                }
            }

    override fun getItemViewType(position: Int): Int {

        return when {
            // Checked first, so position 0 is always the header, even when the list is empty.
            isHeaderPosition(position) -> {
                TicketType.HEADER.ordinal
            }
            //we show retrieve booking button only on Upcoming tickets
            isLastItemPosition(position) && isUpcoming() -> {
                if (isRetrieveBookingButtonActive) TicketType.NEW_RETRIEVE.ordinal else TicketType.RETRIEVE.ordinal
            }
            else -> TicketType.TICKET.ordinal
        }
    }

    private fun isLastItemPosition(position: Int) = position == itemCount - 1

    private fun isWarningPosition(position: Int) = position == itemCount - 2


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TicketViewHolder -> {
                val ticket = getTicketForPosition(position)
                // A null ticket means the position is outside userTickets, and the holder is left
                // unbound.
                if (ticket != null) {
                    holder.apply {
                        bind(ticket)
                        initReturnView()
                    }
                }
            }
            is RetrieveViewHolder -> {
                holder.build()
            }
            is HeaderViewHolder -> {
                holder.build()
            }
        }
    }

    fun refreshTicketWithPosition(bookingCompositeKey: String) {

        val positionOfRefreshedItem = userTickets.indexOfFirst { it -> it.bookingCompositeKey == bookingCompositeKey }

        // Adds 1 to skip the header row; an unknown key gives -1 and nothing is refreshed.
        if (positionOfRefreshedItem != -1) notifyItemChanged(positionOfRefreshedItem + 1)
    }

    private fun getTicketForPosition(position: Int): BookingItemModel? {
        if (userTickets.isEmpty()) {
            return null
        } else if (position == FIRST_TICKET + 1) {
            return userTickets[0]
        } else {
            // Removes the header offset, for example position 3 gives userTickets[2].
            val ticketPosition = position - 1
            if (ticketPosition >= 0 && ticketPosition < userTickets.size) {
                return userTickets[ticketPosition]
            } else {
                return null
            }
        }
    }

    override fun getItemCount(): Int {

        if (isUpcoming()) {
            // An empty upcoming list still gives 2 rows, header and retrieve.
            return userTickets.size + 2 //first row is the header, last row is the link for retrieve booking
        } else {
            return userTickets.size + 1 //first row is the header
        }
    }

    private fun isUpcoming() = ticketFragmentType == TicketsListFragment.TicketFragmentType.UPCOMING

    private fun isHeaderPosition(position: Int): Boolean {
        return position == 0
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun build() {
        }
    }

    inner class RetrieveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val containerView: View
            get() = this.itemView

        fun build() {
            // The whole row and the retrieveLink button both report a retrieve click with true.
            this.containerView.setOnClickListener {
                onItemClick?.onRetrieveClicked(true)
            }
            val itemView = this.containerView
            // Both retrieve layouts need a Button with id retrieveLink, since the cast fails if
            // findViewById finds none.
            val textView: Button = itemView.findViewById(R.id.retrieveLink) as Button
            textView.setOnClickListener {
                onItemClick?.onRetrieveClicked(true)
            }
        }
    }

    interface OnItemClick {

        fun onItemClick(view: View, bookingItemModel: BookingItemModel)

        fun onRetrieveClicked(hasBookings: Boolean)

        fun onAddReturnTicketClicked(bookingCompositeKey: String)

        fun onAddReturnTicketShown(bookingCompositeKey: String)
    }


    /**
     * The ordinals serve as RecyclerView view type ids in getItemViewType and onCreateViewHolder.
     */
    enum class TicketType {
        TICKET,
        HEADER,
        RETRIEVE,
        NEW_RETRIEVE
    }

}
