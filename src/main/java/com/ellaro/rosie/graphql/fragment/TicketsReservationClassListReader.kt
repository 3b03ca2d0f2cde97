/*
 * Builds one BookingInformationFragment.Class from a response list item by reading that item as a
 * nested object.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one class list item. */
internal object TicketsReservationClassListReader : Function1<ResponseReader.ListItemReader,
    BookingInformationFragment.Class> {
  override fun invoke(reader: ResponseReader.ListItemReader): BookingInformationFragment.Class =
      reader.readObject<BookingInformationFragment.Class> {
        // The lambda receives a reader over the item's own fields and leaves all parsing to
        // Class.invoke.
        BookingInformationFragment.Class.invoke(it)
      }
}
