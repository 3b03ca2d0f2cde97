/*
 * Reads one PassengerDetail list element: readObject supplies the element's nested reader, which
 * goes directly to PassengerDetail's constructor instead of through a separate reader object.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.PassengerDetail

object PassengerDetailsReader : Function1<ResponseReader.ListItemReader, PassengerDetail?> {
  override fun invoke(reader: ResponseReader.ListItemReader): PassengerDetail? =  reader.readObject<PassengerDetail> {
        		PassengerDetail(it)
  }
}
