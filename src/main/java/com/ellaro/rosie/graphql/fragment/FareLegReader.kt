/*
 * Reads one Leg list element as a string and turns it into a Leg through Leg.safeValueOf.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.type.Leg

object FareLegReader : Function1<ResponseReader.ListItemReader, Leg> {
  override fun invoke(reader: ResponseReader.ListItemReader): Leg =  Leg.safeValueOf(reader.readString())
}
