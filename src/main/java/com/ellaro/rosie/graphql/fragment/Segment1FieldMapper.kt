/*
 * Fits Segment1 parsing to Apollo's ResponseFieldMapper interface by passing each response reader
 * straight to the Segment1 companion's invoke, with no extra handling.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Segment1FieldMapper : ResponseFieldMapper<BookingInformationFragment.Segment1> {
  override fun map(responseReader: ResponseReader): BookingInformationFragment.Segment1 =
    BookingInformationFragment.Segment1.invoke(responseReader)
}
