/*
 * Function object that builds an AirportTransfer from a ResponseReader;
 * AirportTransferListItemReader passes it to readObject for each list element.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.AirportTransfer

internal object AirportTransferObjectReader : Function1<ResponseReader, AirportTransfer> {
  override fun invoke(reader: ResponseReader): AirportTransfer = AirportTransfer.invoke(reader)
}
