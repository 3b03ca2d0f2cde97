/*
 * Reads one TicketsReservation list element: readObject hands the element's nested reader to
 * TicketsReservationReader, which builds the object, and the declared result type allows null.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.TicketsReservation

object TicketsReservationsListReader : Function1<ResponseReader.ListItemReader, TicketsReservation?> {
  override fun invoke(reader: ResponseReader.ListItemReader): TicketsReservation? =  reader.readObject<TicketsReservation> {
        		TicketsReservationReader.invoke(it)
  }
}
