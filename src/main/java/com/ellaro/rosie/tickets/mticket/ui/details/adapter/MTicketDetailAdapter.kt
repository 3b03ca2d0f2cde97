/*
 * Lists each not-cancelled ticket as one row followed by a single footer row, asking the view
 * model for the list on every call instead of caching it. getItemCount and getItemViewType agree
 * on the layout: with n tickets, positions 0 to n-1 are ticket rows and position n is the footer.
 * The footer binds to the first ticket, and ticket rows refresh their nested list whenever they
 * are attached.
 */
package com.ellaro.rosie.tickets.mticket.ui.details.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.ui.details.adapter.viewholder.MTicketDetailItemViewHolder
import com.ellaro.rosie.tickets.mticket.ui.details.adapter.viewholder.MTicketFooterViewHolder

private const val VIEW_TYPE_LIST_ITEM = 1

private const val VIEW_TYPE_LIST_FOOTER = 2

class MTicketDetailAdapter(private val mTicketsViewModel: MTicketsViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when (viewType) {
            VIEW_TYPE_LIST_ITEM -> MTicketDetailItemViewHolder.create(parent)
            else -> MTicketFooterViewHolder.create(parent)
        }
    }


    /**
     * With 3 tickets, positions 0, 1 and 2 give VIEW_TYPE_LIST_ITEM and position 3 gives
     * VIEW_TYPE_LIST_FOOTER.
     */
    override fun getItemViewType(position: Int): Int {

        val isListItem =
            position >= 0 && position < mTicketsViewModel.getNotCancelledTickets().size

        return when (isListItem) {
            true -> VIEW_TYPE_LIST_ITEM
            else -> VIEW_TYPE_LIST_FOOTER
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows, so the footer never appears on its own.
        return if (mTicketsViewModel.getNotCancelledTickets().isEmpty()) {
            0
        } else {
            //+ 1 to accommodate FooterItem
            mTicketsViewModel.getNotCancelledTickets().size + 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is MTicketDetailItemViewHolder) {
            holder.bind(mTicketsViewModel.getNotCancelledTickets()[position], mTicketsViewModel)
        }
        if (holder is MTicketFooterViewHolder) {
            // The footer shows purchase and restriction data from the first not-cancelled ticket;
            // a footer only exists when the list is non-empty, so index 0 is present.
            holder.bind(mTicketsViewModel.getNotCancelledTickets()[0])
        }
    }

    /**
     * Each time a ticket row comes on screen, its MTicketDetailsView refreshes its inner list.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is MTicketDetailItemViewHolder) {
            holder.refreshChildRecyclerView()
        }
    }
}
