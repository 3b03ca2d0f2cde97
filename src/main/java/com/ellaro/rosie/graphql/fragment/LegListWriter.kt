/*
 * Writes each Leg of a list as its rawValue string, the form LegListItemReader reads back; a null
 * list writes nothing, and a null element writes null.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import com.ellaro.rosie.graphql.type.Leg

internal object LegListWriter : Function2<List<Leg?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(`object`: List<Leg?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    `object`?.forEach { it.let { listItemWriter.writeString(it?.rawValue) } }
  }
}
