/*
 * Builds one BookingInformationFragment.Ticket from a response list item by reading that item as a
 * nested object.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one ticket list item. */
internal object TicketsReservationTicketListReader : Function1<ResponseReader.ListItemReader,
    BookingInformationFragment.Ticket> {
  override fun invoke(reader: ResponseReader.ListItemReader): BookingInformationFragment.Ticket =
      reader.readObject<BookingInformationFragment.Ticket> {
        // The lambda receives a reader over the item's own fields and leaves all parsing to
        // Ticket.invoke.
        BookingInformationFragment.Ticket.invoke(it)
      }
}
