/*
 * Reads one seat list element as a nested object through TicketSegmentSeatReader; its nullable
 * return type lets the list hold null seats.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TicketSegmentSeatsItemReader : (ResponseReader.ListItemReader) -> BookingInformationFragment.Seat? {
  override fun invoke(reader: ResponseReader.ListItemReader): BookingInformationFragment.Seat? {
    return reader.readObject(TicketSegmentSeatReader)
  }
}
