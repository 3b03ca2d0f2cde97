/*
 * Serializes a list of Segment values into a response list, writing one object item per element.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each segment through its marshaller. */
internal object TicketsReservationSegmentsWriter : Function2<List<BookingInformationFragment.Segment>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<BookingInformationFragment.Segment>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list adds no items, just like an empty one; elements are non-nullable, so
    // marshaller() is called without a null check.
    list?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
  }
}
