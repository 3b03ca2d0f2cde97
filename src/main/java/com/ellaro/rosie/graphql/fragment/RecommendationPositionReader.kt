/*
 * Exposes the Position type's own response parser as a function object, so a nested-object read
 * can take it directly.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecommendationPositionReader : (ResponseReader) -> BookingInformationFragment.Position {
  override fun invoke(reader: ResponseReader): BookingInformationFragment.Position {
    return BookingInformationFragment.Position.invoke(reader)
  }
}
