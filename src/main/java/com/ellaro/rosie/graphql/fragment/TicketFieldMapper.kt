/*
 * Fits Ticket parsing to Apollo's ResponseFieldMapper interface by passing each response reader
 * straight to the Ticket companion's invoke, unchanged.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TicketFieldMapper : ResponseFieldMapper<BookingInformationFragment.Ticket> {
  override fun map(responseReader: ResponseReader): BookingInformationFragment.Ticket =
    BookingInformationFragment.Ticket.invoke(responseReader)
}
