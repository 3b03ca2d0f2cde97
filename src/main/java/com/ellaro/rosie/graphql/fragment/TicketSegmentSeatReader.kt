/*
 * Wraps the Seat type's own response parser in a function object, which
 * TicketSegmentSeatsItemReader then uses for each seat.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TicketSegmentSeatReader : (ResponseReader) -> BookingInformationFragment.Seat {
  override fun invoke(reader: ResponseReader): BookingInformationFragment.Seat {
    return BookingInformationFragment.Seat.invoke(reader)
  }
}
