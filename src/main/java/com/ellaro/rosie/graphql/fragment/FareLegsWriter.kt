/*
 * Writes each Leg of a list as its rawValue string; a null list writes nothing, and a null element
 * passes null to writeString.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import com.ellaro.rosie.graphql.type.Leg

object FareLegsWriter : Function2<List<Leg?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Leg?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit =  list?.forEach {
		listItemWriter.writeString(it?.rawValue)
	} ?: Unit
}
