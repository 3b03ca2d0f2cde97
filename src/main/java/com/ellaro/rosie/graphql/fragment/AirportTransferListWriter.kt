/*
 * Writes each airport transfer of a list as an object through its marshaller; a null list writes
 * nothing, and a null element passes a null marshaller.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.AirportTransfer

internal object AirportTransferListWriter :
    Function2<List<AirportTransfer?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(`object`: List<AirportTransfer?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    `object`?.forEach { it.let { listItemWriter.writeObject(it?.marshaller()) } }
  }
}
