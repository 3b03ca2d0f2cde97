/*
 * Fits Segment parsing to Apollo's ResponseFieldMapper interface by passing each response reader
 * straight to the Segment companion's invoke, unchanged.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SegmentFieldMapper : ResponseFieldMapper<BookingInformationFragment.Segment> {
  override fun map(responseReader: ResponseReader): BookingInformationFragment.Segment =
    BookingInformationFragment.Segment.invoke(responseReader)
}
