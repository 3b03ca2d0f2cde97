/*
 * Binds one booking to a list row. It fills a TicketView, toggles a highlight marker, plays an
 * update animation once, and forwards taps to the adapter's OnItemClick listener. bind copies the
 * arrival city, the add-return flag and the booking key into fields. initReturnView later reads
 * those fields to show or hide the return-journey prompt, so bind must run first for each row.
 */
package com.ellaro.rosie.tickets

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.bookings.domain.model.BookingItemModel
import com.ellaro.rosie.customview.ticket.TicketView
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.ui.extensions.setShown
import com.ellaro.rosie.util.ViewUtil

class TicketViewHolder(private var itemViewTicket: View,
                       private var onItemClick: TicketsAdapter.OnItemClick?,
                       private var ticketFragmentType: TicketsListFragment.TicketFragmentType) :
    BaseViewHolder<BookingItemModel>(itemViewTicket) {
    override val containerView: View = itemViewTicket
    private var showReturnLayout: Boolean = false
    private var arrivalCity: String = ""
    private var bookingCompositeKey: String = ""
    private val ticketListContainer = containerView.findViewById<TicketView>(R.id.ticketListContainer)
    private val returnTicketLayout = containerView.findViewById<View>(R.id.returnTicketLayout)
    private val addReturnTicketTextView = containerView.findViewById<TextView>(R.id.addReturnTicketTextView)
    private val viewHighlight: ImageView = containerView.findViewById(R.id.viewHighlight)

    override fun bind(bookingItemModel: BookingItemModel) {
        // Uses the departure city, falling back to the departure station when the city is empty.
        // The result fills the return prompt text.
        arrivalCity = if (bookingItemModel.departureCity.isEmpty()) bookingItemModel.departureStation else bookingItemModel.departureCity
        showReturnLayout = bookingItemModel.showAddReturnView
        bookingCompositeKey = bookingItemModel.bookingCompositeKey
        ticketListContainer.bind(bookingItemModel)
        updateHighlight(bookingItemModel, ticketFragmentType, false)

        // The flag is cleared on the model itself, so rebinding the same model does not replay the
        // animation.
        if (bookingItemModel.showUpdateAnimation) {
            itemView.animation = AnimationUtils.loadAnimation(itemViewTicket.context, R.anim.item_list_animation)
            bookingItemModel.showUpdateAnimation = false
        }

        // A tap recomputes the highlight from the model before notifying the listener. Both calls
        // pass false for isFromCompanion.
        ticketListContainer.setSafeOnClickListener {
            updateHighlight(bookingItemModel, ticketFragmentType, false)
            onItemClick?.onItemClick(ticketListContainer, bookingItemModel)
        }

        // Reads the field instead of the model, so it uses the key from this holder's latest bind.
        returnTicketLayout.setSafeOnClickListener {
            onItemClick?.onAddReturnTicketClicked(bookingCompositeKey)
        }
    }

    private fun isHighlightOrNewUpdatesAvailable(ticketItem: BookingItemModel): Boolean = ticketItem.hasUpdate

    private fun isUpcoming(ticketFragmentType: TicketsListFragment.TicketFragmentType) =
        ticketFragmentType == TicketsListFragment.TicketFragmentType.UPCOMING


    private fun updateHighlight(ticketItem: BookingItemModel, ticketFragmentType: TicketsListFragment.TicketFragmentType,
                                isFromCompanion: Boolean) {
        // The marker shows only when all three conditions hold. For example, an upcoming booking
        // with hasUpdate true is highlighted, while the same booking in another tab is not.
        viewHighlight.setShown(!isFromCompanion && isUpcoming(ticketFragmentType) && isHighlightOrNewUpdatesAvailable(ticketItem))
    }

    fun initReturnView() {
        if (showReturnLayout) {
            // The listener is told each time this runs with the prompt visible, and the title is
            // filled with arrivalCity.
            onItemClick?.onAddReturnTicketShown(bookingCompositeKey)
            addReturnTicketTextView.text = addReturnTicketTextView.context.getString(R.string.your_bookings_return_journey_promotion_title, arrivalCity)
            returnTicketLayout.visibility = View.VISIBLE
        } else {
            // reset the bottom margin when the return ticket layout is hidden
            val layoutParams = ticketListContainer.layoutParams as ViewGroup.MarginLayoutParams
            // Converts 2 dp to pixels for the view's display density.
            layoutParams.bottomMargin = ViewUtil.dpToPx(ticketListContainer.context, 2)
            returnTicketLayout.visibility = View.GONE
        }
    }
}
