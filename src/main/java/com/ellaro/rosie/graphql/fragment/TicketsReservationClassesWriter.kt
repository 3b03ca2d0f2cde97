/*
 * Serializes a list of Class values into a response list, writing one object item per element.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each class through its marshaller. */
internal object TicketsReservationClassesWriter : Function2<List<BookingInformationFragment.Class>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<BookingInformationFragment.Class>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list adds no items, just like an empty one; elements are non-nullable, so
    // marshaller() is called without a null check.
    list?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
  }
}
