/*
 * Apollo response mapper that builds an ExchangeRatePrice by passing the whole ResponseReader to
 * that class's reader-taking constructor, so no fields are read here.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.ExchangeRatePrice

object ExchangeRatePriceMapper : ResponseFieldMapper<ExchangeRatePrice> {
  override fun map(responseReader: ResponseReader): ExchangeRatePrice = ExchangeRatePrice(responseReader) 
}
