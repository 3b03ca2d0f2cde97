package com.ellaro.rosie.tickets.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of the older ticket list (layout_ticket): the ticket card with the return-journey offer
 * and the highlight mark, stacked.
 */
class TicketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
