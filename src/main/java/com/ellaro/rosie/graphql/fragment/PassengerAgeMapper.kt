/*
 * Apollo mapper that produces a PassengerAge by giving the ResponseReader to PassengerAge's
 * constructor; as an object without fields it carries no state.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.PassengerAge

object PassengerAgeMapper : ResponseFieldMapper<PassengerAge> {
  override fun map(responseReader: ResponseReader): PassengerAge = PassengerAge(responseReader) 
}
