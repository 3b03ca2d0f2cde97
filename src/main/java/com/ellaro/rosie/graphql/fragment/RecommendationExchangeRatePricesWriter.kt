/*
 * Writes an exchange-rate price list one element at a time, in list order; a null list writes no
 * items, and a null element is passed to writeObject as null.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object RecommendationExchangeRatePricesWriter : (List<BookingInformationFragment.ExchangeRatePrice?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<BookingInformationFragment.ExchangeRatePrice?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { item ->
      listItemWriter.writeObject(item?.marshaller())
    }
  }
}
