/*
 * Function object that builds a GroundStation from a ResponseReader; GroundStationListItemReader
 * hands it to readObject for each list element.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.GroundStation

internal object GroundStationObjectReader : Function1<ResponseReader, GroundStation> {
  override fun invoke(reader: ResponseReader): GroundStation = GroundStation.invoke(reader)
}
