/*
 * Builds a Segment1 from a ResponseReader; SegmentListItemReader hands this object to readObject
 * for each element.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Segment1

internal object SegmentObjectReader : Function1<ResponseReader, Segment1> {
  override fun invoke(reader: ResponseReader): Segment1 = Segment1.invoke(reader)
}
