/*
 * Function object that builds BookingInformationFragment.PassengerDetail from a ResponseReader by
 * delegating to its invoke, usable wherever a reader function is expected.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PassengerDetailObjectReader :
    Function1<ResponseReader, BookingInformationFragment.PassengerDetail> {
  override fun invoke(reader: ResponseReader): BookingInformationFragment.PassengerDetail =
      BookingInformationFragment.PassengerDetail.invoke(reader)
}
