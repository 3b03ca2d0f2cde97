/*
 * Function object that builds BookingInformationFragment.OnwardJourney from a ResponseReader by
 * delegating to its invoke, usable wherever a reader function is expected.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OnwardJourneyObjectReader :
    Function1<ResponseReader, BookingInformationFragment.OnwardJourney> {
  override fun invoke(reader: ResponseReader): BookingInformationFragment.OnwardJourney =
      BookingInformationFragment.OnwardJourney.invoke(reader)
}
