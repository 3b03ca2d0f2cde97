/*
 * Adapts BookingInformationFragment.Class.invoke to ResponseFieldMapper; the name refers to that
 * nested Class type, not to Kotlin or Java classes.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ClassMapper : ResponseFieldMapper<BookingInformationFragment.Class> {
  override fun map(responseReader: ResponseReader): BookingInformationFragment.Class =
      BookingInformationFragment.Class.invoke(responseReader)
}
