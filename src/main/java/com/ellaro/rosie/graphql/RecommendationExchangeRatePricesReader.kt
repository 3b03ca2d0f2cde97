/*
 * Reads one element of an exchange-rate price list: it asks the list-item reader for an object and
 * converts that object with RecommendationExchangeRatePriceReader.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.SearchRecommendationsQuery.ExchangeRatePrice

internal object RecommendationExchangeRatePricesReader : Function1<ResponseReader.ListItemReader, ExchangeRatePrice> {
    override fun invoke(reader: ResponseReader.ListItemReader): ExchangeRatePrice {
        return reader.readObject<ExchangeRatePrice>(RecommendationExchangeRatePriceReader)
    }
}
