/*
 * ResponseFieldMapper that builds a Price by handing the ResponseReader to Price's constructor,
 * with no state kept here.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Price

object PriceMapper : ResponseFieldMapper<Price> {
  override fun map(responseReader: ResponseReader): Price = Price(responseReader) 
}
