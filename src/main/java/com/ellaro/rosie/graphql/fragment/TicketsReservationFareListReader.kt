/*
 * Builds one BookingInformationFragment.Fare from a response list item by reading that item as a
 * nested object.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one fare list item. */
internal object TicketsReservationFareListReader : Function1<ResponseReader.ListItemReader,
    BookingInformationFragment.Fare> {
  override fun invoke(reader: ResponseReader.ListItemReader): BookingInformationFragment.Fare =
      reader.readObject<BookingInformationFragment.Fare> {
        // The lambda receives a reader over the item's own fields and leaves all parsing to
        // Fare.invoke.
        BookingInformationFragment.Fare.invoke(it)
      }
}
