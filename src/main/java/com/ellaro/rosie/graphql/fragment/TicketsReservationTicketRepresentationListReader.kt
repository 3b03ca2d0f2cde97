/*
 * Builds one BookingInformationFragment.TicketRepresentation from a response list item by reading
 * that item as a nested object.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one ticket representation list item. */
internal object TicketsReservationTicketRepresentationListReader : Function1<ResponseReader.ListItemReader,
    BookingInformationFragment.TicketRepresentation> {
  override fun invoke(reader: ResponseReader.ListItemReader): BookingInformationFragment.TicketRepresentation =
      reader.readObject<BookingInformationFragment.TicketRepresentation> {
        // The lambda receives a reader over the item's own fields and leaves all parsing to
        // TicketRepresentation.invoke.
        BookingInformationFragment.TicketRepresentation.invoke(it)
      }
}
