package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import com.ellaro.rosie.graphql.type.CustomType

/** Writes ticket segment ids as ID scalars. */
internal object TicketSegmentIdsWriter : Function2<List<String?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing at all, and null ids inside a list are passed to the writer
    // unchanged.
    list?.forEach { item -> listItemWriter.writeCustom(CustomType.ID, item) }
  }
}
