/*
 * Reads one ground-station list element as an object through GroundStationObjectReader; the
 * non-null cast throws if readObject returns null.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.GroundStation

internal object GroundStationListItemReader : Function1<ResponseReader.ListItemReader, GroundStation>
    {
  override fun invoke(reader: ResponseReader.ListItemReader): GroundStation =
      reader.readObject(GroundStationObjectReader) as GroundStation
}
