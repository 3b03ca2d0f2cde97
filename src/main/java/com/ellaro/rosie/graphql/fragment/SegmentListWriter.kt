/*
 * Writes each Segment1 of a list as an object through its marshaller; a null list writes nothing,
 * and a null element passes a null marshaller.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Segment1

internal object SegmentListWriter : Function2<List<Segment1?>?, ResponseWriter.ListItemWriter, Unit>
    {
  override fun invoke(`object`: List<Segment1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    `object`?.forEach { it.let { listItemWriter.writeObject(it?.marshaller()) } }
  }
}
