/*
 * Maps each ticket information key to a drawable resource id, read through the public drawable
 * field.
 */
package com.ellaro.rosie.model.internal;

import com.ellaro.rosie.R;

public enum TicketKeyDrawable {

    price(R.drawable.ic_ticketinfo_bastardo),
    cancellation(R.drawable.ic_ticketinfo_cancellation),
    validity(R.drawable.ic_ticketinfo_validity),

    creditCards(R.drawable.ic_search_card);

    public final int drawable;

    TicketKeyDrawable(final int drawable) {
        this.drawable = drawable;
    }

}
