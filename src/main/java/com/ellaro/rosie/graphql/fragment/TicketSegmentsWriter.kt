/*
 * Writes ticket segments in list order; a null list writes no items, and because elements are
 * non-null, each marshaller is called without a null check.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TicketSegmentsWriter : (List<BookingInformationFragment.TicketSegment>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<BookingInformationFragment.TicketSegment>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { item ->
      listItemWriter.writeObject(item.marshaller())
    }
  }
}
