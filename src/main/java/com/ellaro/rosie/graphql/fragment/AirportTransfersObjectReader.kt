/*
 * Function object that builds BookingInformationFragment.AirportTransfers from a ResponseReader by
 * delegating to its invoke, for use where a reader function is expected.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AirportTransfersObjectReader :
    Function1<ResponseReader, BookingInformationFragment.AirportTransfers> {
  override fun invoke(reader: ResponseReader): BookingInformationFragment.AirportTransfers =
      BookingInformationFragment.AirportTransfers.invoke(reader)
}
