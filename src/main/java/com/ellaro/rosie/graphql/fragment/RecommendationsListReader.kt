/*
 * Reads one Recommendation list element: readObject opens the element as an object and passes its
 * reader to RecommendationReader; the declared result type allows null.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Recommendation

object RecommendationsListReader : Function1<ResponseReader.ListItemReader, Recommendation?> {
  override fun invoke(reader: ResponseReader.ListItemReader): Recommendation? =  reader.readObject<Recommendation> {
        		RecommendationReader.invoke(it)
  }
}
