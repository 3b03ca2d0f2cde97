/*
 * Reads one ticket segment list element as a nested object through TicketSegmentReader; its return
 * type does not allow a null segment.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TicketSegmentsItemReader : (ResponseReader.ListItemReader) -> BookingInformationFragment.TicketSegment {
  override fun invoke(reader: ResponseReader.ListItemReader): BookingInformationFragment.TicketSegment {
    return reader.readObject(TicketSegmentReader)
  }
}
