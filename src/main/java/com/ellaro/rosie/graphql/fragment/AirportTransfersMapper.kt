/*
 * Adapts AirportTransfers.invoke to ResponseFieldMapper; it builds the plural AirportTransfers
 * type, not the single AirportTransfer that AirportTransferMapper returns.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.AirportTransfers

class AirportTransfersMapper : ResponseFieldMapper<AirportTransfers> {
  override fun map(responseReader: ResponseReader): AirportTransfers =
      AirportTransfers.invoke(responseReader)
}
