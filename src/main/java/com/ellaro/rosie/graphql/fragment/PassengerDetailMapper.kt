/*
 * ResponseFieldMapper for PassengerDetail that delegates everything to PassengerDetail's
 * reader-taking constructor and returns the result; it keeps no state of its own.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.PassengerDetail

object PassengerDetailMapper : ResponseFieldMapper<PassengerDetail> {
  override fun map(responseReader: ResponseReader): PassengerDetail = PassengerDetail(responseReader) 
}
