/*
 * Writes segment IDs as ID custom scalars, in list order; a null list writes no items, and null
 * entries are still passed on to writeCustom.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import com.ellaro.rosie.graphql.type.CustomType

internal object TicketSegmentIdsWriter : (List<String?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { item ->
      listItemWriter.writeCustom(CustomType.ID, item)
    }
  }
}
