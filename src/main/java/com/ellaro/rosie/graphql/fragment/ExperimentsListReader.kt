/*
 * Reads one Experiment list element: readObject gives the element's nested reader to
 * ExperimentReader, and the declared result type allows null.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Experiment

object ExperimentsListReader : Function1<ResponseReader.ListItemReader, Experiment?> {
  override fun invoke(reader: ResponseReader.ListItemReader): Experiment? =  reader.readObject<Experiment> {
        		ExperimentReader.invoke(it)
  }
}
