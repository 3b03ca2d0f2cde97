/*
 * Wraps Experiment(reader) as a Function1, so this mapping can be passed wherever a plain function
 * is expected.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Experiment

object ExperimentReader : Function1<ResponseReader, Experiment> {
  override fun invoke(reader: ResponseReader): Experiment = Experiment(reader) 
}
