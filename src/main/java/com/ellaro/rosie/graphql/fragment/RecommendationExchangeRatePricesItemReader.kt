/*
 * Reads one element of an exchange-rate price list as a nested object, and hands its fields to
 * RecommendationExchangeRatePriceReader to parse.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecommendationExchangeRatePricesItemReader : (ResponseReader.ListItemReader) -> BookingInformationFragment.ExchangeRatePrice {
  override fun invoke(reader: ResponseReader.ListItemReader): BookingInformationFragment.ExchangeRatePrice {
    return reader.readObject(RecommendationExchangeRatePriceReader)
  }
}
