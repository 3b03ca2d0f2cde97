/*
 * Binds a booking reservation into a ticket row and manages an optional "add return" strip below
 * it that slides in or out. bind stores the reservation's departure city, its show-return flag and
 * its composite key in fields and wires the click handlers; initReturnView reads those fields, so
 * it must run after bind. The showReturnLayout field is shared by initReturnView, the dismiss
 * click and the animation listener, and it picks the slide direction. The strip's visibility and
 * the container's bottom margin change together, so the 10 px gap appears only when the strip is
 * hidden.
 */
package com.ellaro.rosie.tickets

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation

import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.customview.ticket.NewTicketView
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_new_ticket.*

class NewTicketViewHolder(
    itemViewTicket: View,
    private var onItemClick: TicketsAdapter.OnItemClick?,
    private var ticketFragmentType: TicketsListFragment.TicketFragmentType
) :
    BaseViewHolder<BookingReservationDto>(itemViewTicket),
    LayoutContainer {

    private var showReturnLayout: Boolean = false
    private var itemViewTicket:View = itemViewTicket
    override val containerView: View = itemViewTicket
    private var arrivalCity: String = ""
    private var bookingCompositeKey: String = ""
    // A one-shot flag for each holder: it is never set back to true, so a recycled holder plays
    // the highlight animation at most once, even when it is bound to other items.
    private var showHighlightAnimation: Boolean = true

    override fun bind(bookingReservationDto: BookingReservationDto) {
        arrivalCity = bookingReservationDto.departureCity
        showReturnLayout = bookingReservationDto.showAddReturnView
        bookingCompositeKey = bookingReservationDto.bookingCompositeKey

        ticketListContainer.bind(bookingReservationDto, ticketFragmentType, isNewScreen = false)

        if (bookingReservationDto.isShouldHighlight && showHighlightAnimation) {
            showHighlightAnimation = false
            itemView.animation =
                AnimationUtils.loadAnimation(
                    itemViewTicket.context,
                    R.anim.item_list_animation
                )
        }

        // The highlight flag is cleared on the DTO object itself before the view is refreshed, so
        // later binds of the same object do not highlight it again.
        ticketListContainer.setSafeOnClickListener {
            bookingReservationDto.isShouldHighlight = false
            ticketListContainer.updateHighlight(bookingReservationDto, ticketFragmentType, isNewScreen = false)
            onItemClick?.onItemClick(ticketListContainer, bookingReservationDto)
        }
        addReturnTicketTextView.setSafeOnClickListener {
            onItemClick?.onAddReturnTicketClicked(bookingCompositeKey)
        }
    }

    fun initReturnView(showReturnAnimation: Boolean, itemCount: Int) {
        if (showReturnLayout) {
            onItemClick?.onAddReturnTicketShown(bookingCompositeKey)
            // The text is the localized "add return" string, then a space, then the stored city.
            addReturnTicketTextView.text =
                "${addReturnTicketTextView.context.getText(R.string.my_bookings_list_add_return)} $arrivalCity"
            // For add Return View animation

            if (showReturnAnimation) {
                // INVISIBLE, unlike GONE, keeps the strip measured, so its height is known when
                // the delayed animation computes its offsets. The delay staggers rows; for
                // example, an itemCount of 3 starts the slide after 900 ms.
                returnTicketLayout.visibility = View.INVISIBLE
                // Set visibility to visible after delay
                showReturnLayout(itemCount * 300L)
            } else {
                returnTicketLayout.visibility = View.VISIBLE
            }

            // Dismiss reuses showReturnLayout with the flag set to false, so it runs the hide
            // animation.
            dismissImageView.setOnClickListener {
                // For add Return View dismiss animation
                showReturnLayout = false
                showReturnLayout()
                onItemClick?.onAddReturnTicketDismissed(bookingCompositeKey)
            }
        } else {

            (ticketListContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 10
            // For Add Return View
            returnTicketLayout.visibility = View.GONE
        }
    }

    private fun showReturnLayout(delayTime: Long = 0) {
        returnTicketLayout.postDelayed(fun() {
            // Example with a height of 40: showing slides from -50 to 0, and hiding slides from 0
            // to -40.
            val fromY = if (showReturnLayout) (-returnTicketLayout.height - 10).toFloat() else 0f
            val toY = if (showReturnLayout) 0f else (-returnTicketLayout.height).toFloat()
            val translateAnimation = TranslateAnimation(0f, 0f, fromY, toY).apply {
                duration = 300L
                // fillAfter keeps the strip at its final translated position after the animation
                // ends.
                fillAfter = true
            }

            // Add animation listener to clear or set animation after the show anim is complete
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    if (showReturnLayout) {
                        // The strip is made visible as soon as the show slide starts, so the
                        // movement can be seen.
                        updateReturnLayoutVisibility(true)
                    }
                }

                override fun onAnimationEnd(animation: Animation?) {
                    if (!showReturnLayout) {
                        updateReturnLayoutVisibility(false)
                    }
                    // The flag is cleared after both directions, so another initReturnView call
                    // without a new bind takes the hidden branch.
                    showReturnLayout = false
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
            returnTicketLayout.startAnimation(translateAnimation)
        }, delayTime)
    }

    private fun updateReturnLayoutVisibility(showView: Boolean) {
        // The margin is 0 while the strip is visible, so the strip sits flush under the ticket.
        // requestLayout then applies the changed margin.
        returnTicketLayout.visibility = if (showView) View.VISIBLE else View.GONE
        (ticketListContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            if (showView) 0 else 10
        ticketListContainer.requestLayout()
    }

}
