/*
 * Serializes a list of Fare values into a response list, writing one object item per element.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each fare through its marshaller. */
internal object TicketsReservationFaresWriter : Function2<List<BookingInformationFragment.Fare>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<BookingInformationFragment.Fare>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list adds no items, just like an empty one; elements are non-nullable, so
    // marshaller() is called without a null check.
    list?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
  }
}
