/*
 * Fits TicketSegment parsing to Apollo's ResponseFieldMapper interface by passing each response
 * reader straight to the TicketSegment companion's invoke, unchanged.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TicketSegmentFieldMapper : ResponseFieldMapper<BookingInformationFragment.TicketSegment> {
  override fun map(responseReader: ResponseReader): BookingInformationFragment.TicketSegment =
    BookingInformationFragment.TicketSegment.invoke(responseReader)
}
