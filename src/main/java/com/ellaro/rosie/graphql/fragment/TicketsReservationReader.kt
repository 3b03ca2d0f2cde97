/*
 * Function1 that turns a ResponseReader into a TicketsReservation by calling TicketsReservation's
 * reader-taking constructor, so list readers can reuse it.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.TicketsReservation

object TicketsReservationReader : Function1<ResponseReader, TicketsReservation> {
  override fun invoke(reader: ResponseReader): TicketsReservation = TicketsReservation(reader) 
}
