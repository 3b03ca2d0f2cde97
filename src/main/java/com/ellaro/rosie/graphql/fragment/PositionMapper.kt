/*
 * Apollo response mapper for Position; map passes the ResponseReader to Position's constructor and
 * returns the new Position unchanged.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Position

object PositionMapper : ResponseFieldMapper<Position> {
  override fun map(responseReader: ResponseReader): Position = Position(responseReader) 
}
