/*
 * Serializes a list of TicketsReservation values into a response list, writing one object item per
 * element.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each tickets reservation through its marshaller. */
internal object TicketsReservationsWriter : Function2<List<BookingInformationFragment.TicketsReservation>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<BookingInformationFragment.TicketsReservation>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list adds no items, just like an empty one; elements are non-nullable, so
    // marshaller() is called without a null check.
    list?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
  }
}
