/*
 * Writes each Experiment of a list through its own marshaller; a null list writes nothing and ?:
 * Unit supplies the return value, while a null element hands writeObject null.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Experiment

object ExperimentsWriter : Function2<List<Experiment?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Experiment?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit =  list?.forEach {
		listItemWriter.writeObject(it?.marshaller())
	} ?: Unit
}
