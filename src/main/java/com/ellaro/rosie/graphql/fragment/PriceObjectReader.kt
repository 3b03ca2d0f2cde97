/*
 * Builds a Price from a ResponseReader; PriceListItemReader hands this object to readObject for
 * each element.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Price

internal object PriceObjectReader : Function1<ResponseReader, Price> {
  override fun invoke(reader: ResponseReader): Price = Price.invoke(reader)
}
