/*
 * Reads one list element as a string and turns it into a Leg value through Leg.safeValueOf.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.type.Leg

internal object LegListItemReader : Function1<ResponseReader.ListItemReader, Leg> {
  override fun invoke(reader: ResponseReader.ListItemReader): Leg = Leg.safeValueOf(reader.readString())
}
