/*
 * Apollo mapper for Recommendation: map reads nothing itself and hands the ResponseReader to
 * Recommendation's reader-taking constructor, returning that instance.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Recommendation

object RecommendationMapper : ResponseFieldMapper<Recommendation> {
  override fun map(responseReader: ResponseReader): Recommendation = Recommendation(responseReader) 
}
