/*
 * Reads one segment list element as a Segment1 object through SegmentObjectReader; the non-null
 * cast throws if readObject returns null.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Segment1

internal object SegmentListItemReader : Function1<ResponseReader.ListItemReader, Segment1> {
  override fun invoke(reader: ResponseReader.ListItemReader): Segment1 =
      reader.readObject(SegmentObjectReader) as Segment1
}
