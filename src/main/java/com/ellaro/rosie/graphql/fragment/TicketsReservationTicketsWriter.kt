/*
 * Serializes a list of Ticket values into a response list, writing one object item per element.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each ticket through its marshaller. */
internal object TicketsReservationTicketsWriter : Function2<List<BookingInformationFragment.Ticket>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<BookingInformationFragment.Ticket>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list adds no items, just like an empty one; elements are non-nullable, so
    // marshaller() is called without a null check.
    list?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
  }
}
