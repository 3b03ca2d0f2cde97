/*
 * Writes a segment's seats in list order; a null list writes no items, and a null seat is passed
 * to writeObject as null.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TicketSegmentSeatsWriter : (List<BookingInformationFragment.Seat?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<BookingInformationFragment.Seat?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { item ->
      listItemWriter.writeObject(item?.marshaller())
    }
  }
}
