/*
 * Writes each Recommendation of a list through its marshaller; a null list writes nothing and ?:
 * Unit fills in the return value, while a null element passes null to writeObject.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Recommendation

object RecommendationsWriter : Function2<List<Recommendation?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Recommendation?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit =  list?.forEach {
		listItemWriter.writeObject(it?.marshaller())
	} ?: Unit
}
