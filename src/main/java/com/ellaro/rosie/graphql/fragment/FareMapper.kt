/*
 * Apollo response mapper for Fare that only passes the ResponseReader on to Fare's constructor and
 * holds no state.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Fare

object FareMapper : ResponseFieldMapper<Fare> {
  override fun map(responseReader: ResponseReader): Fare = Fare(responseReader) 
}
