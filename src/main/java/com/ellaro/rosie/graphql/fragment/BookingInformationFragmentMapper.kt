/*
 * Adapts BookingInformationFragment.invoke to ResponseFieldMapper, so the whole fragment can be
 * built from a ResponseReader through the mapper interface.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BookingInformationFragmentMapper : ResponseFieldMapper<BookingInformationFragment> {
  override fun map(responseReader: ResponseReader): BookingInformationFragment =
      BookingInformationFragment.invoke(responseReader)
}
