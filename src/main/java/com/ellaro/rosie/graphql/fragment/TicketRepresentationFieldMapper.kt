/*
 * Fits TicketRepresentation parsing to Apollo's ResponseFieldMapper interface by passing each
 * response reader straight to the TicketRepresentation companion's invoke, with no extra handling.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TicketRepresentationFieldMapper : ResponseFieldMapper<BookingInformationFragment.TicketRepresentation> {
  override fun map(responseReader: ResponseReader): BookingInformationFragment.TicketRepresentation =
    BookingInformationFragment.TicketRepresentation.invoke(responseReader)
}
