/*
 * Function1 wrapper that turns a ResponseReader into a PassengerAge by calling its reader-taking
 * constructor.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.PassengerAge

object PassengerAgeReader : Function1<ResponseReader, PassengerAge> {
  override fun invoke(reader: ResponseReader): PassengerAge = PassengerAge(reader) 
}
