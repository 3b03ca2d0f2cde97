/*
 * Fits Seat parsing to Apollo's ResponseFieldMapper interface by passing each response reader
 * straight to the Seat companion's invoke, unchanged.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SeatFieldMapper : ResponseFieldMapper<BookingInformationFragment.Seat> {
  override fun map(responseReader: ResponseReader): BookingInformationFragment.Seat =
    BookingInformationFragment.Seat.invoke(responseReader)
}
