/*
 * Writes exchange-rate prices into a list field, leaving each element's output to its own
 * marshaller.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.ellaro.rosie.graphql.SearchRecommendationsQuery.ExchangeRatePrice

internal object RecommendationExchangeRatePricesWriter : Function2<List<ExchangeRatePrice?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<ExchangeRatePrice?>?, listItemWriter: ListItemWriter) {
    // A null list writes nothing. A null element still reaches writeObject, as a null marshaller.
    list?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
