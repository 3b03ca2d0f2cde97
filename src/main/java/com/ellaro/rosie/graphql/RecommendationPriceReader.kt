/*
 * Builds a Price from an object reader by passing the reader to the Price constructor.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.SearchRecommendationsQuery.Price

internal object RecommendationPriceReader : Function1<ResponseReader, Price> {
  override fun invoke(reader: ResponseReader): Price {
    return Price(reader)
  }
}
