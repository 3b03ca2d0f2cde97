/*
 * Wraps the ExchangeRatePrice type's own response parser in a function object, so that list-item
 * readers can pass it to readObject for each nested price.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecommendationExchangeRatePriceReader : (ResponseReader) -> BookingInformationFragment.ExchangeRatePrice {
  override fun invoke(reader: ResponseReader): BookingInformationFragment.ExchangeRatePrice {
    return BookingInformationFragment.ExchangeRatePrice.invoke(reader)
  }
}
