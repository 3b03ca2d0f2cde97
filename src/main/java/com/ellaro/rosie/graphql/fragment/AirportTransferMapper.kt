/*
 * Adapts AirportTransfer.invoke to the ResponseFieldMapper interface, so mapper-based callers can
 * build an AirportTransfer from a ResponseReader.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.AirportTransfer

class AirportTransferMapper : ResponseFieldMapper<AirportTransfer> {
  override fun map(responseReader: ResponseReader): AirportTransfer =
      AirportTransfer.invoke(responseReader)
}
