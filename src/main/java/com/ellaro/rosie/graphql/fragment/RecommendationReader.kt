/*
 * Wraps Recommendation(reader) as a Function1, so the list reader and other callers can use it as
 * a plain function.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Recommendation

object RecommendationReader : Function1<ResponseReader, Recommendation> {
  override fun invoke(reader: ResponseReader): Recommendation = Recommendation(reader) 
}
