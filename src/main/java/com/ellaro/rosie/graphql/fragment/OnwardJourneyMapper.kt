/*
 * ResponseFieldMapper for OnwardJourney: map does no reading itself and passes the ResponseReader
 * straight into OnwardJourney's constructor, returning the new instance.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.OnwardJourney

object OnwardJourneyMapper : ResponseFieldMapper<OnwardJourney> {
  override fun map(responseReader: ResponseReader): OnwardJourney = OnwardJourney(responseReader) 
}
