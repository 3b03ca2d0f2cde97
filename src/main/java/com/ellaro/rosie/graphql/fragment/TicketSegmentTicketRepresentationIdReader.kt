/*
 * Reads one element of the ticket-representation ID list as the ID custom scalar, and returns that
 * value as a String.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.type.CustomType

internal object TicketSegmentTicketRepresentationIdReader : (ResponseReader.ListItemReader) -> String {
  override fun invoke(reader: ResponseReader.ListItemReader): String {
    return reader.readCustomType(CustomType.ID)
  }
}
