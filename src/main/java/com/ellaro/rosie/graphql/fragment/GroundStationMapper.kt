/*
 * ResponseFieldMapper for GroundStation; map leaves all reading to GroundStation's reader-taking
 * constructor, and the object itself has no fields or state.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.GroundStation

object GroundStationMapper : ResponseFieldMapper<GroundStation> {
  override fun map(responseReader: ResponseReader): GroundStation = GroundStation(responseReader) 
}
