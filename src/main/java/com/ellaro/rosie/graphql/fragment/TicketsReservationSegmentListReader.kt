/*
 * Builds one BookingInformationFragment.Segment from a response list item by reading that item as
 * a nested object.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one segment list item. */
internal object TicketsReservationSegmentListReader : Function1<ResponseReader.ListItemReader,
    BookingInformationFragment.Segment> {
  override fun invoke(reader: ResponseReader.ListItemReader): BookingInformationFragment.Segment =
      reader.readObject<BookingInformationFragment.Segment> {
        // The lambda receives a reader over the item's own fields and leaves all parsing to
        // Segment.invoke.
        BookingInformationFragment.Segment.invoke(it)
      }
}
