/*
 * Exposes TicketsReservation parsing as a ResponseFieldMapper, so code that expects that interface
 * can map a response reader into a reservation.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object TicketsReservationMapper : ResponseFieldMapper<BookingInformationFragment.TicketsReservation> {
  override fun map(responseReader: ResponseReader): BookingInformationFragment.TicketsReservation {
    // All field reading is delegated to TicketsReservation.invoke, so this mapper and direct
    // invoke calls parse the same way.
    return BookingInformationFragment.TicketsReservation.invoke(responseReader)
  }
}
