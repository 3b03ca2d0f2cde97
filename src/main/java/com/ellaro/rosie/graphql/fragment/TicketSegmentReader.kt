/*
 * Wraps the TicketSegment type's own response parser in a function object, which
 * TicketSegmentsItemReader then uses for each nested segment.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TicketSegmentReader : (ResponseReader) -> BookingInformationFragment.TicketSegment {
  override fun invoke(reader: ResponseReader): BookingInformationFragment.TicketSegment {
    return BookingInformationFragment.TicketSegment.invoke(reader)
  }
}
