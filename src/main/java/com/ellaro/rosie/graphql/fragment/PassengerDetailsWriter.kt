package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each passenger detail through its marshaller; null entries are written as null. */
internal object PassengerDetailsWriter : Function2<List<BookingInformationFragment.PassengerDetail?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<BookingInformationFragment.PassengerDetail?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null entry gives writeObject a null marshaller, so the item is written as null rather than
    // skipped.
    list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
  }
}
