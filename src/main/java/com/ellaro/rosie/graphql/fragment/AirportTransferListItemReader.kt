/*
 * Reads one airport-transfer list element as an object through AirportTransferObjectReader; the
 * non-null cast throws if readObject returns null.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.AirportTransfer

internal object AirportTransferListItemReader : Function1<ResponseReader.ListItemReader,
    AirportTransfer> {
  override fun invoke(reader: ResponseReader.ListItemReader): AirportTransfer =
      reader.readObject(AirportTransferObjectReader) as AirportTransfer
}
