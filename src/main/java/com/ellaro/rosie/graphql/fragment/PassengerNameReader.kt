/*
 * Function1 that builds a Name directly from a ResponseReader through Name's constructor.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Name

object PassengerNameReader : Function1<ResponseReader, Name> {
  override fun invoke(reader: ResponseReader): Name = Name(reader) 
}
